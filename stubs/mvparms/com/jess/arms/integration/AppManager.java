// Stand-in for MVPArms (com.jess.arms): keeps the list of live activities (through activity lifecycle callbacks),
// gives the top one and finishes them all.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers its own activity lifecycle callbacks in init, whereas MVPArms leaves that to the
 * ActivityLifecycle its AppDelegate registers and its init only stores the application; here each
 * init with a different application clears the list and adds one more set of callbacks.
 */
public final class AppManager {
    private static volatile AppManager sAppManager;

    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;
    private Application mApplication;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /** Starts following the application's activities; called once by BaseApplication. */
    public AppManager init(Application application) {
        if (mApplication == application) {
            return this;
        }
        mApplication = application;
        synchronized (mActivityList) {
            mActivityList.clear();
        }
        mCurrentActivity = null;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (mCurrentActivity == activity) {
                    mCurrentActivity = null;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        });
        return this;
    }

    public void addActivity(Activity activity) {
        synchronized (mActivityList) {
            if (!mActivityList.contains(activity)) {
                mActivityList.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (mActivityList) {
            mActivityList.remove(activity);
        }
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    /** The activity in the foreground (resumed and not yet stopped), or null. */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The most recently created activity that is still alive, or null. */
    public Activity getTopActivity() {
        synchronized (mActivityList) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    public List<Activity> getActivityList() {
        synchronized (mActivityList) {
            return new ArrayList<>(mActivityList);
        }
    }

    /** Finishes every live activity. */
    public void killAll() {
        for (Activity activity : getActivityList()) {
            activity.finish();
        }
    }
}
