/*
 * Backs a change-phone-number screen with two separate requests: one sends an SMS code and one
 * submits the new number with that code. Both run through `RxCompose.transformer` bound to the
 * view and an `ErrorHandleSubscriber` using `mErrorHandler`. On success each reports back through
 * its own view callback; otherwise the server's `msg` is shown as an error. Neither method checks
 * its arguments itself.
 */
package cn.talravo.module_login.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.Type
import cn.talravo.module_login.mvp.contract.ModifyPhoneContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class ModifyPhonePresenter @Inject constructor(model: ModifyPhoneContract.Model, rootView: ModifyPhoneContract.View) :
    BasePresenter<ModifyPhoneContract.Model, ModifyPhoneContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mApplication: Application

    /**
     * event is limited to Type.SendSmsEvent values. It is passed to the model unchanged.
     */
    fun sendSms(mobile: String, @Type.SendSmsEvent event: String) {
        mModel.sendSms(mobile, event).compose(RxCompose.transformer<BaseResponse<Any>>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<Any>) {
                    if (t.isSuccess) {
                        // On success the server's message is passed to the view, for example to
                        // confirm that the code was sent.
                        mRootView.sendSmsSuccess(t.msg)
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }

            })
    }

    /**
     * Submits the new number together with the SMS code from `sendSms`, with no local check that a
     * code was requested first.
     */
    fun changeMobile(mobile: String, code: String) {
        mModel.changeMobile(mobile, code).compose(RxCompose.transformer<BaseResponse<Any>>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<Any>) {
                    if (t.isSuccess) {
                        // This success callback carries no data, so the view must react without
                        // any response details.
                        mRootView.changeMobileSuccess()
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }

            })

    }
}
