// Stand-in for MVPArms (com.jess.arms): what a presenter may ask of its screen.
package com.jess.arms.mvp;

import android.content.Intent;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    default void launchActivity(Intent intent) {
    }

    /** Closes the screen; screens that can close themselves override it. */
    default void killMyself() {
    }
}
