/*
 * Presenter of the reviewing screen that sends no requests. Dagger supplies its model, view, error
 * handler, app manager, image loader and application, and onDestroy only calls BasePresenter's.
 */
package cn.talravo.module_home.mvp.presenter

import android.app.Application

import cn.talravo.module_home.mvp.contract.ReviewingContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class ReviewingPresenter @Inject constructor(model: ReviewingContract.Model, rootView: ReviewingContract.View)
    : BasePresenter<ReviewingContract.Model, ReviewingContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
