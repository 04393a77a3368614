package cn.talravo.common.app.utils

import com.jess.arms.mvp.IView
import com.jess.arms.utils.RxLifecycleUtils

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RxCompose {
    companion object {
        /**
         * Global switch read when subscribing and when finishing. When false, no loading dialog is
         * shown or hidden.
         */
        var IS_SHOW_DIALOG = false

        /**
         * Work runs on the IO scheduler and results arrive on the main thread.
         */
        fun <T> transformer(): ObservableTransformer<T, T> {
            return object : ObservableTransformer<T, T> {
                override fun apply(upstream: Observable<T>): Observable<T> {
                    return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
        }

        fun <T> transformer(view: IView): ObservableTransformer<T, T> {
            return object : ObservableTransformer<T, T> {
                override fun apply(upstream: Observable<T>): Observable<T> {
                    // The loading dialog is shown on subscribe, on the main thread, and hidden in
                    // doFinally, so completion, error and disposal all hide it. The chain is also
                    // bound to the view's lifecycle.
                    return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe { if (IS_SHOW_DIALOG) view.showLoading() }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { if (IS_SHOW_DIALOG) view.hideLoading() }
                        .compose<T>(RxLifecycleUtils.bindToLifecycle(view))
                }
            }
        }
    }
}
