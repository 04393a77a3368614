// Stand-in for Fragmentation (me.yokeyword.fragmentation): an activity that shows ISupportFragments through a
// SupportActivityDelegate.
package me.yokeyword.fragmentation;

public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    /** Back that no visible fragment took: pops the fragment back stack, or finishes the activity. */
    void onBackPressedSupport();
}
