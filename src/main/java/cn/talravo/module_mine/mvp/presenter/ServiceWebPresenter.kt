/*
 * Presenter for the ServiceWeb screen that makes no requests of its own: Dagger builds it through
 * the @Inject constructor with the model and view, then fills the four lateinit fields, so they
 * can be read only after that injection.
 */
package cn.talravo.module_mine.mvp.presenter

import android.app.Application

import cn.talravo.module_mine.mvp.contract.ServiceWebContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class ServiceWebPresenter @Inject constructor(model: ServiceWebContract.Model, rootView: ServiceWebContract.View) :
        BasePresenter<ServiceWebContract.Model, ServiceWebContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    override fun onDestroy() {
        super.onDestroy()
    }
}
