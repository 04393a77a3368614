// Stand-in for Fragmentation (me.yokeyword.fragmentation): a fragment told when it becomes visible or invisible
// to the user and asked first about back presses.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    SupportFragmentDelegate getSupportDelegate();

    /** The fragment is now seen: resumed and not hidden. */
    void onSupportVisible();

    /** The fragment is no longer seen: paused or hidden. */
    void onSupportInvisible();

    boolean isSupportVisible();

    /** Returns true when the fragment handled the back press. */
    boolean onBackPressedSupport();
}
