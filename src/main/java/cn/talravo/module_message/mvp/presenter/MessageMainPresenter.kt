/*
 * Presenter for the message main screen, scoped to the activity. It holds the injected model, view
 * and framework helpers but sends no requests, and onDestroy only defers to BasePresenter's
 * cleanup.
 */
package cn.talravo.module_message.mvp.presenter

import android.app.Application

import cn.talravo.module_message.mvp.contract.MessageMainContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class MessageMainPresenter @Inject constructor(model: MessageMainContract.Model, rootView: MessageMainContract.View) :
        BasePresenter<MessageMainContract.Model, MessageMainContract.View>(model, rootView) {
    /**
     * Filled by field injection after construction, like the fields below, so none of them may be
     * read from the constructor.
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
