/*
 * Submits one order's expense, built from values the view supplies, and reports the server's
 * answer back to the view. The request runs through RxCompose.transformer with the view, and an
 * ErrorHandleSubscriber bound to mErrorHandler receives it. A successful response passes its
 * OrderExpenseBean to submitExpenseSuccess, any other response shows its msg, and stream errors go
 * to the error handler. The presenter keeps no state between calls, so each call sends a fresh
 * request.
 */
package cn.talravo.module_message.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.OrderExpenseBean
import cn.talravo.module_message.mvp.contract.CreateExpenseContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class CreateExpensePresenter @Inject constructor(model: CreateExpenseContract.Model, rootView: CreateExpenseContract.View) :
        BasePresenter<CreateExpenseContract.Model, CreateExpenseContract.View>(model, rootView) {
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
     * The values are read from the view synchronously, inside the try. A missing one throws
     * ParamNullException, whose message is shown, and no request is sent.
     */
    fun submitExpense() {
        try {
            // The five getters run in argument order before the model is called, so a
            // ParamNullException from any one of them, say getDuration, ends the call before an
            // Observable exists.
            mModel.submitExpense(mRootView.getOrderId(), mRootView.getOrderType(), mRootView.getTotalPrice()
                    , mRootView.getDuration(), mRootView.getDeliveryData())
                    .compose(RxCompose.transformer(mRootView))
                    .subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderExpenseBean>>(mErrorHandler) {
                        override fun onNext(t: BaseResponse<OrderExpenseBean>) {
                            // isSuccess is the server's own flag, so a response can arrive without
                            // a stream error and still only show its msg.
                            if (t.isSuccess)
                                mRootView.submitExpenseSuccess(t.data)
                            else
                                RxView.showErrorMsg(mRootView, t.msg)
                        }
                    })
        } catch (e: ParamNullException) {
            mRootView.showMessage(e.message!!)
        }
    }

}
