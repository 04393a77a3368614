// Stand-in for Fragmentation (me.yokeyword.fragmentation): works out when an ISupportFragment becomes visible or
// invisible (resume/pause, show/hide) and tells it once per change.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragmentDelegate {
    private final ISupportFragment mSupport;
    private final Fragment mFragment;
    private boolean mVisible;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new IllegalArgumentException(support.getClass().getName() + " must be a Fragment");
        }
        mSupport = support;
        mFragment = (Fragment) support;
    }

    public boolean isSupportVisible() {
        return mVisible;
    }

    /** Call from the fragment's onResume. */
    public void onResume() {
        update();
    }

    /** Call from the fragment's onPause. */
    public void onPause() {
        dispatch(false);
    }

    /** Call from the fragment's onHiddenChanged. */
    public void onHiddenChanged(boolean hidden) {
        update();
    }

    /** Call from the fragment's onDestroyView. */
    public void onDestroyView() {
        dispatch(false);
    }

    private void update() {
        Fragment parent = mFragment.getParentFragment();
        boolean visible = mFragment.isResumed() && !mFragment.isHidden()
                && (parent == null || !parent.isHidden());
        dispatch(visible);
    }

    private void dispatch(boolean visible) {
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            mSupport.onSupportVisible();
        } else {
            mSupport.onSupportInvisible();
        }
    }
}
