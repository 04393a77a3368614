/*
 * Fetches the details of one live session by id and passes them to the view. getLiveDetail
 * composes the model's request with RxCompose.transformer bound to the view and subscribes through
 * an ErrorHandleSubscriber, so stream errors reach mErrorHandler. On a successful BaseResponse it
 * passes the non-null data to onLiveDetailGet; otherwise the response's msg goes to showErrorMsg.
 */
package cn.talravo.module_live.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView.Companion.showErrorMsg
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.module_live.mvp.contract.LiveContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * LivePresenter
 * 直播类
 */
@ActivityScope
class LivePresenter @Inject constructor(model: LiveContract.Model, rootView: LiveContract.View) :
        BasePresenter<LiveContract.Model, LiveContract.View>(model, rootView) {


    /**
     * Filled by field injection after construction, so these fields must not be read from the
     * constructor.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader //用于加载图片的管理类
    @Inject
    lateinit var mAppManager: AppManager //用于管理所有activity


    fun getLiveDetail(liveId: Int) {
        mModel.getLiveDetail(liveId).compose(RxCompose.transformer(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseResponse<LiveBean>>(mErrorHandler) {
            override fun onNext(t: BaseResponse<LiveBean>) {
                if (t.isSuccess()) {
                    // A successful response with null data calls neither onLiveDetailGet nor
                    // showErrorMsg.
                    t.data?.let { mRootView.onLiveDetailGet(it) }
                } else {
                    mRootView.showErrorMsg(t.msg)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
