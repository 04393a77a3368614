package cn.talravo.module_message.app.global

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the started activities, so the IM side can tell whether the app is in the foreground.
 */
class TIMActivityLifecycleImpl : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Number of activities between onStart and onStop.
         */
        var startedCount = 0
            private set

        /**
         * true while at least one activity of the app is started.
         */
        val isForeground: Boolean
            get() = startedCount > 0
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
