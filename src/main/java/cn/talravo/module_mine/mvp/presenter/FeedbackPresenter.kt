/*
 * Sends the user's feedback for the feedback screen. feedback reads the input from the view,
 * passes it to the model, applies the RxCompose transformer and subscribes with an
 * ErrorHandleSubscriber backed by mErrorHandler. Missing input surfaces as a ParamNullException
 * from the view, which is caught and shown as a message, so no request is sent in that case.
 */
package cn.talravo.module_mine.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.module_mine.mvp.contract.FeedbackContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * ================================================
 *
 * 意见反馈
 */
@ActivityScope
class FeedbackPresenter @Inject constructor(
    model: FeedbackContract.Model,
    rootView: FeedbackContract.View
) :
    BasePresenter<FeedbackContract.Model, FeedbackContract.View>(model, rootView) {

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

    fun feedback() {
        try {
            // getFeedback runs before any request is built. If it throws ParamNullException,
            // control jumps to the catch and the model is never called.
            mModel.feedback(mRootView.getFeedback())
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object :
                    ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<Any>) {
                        when {
                            t.isSuccess -> {
                                // The confirmation message is shown before onSuccess. This order
                                // lets the view close itself in onSuccess after the toast is
                                // queued.
                                mRootView.showMessage("反馈完成")
                                mRootView?.onSuccess()
                            }
                            else -> RxView.showErrorMsg(mRootView, t.msg)
                        }

                    }
                })
        } catch (e: ParamNullException) {
            // The exception's message is shown as is, so the text the view puts in
            // ParamNullException is what the user reads.
            mRootView?.showMessage(e.message!!)
        }
    }
}
