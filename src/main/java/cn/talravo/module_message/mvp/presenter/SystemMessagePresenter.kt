/*
 * Presenter for the system message screen, scoped to a fragment rather than an activity. It holds
 * the injected model, view and helpers but starts no requests, and onDestroy only defers to
 * BasePresenter.
 */
package cn.talravo.module_message.mvp.presenter

import android.app.Application

import cn.talravo.module_message.mvp.contract.SystemMessageContract

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class SystemMessagePresenter @Inject constructor(model: SystemMessageContract.Model, rootView: SystemMessageContract.View) :
        BasePresenter<SystemMessageContract.Model, SystemMessageContract.View>(model, rootView) {
    /**
     * Set by field injection after construction, as are the three fields below, so reading any of
     * them earlier throws.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }

}
