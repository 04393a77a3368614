// Stand-in for MVPArms (com.jess.arms): what every BaseActivity screen provides.
package com.jess.arms.base.delegate;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;

public interface IActivity {
    /** Builds the screen's Dagger component on top of the app one and injects the screen. */
    void setupActivityComponent(AppComponent appComponent);

    /** Whether the activity is registered with EventBusManager while it lives. */
    boolean useEventBus();

    /** The layout to set as content view, or 0 to set none. */
    int initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);
}
