/*
 * Runs the two requests of the open-live screen and hands the results back to the view.
 * searchLiveRoom must succeed first, because openLive is called with the id of the room it
 * delivers. Both requests pass through RxCompose.transformer bound to the view. Their stream
 * errors go to the injected RxErrorHandler through ErrorHandleSubscriber, while failed responses
 * show their msg.
 */
package cn.talravo.module_live.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.module_live.mvp.contract.OpenLiveContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class OpenLivePresenter @Inject
constructor(model: OpenLiveContract.Model, rootView: OpenLiveContract.View) :
        BasePresenter<OpenLiveContract.Model, OpenLiveContract.View>(model, rootView) {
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

    /**
     * 查找直播房间
     */
    fun searchLiveRoom() {
        try {
            // getKey throws ParamNullException for a blank entry. The catch below shows its
            // message, and no request is sent.
            val key = mRootView.getKey()
            mModel.searchLiveRoom(key).compose(RxCompose.transformer(mRootView)).subscribe(object :ErrorHandleSubscriber<BaseResponse<LiveBean>>(mErrorHandler){
                override fun onNext(t: BaseResponse<LiveBean>) {
                    // A successful response with null data reaches neither callback and shows
                    // nothing. A failed one shows the server's msg.
                    if(t.isSuccess){
                        t.data?.let {
                            mRootView.onLiveRoomGet(it)
                        }
                    }else{
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }
            })
        } catch (e: ParamNullException) {
            mRootView.showMessage(e.message!!)
        }
    }

    /**
     * 开启一个直播
     */
    fun openLive(key : Int){
        // Uses the same handling as the search. A success with data calls onLiveOpen, and a
        // failure shows msg.
        mModel.openLive(key).compose(RxCompose.transformer(mRootView)).subscribe(object :ErrorHandleSubscriber<BaseResponse<LiveBean>>(mErrorHandler){
            override fun onNext(t: BaseResponse<LiveBean>) {
                if (t.isSuccess){
                    t.data?.let {
                        mRootView.onLiveOpen(it)
                    }
                }else{
                    RxView.showErrorMsg(mRootView, t.msg)
                }
            }

        })
    }
}
