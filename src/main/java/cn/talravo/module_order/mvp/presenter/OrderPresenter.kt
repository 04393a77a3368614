/*
 * Drives a single order screen. Each public method reads the order number, order id, order type or
 * user id from the view and asks the model for a request. It runs that request through
 * RxCompose.transformer bound to the view and subscribes with an ErrorHandleSubscriber tied to the
 * injected error handler. A response flagged successful goes to the matching view callback, and a
 * failed one has its msg shown through showErrorMsg. If a ParamNullException escapes while the
 * request is built or subscribed, only its message, when present, is shown. The methods share no
 * state beyond the injected model, view and error handler, so they can be called in any order.
 */
package cn.talravo.module_order.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView.Companion.showErrorMsg
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.ChatBean
import cn.talravo.common.net.bean.OrderDetailBean
import cn.talravo.module_order.mvp.contract.OrderContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class OrderPresenter @Inject
constructor(model: OrderContract.Model, rootView: OrderContract.View) :
        BasePresenter<OrderContract.Model, OrderContract.View>(model, rootView) {

    // Every subscriber below passes stream errors to this handler, so it must be injected before
    // any request method runs; reading the lateinit field earlier throws.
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

    // Looks the order up by order number and hands a successful response's data to
    // onOrderDetailGet.
    fun getOrderDetail() {
        try {
            mModel.getOrderDetail(mRootView.getOrderNo())
                    .compose(RxCompose.transformer(mRootView))
                    .subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderDetailBean>>(mErrorHandler) {
                        override fun onNext(t: BaseResponse<OrderDetailBean>) {
                            // The envelope's isSuccess picks the branch, so a response that
                            // arrives can still end in an error message; stream failures never
                            // reach onNext and go to mErrorHandler instead.
                            if (t.isSuccess) {
                                mRootView.onOrderDetailGet(t.data)
                            } else {
                                showErrorMsg(mRootView,t.msg)
                            }
                        }
                    })
        }catch (e: ParamNullException){
            // A null message is skipped, so in that case the user sees nothing and no response
            // callback fires.
            e.message?.let { mRootView.showMessage(it) }
        }
    }

    // Same flow and same view callback as getOrderDetail, differing only in the model call, so
    // onOrderDetailGet cannot tell which of the two produced the detail.
    fun getSquareOrderDetail() {
        try {
            mModel.getSquareOrderDetail(mRootView.getOrderNo())
                    .compose(RxCompose.transformer(mRootView))
                    .subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderDetailBean>>(mErrorHandler) {
                        override fun onNext(t: BaseResponse<OrderDetailBean>) {
                            if (t.isSuccess) {
                                mRootView.onOrderDetailGet(t.data)
                            } else {
                                showErrorMsg(mRootView,t.msg)
                            }
                        }
                    })
        }catch (e: ParamNullException){
            e.message?.let { mRootView.showMessage(it) }
        }
    }

    // Confirms the order by order number; the body is typed Any and never read, only isSuccess
    // decides between onOrderComfirmed and the error message.
    fun comfirmOrder() {
        try {
            mModel.comfirmOrder(mRootView.getOrderNo()).compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<Any>) {
                        if (t.isSuccess) {
                            mRootView.onOrderComfirmed()
                        } else {
                            showErrorMsg(mRootView, t.msg)
                        }
                    }
                })
        }catch (e: ParamNullException){
            e.message?.let { mRootView.showMessage(it) }
        }
    }

    // Mirrors comfirmOrder with the reject call, ending in onOrderRejected on success.
    fun rejectOrder() {
        try {
            mModel.rejectOrder(mRootView.getOrderNo()).compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<Any>) {
                        if (t.isSuccess) {
                            mRootView.onOrderRejected()
                        } else {
                            showErrorMsg(mRootView, t.msg)
                        }
                    }
                })
        }catch (e: ParamNullException){
            e.message?.let { mRootView.showMessage(it) }
        }
    }

    // Unlike the order-number calls, this one needs user id, order id and order type; Kotlin
    // evaluates those three getters first, so a ParamNullException from any of them stops the
    // chain before the model is called.
    fun addChat(){
        try {
            mModel.addChat(mRootView.getUserId(),mRootView.getOrderId(),mRootView.getOrderType()).compose(RxCompose.transformer(mRootView))
                    .subscribe(object : ErrorHandleSubscriber<BaseResponse<ChatBean>>(mErrorHandler) {
                        override fun onNext(t: BaseResponse<ChatBean>) {
                            if(t.isSuccess){
                                mRootView.addChatSuccess(t.data)
                            }else{
                                showErrorMsg(mRootView, t.msg)
                            }
                        }
                    })
        }catch (e: ParamNullException){
            e.message?.let { mRootView.showMessage(it) }
        }
    }

    // Keyed by order id and type rather than order number; success yields onOrderFinished with no
    // data passed on.
    fun finishOrder(){
        try {
            mModel.finishOrder(mRootView.getOrderId(), mRootView.getOrderType()).compose(
                RxCompose.transformer(
                    mRootView
                )
            )
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<Any>) {
                        if(t.isSuccess){
                            mRootView.onOrderFinished()
                        }else{
                            showErrorMsg(mRootView, t.msg)
                        }
                    }
                })

        }catch (e: ParamNullException){
            e.message?.let { mRootView.showMessage(it) }
        }
    }
}
