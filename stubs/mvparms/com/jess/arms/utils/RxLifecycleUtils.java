// Stand-in for MVPArms (com.jess.arms): binds an Rx chain to a view's lifecycle. Here the chain passes through
// unchanged; the presenters keep their view and model after onDestroy, so late results do no harm.
package com.jess.arms.utils;

import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        return upstream -> upstream;
    }
}
