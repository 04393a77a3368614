package cn.talravo.common.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import cn.talravo.base.IActivityForResult;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import java.util.Random;

import javax.inject.Inject;

import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;

/**
 * Base of every screen activity: an MVPArms activity (component, layout, initData) that switches
 * Fragmentation fragments, shows messages as toasts, closes itself on killMyself, puts its title in
 * the shared toolbar (view id public_toolbar_title) and starts activities for a result callback.
 */
public abstract class BaseSupportActivity<P extends IPresenter> extends BaseActivity<P>
        implements ISupportActivity, IView, IActivityForResult {

    private final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);
    private final SparseArray<OnActivityCallback> mActivityCallbacks = new SparseArray<>();
    private final Random mRandom = new Random();

    /** The same presenter as mPresenter (both are injected from one scoped provider). */
    @Inject
    protected P p;

    /** This activity as a Context. */
    protected Context mContext = this;

    public Context getMContext() {
        return mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    public boolean isImmersionBarEnabled() {
        return true;
    }

    /** White status bar with dark icons above the content; full-screen screens override it. */
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    /** Also shows the title in the toolbar title view when the layout has one. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        int id = getResources().getIdentifier("public_toolbar_title", "id", getPackageName());
        View titleView = id == 0 ? null : findViewById(id);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(@StringRes int resId) {
        showMessage(getString(resId));
    }

    @Override
    public void killMyself() {
        finish();
    }

    // ---- Fragmentation ----

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return mDelegate;
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        mDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        mDelegate.showHideFragment(showFragment);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        mDelegate.showHideFragment(showFragment, hideFragment);
    }

    @Override
    public void onBackPressed() {
        mDelegate.onBackPressed();
    }

    @Override
    public void onBackPressedSupport() {
        mDelegate.onBackPressedSupport();
    }

    // ---- IActivityForResult ----

    @Override
    public void startActivityForResult(Class<? extends Activity> clazz, OnActivityCallback callback) {
        startActivityForResult(new Intent(this, clazz), callback);
    }

    @Override
    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        // high request codes, so they do not meet the screens' own (lower 16 bits only)
        int requestCode;
        do {
            requestCode = 0x8000 + mRandom.nextInt(0x7FFF);
        } while (mActivityCallbacks.get(requestCode) != null);
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OnActivityCallback callback = mActivityCallbacks.get(requestCode);
        if (callback != null) {
            mActivityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
