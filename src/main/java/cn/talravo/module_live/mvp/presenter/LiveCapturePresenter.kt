/*
 * Handles the server calls of the live capture screen: opening a live room by key, closing it, and
 * destroying its chat group. Each method gets an Observable from mModel, composes it with
 * RxCompose.transformer bound to the view, and subscribes with an ErrorHandleSubscriber, so stream
 * errors go to the injected RxErrorHandler. A successful BaseResponse is passed to a view
 * callback, and a failed one passes its msg to showErrorMsg. For closing and group destruction,
 * the view callback runs whether the response succeeds or fails, so the screen can finish teardown
 * even when the server refuses.
 */
package cn.talravo.module_live.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView.Companion.showErrorMsg
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.module_live.mvp.contract.LiveCaptureContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * LiveCapturePresenter
 * 直播类
 */
@ActivityScope
class LiveCapturePresenter @Inject constructor(model: LiveCaptureContract.Model, rootView: LiveCaptureContract.View) :
        BasePresenter<LiveCaptureContract.Model, LiveCaptureContract.View>(model, rootView) {


    /**
     * These lateinit fields are filled by field injection after the constructor runs, so they must
     * not be read from the constructor or an init block.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader //用于加载图片的管理类
    @Inject
    lateinit var mAppManager: AppManager //用于管理所有activity


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 打开直播间
     */
    fun openLive(key: Int) {
        mModel.openLive(key).compose(RxCompose.transformer(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseResponse<LiveBean>>(mErrorHandler) {
            override fun onNext(t: BaseResponse<LiveBean>) {
                if (t.isSuccess()) {
                    // A successful response with null data reaches no callback, so the view gets
                    // neither openLiveSuccess nor an error message.
                    t.data?.let { mRootView.openLiveSuccess(it) }
                } else {
                    mRootView.showErrorMsg(t.msg)
                }
            }
        })
    }

    /**
     * 销毁聊天房间
     */
    fun destoryGroup(groupId: String) {
        mModel.destoryGroup(groupId).compose(RxCompose.transformer(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(t: BaseResponse<Any>) {
                if (t.isSuccess()) {
                    mRootView.onGroupDestory()
                } else {
                    mRootView.showErrorMsg(t.msg)
                    // This callback also runs after the error message, so the view goes ahead with
                    // group teardown whenever a response arrives; a transport error goes only to
                    // mErrorHandler and skips this callback.
                    mRootView.onGroupDestory()
                }
            }
        })
    }

    /**
     * 关闭直播
     */
    fun closeLive(key: Int) {
        mModel.closeLive(key).compose(RxCompose.transformer(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(t: BaseResponse<Any>) {
                if (t.isSuccess()) {
                    mRootView.closeLiveSuccess()
                } else {
                    mRootView.showErrorMsg(t.msg)
                    // As with group destruction, the view's close path also runs on a failed
                    // response.
                    mRootView.closeLiveSuccess()
                }
            }
        })
    }

}
