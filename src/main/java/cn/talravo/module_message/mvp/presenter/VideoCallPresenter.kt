/*
 * Presenter bound to VideoCallContract's model and view that only holds the injected error
 * handler, application, image loader and app manager, with no behaviour of its own; onDestroy just
 * defers to BasePresenter.
 */
package cn.talravo.module_message.mvp.presenter

import android.app.Application

import cn.talravo.module_message.mvp.contract.VideoCallContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class VideoCallPresenter @Inject constructor(model: VideoCallContract.Model, rootView: VideoCallContract.View) :
        BasePresenter<VideoCallContract.Model, VideoCallContract.View>(model, rootView) {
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
