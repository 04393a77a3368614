package cn.talravo.common.app.base;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import javax.inject.Inject;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

/**
 * Base of every screen fragment: an MVPArms fragment (component, view, initData) that Fragmentation
 * tells when it becomes visible (onSupportVisible) and that shows messages as toasts.
 */
public abstract class BaseSupportFragment<P extends IPresenter> extends BaseFragment<P>
        implements ISupportFragment, IView {

    private final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);

    /** The same presenter as mPresenter (both are injected from one scoped provider). */
    @Inject
    protected P p;

    /** The activity the fragment is attached to; set in onAttach. */
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public boolean isImmersionBarEnabled() {
        return true;
    }

    /** Colour resource of the status and navigation bars for screens that set them. */
    public int statusColor() {
        return android.R.color.white;
    }

    /** Dark status bar icons; screens with their own status bar view override it and call it. */
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void showMessage(String message) {
        if (mContext != null) {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showMessage(@StringRes int resId) {
        showMessage(getString(resId));
    }

    // ---- Fragmentation ----

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return mDelegate.isSupportVisible();
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        mDelegate.onDestroyView();
        super.onDestroyView();
    }
}
