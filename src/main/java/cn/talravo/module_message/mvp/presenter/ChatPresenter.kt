package cn.talravo.module_message.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.ChatBean
import cn.talravo.module_message.mvp.contract.ChatContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class ChatPresenter @Inject constructor(model: ChatContract.Model, rootView: ChatContract.View) :
        BasePresenter<ChatContract.Model, ChatContract.View>(model, rootView) {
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

    /**
     * Asks the server whether the chat with userId is still open. action runs only when it is;
     * otherwise the server's msg is shown and action is dropped.
     */
    fun checkChat(userId: Int, action: () -> Unit) {
        mModel.checkChat(userId)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<ChatBean>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<ChatBean>) {
                        if (t.isSuccess)
                            action()
                        else
                            RxView.showErrorMsg(mRootView, t.msg)
                    }
                })
    }

    /**
     * Ends the chat order. The order id and type are read from the view, which throws
     * ParamNullException when no order was passed; its message is shown and nothing is sent.
     */
    fun finishOrder() {
        try {
            mModel.finishOrder(mRootView.getOrderId(), mRootView.getOrderType())
                    .compose(RxCompose.transformer(mRootView))
                    .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                        override fun onNext(t: BaseResponse<Any>) {
                            if (t.isSuccess)
                                mRootView.finishOrderSuccess()
                            else
                                RxView.showErrorMsg(mRootView, t.msg)
                        }
                    })
        } catch (e: ParamNullException) {
            mRootView.showMessage(e.message!!)
        }
    }

}
