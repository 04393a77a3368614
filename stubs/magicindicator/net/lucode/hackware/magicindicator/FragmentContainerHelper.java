// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): drives a MagicIndicator from page selections alone
// (no pager attached), animating the move from the last selected page to the new one.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Only the single indicator passed to the constructor is driven; the library's helper can also
 * drive several indicators attached to it.
 */
public class FragmentContainerHelper {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    private final MagicIndicator mMagicIndicator;
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex;
    private int mDuration = 150;
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /** Selects the page's title; smooth moves the indicator there over the duration with the interpolator. */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) return;
        float from = mLastSelectedIndex;
        if (mScrollAnimator != null) {
            from = (float) mScrollAnimator.getAnimatedValue();
            mScrollAnimator.removeAllListeners();
            mScrollAnimator.removeAllUpdateListeners();
            mScrollAnimator.cancel();
            mScrollAnimator = null;
        }
        mLastSelectedIndex = selectedIndex;
        if (smooth) {
            mMagicIndicator.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
            mMagicIndicator.onPageSelected(selectedIndex);
            mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
            mScrollAnimator.setDuration(mDuration);
            mScrollAnimator.setInterpolator(mInterpolator);
            mScrollAnimator.addUpdateListener(animation -> {
                float positionOffsetSum = (float) animation.getAnimatedValue();
                int position = (int) Math.floor(positionOffsetSum);
                mMagicIndicator.onPageScrolled(position, positionOffsetSum - position, 0);
            });
            mScrollAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mMagicIndicator.onPageScrollStateChanged(SCROLL_STATE_IDLE);
                    mScrollAnimator = null;
                }
            });
            mScrollAnimator.start();
        } else {
            mMagicIndicator.onPageSelected(selectedIndex);
            mMagicIndicator.onPageScrolled(selectedIndex, 0f, 0);
            mMagicIndicator.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }

    public Interpolator getInterpolator() {
        return mInterpolator;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }
}
