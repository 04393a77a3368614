/*
 * Sends the SMS, registration and password-reset requests of the quick-register screen. Each
 * public method calls one Model request and runs it through RxCompose.transformer with the view.
 * On success it calls the matching View callback with the server's msg, otherwise it shows that
 * msg, and stream errors go to mErrorHandler. QuickRegisterActivity calls them in the order
 * sendSms, checkSms, then register or resetPwd, advancing only from the success callbacks.
 */
package cn.talravo.module_login.mvp.presenter

import android.app.Application
import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.UserBean
import cn.talravo.module_login.mvp.contract.QuickRegisterContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class QuickRegisterPresenter @Inject constructor(model: QuickRegisterContract.Model, rootView: QuickRegisterContract.View)
    : BasePresenter<QuickRegisterContract.Model, QuickRegisterContract.View>(model, rootView) {


    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader

    /**
     * The SMS event of the current mode: "resetpwd" for 忘记密码, "register" for 快速注册.
     */
    private fun smsEvent(): String = if (mRootView.isForgetPwd()) "resetpwd" else "register"

    fun sendSms(mobile: String){
        // smsEvent() reads the mode from the view on each call; the activity sets it once in
        // initData.
        mModel.sendSms(mobile, smsEvent())
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<Any>) {
                    if (t.isSuccess) {
                        mRootView.sendSmsSuccess(t.msg)
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }
            })
    }

    fun checkSms(mobile: String, code: String){
        // The event is derived the same way as in sendSms, so a screen in one mode checks the code
        // under the same event it was sent with, as the Model contract requires.
        mModel.checkSms(mobile, smsEvent(), code)
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<Any>) {
                    if (t.isSuccess) {
                        mRootView.checkSmsSuccess(t.msg)
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }
            })
    }

    /**
     * Registers the account. Nothing of the returned user is stored: the user logs in afterwards
     * on the login page.
     */
    fun register(mobile: String, code: String, password: String){
        // Argument order differs between the two submits: registerUser takes the code before the
        // password, resetPwd takes the new password before the code.
        mModel.registerUser(mobile, code, password)
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<UserBean>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<UserBean>) {
                    if (t.isSuccess) {
                        mRootView.registerSuccess(t.msg)
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }
            })
    }

    fun resetPwd(mobile: String, pwd: String, code: String){
        // The account type is fixed to "mobile"; the Model's Type.AccountType annotation limits
        // this argument to that set of values.
        mModel.resetPwd(mobile, pwd, code, "mobile")
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<Any>) {
                    if (t.isSuccess) {
                        mRootView.resetPwdSuccess(t.msg)
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }
            })
    }
}
