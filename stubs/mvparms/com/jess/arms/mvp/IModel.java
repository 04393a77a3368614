// Stand-in for MVPArms (com.jess.arms): a screen's data layer.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
