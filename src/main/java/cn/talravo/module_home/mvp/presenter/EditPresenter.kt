/*
 * Holds the injected model, view and four framework collaborators but issues no requests; its only
 * method, onDestroy, calls the base implementation.
 */
package cn.talravo.module_home.mvp.presenter

import android.app.Application

import cn.talravo.module_home.mvp.contract.EditContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class EditPresenter @Inject constructor(model: EditContract.Model, rootView: EditContract.View)
    : BasePresenter<EditContract.Model, EditContract.View>(model, rootView) {
    /**
     * These lateinit fields are set by field injection after construction, so reading them earlier
     * throws.
     */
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
