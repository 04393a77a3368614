package cn.talravo.module_login.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.Type
import cn.talravo.common.net.bean.UserBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

/**
 * 快速注册 / 忘记密码
 */
interface QuickRegisterContract {

  interface View : IView {

    /**
     * true when the screen was opened from 忘记密码 (forget_or_quick_register = true): the flow
     * resets the password with the SMS event "resetpwd". false: the flow registers a new account
     * with the SMS event "register".
     */
    fun isForgetPwd(): Boolean

    /**
     * msg is the server's text after the code has been sent.
     */
    fun sendSmsSuccess(msg: String?)

    /**
     * Called when checkSms succeeds.
     */
    fun checkSmsSuccess(msg: String?)

    /**
     * Called when registerUser succeeds; the screen goes back to the login page.
     */
    fun registerSuccess(msg: String?)

    /**
     * Called when resetPwd succeeds; the screen goes back to the login page.
     */
    fun resetPwdSuccess(msg: String?)

  }

  interface Model : IModel {

    fun registerUser(mobile: String, code: String, password: String): Observable<BaseResponse<UserBean>>

    /**
     * type must be one of the Type.AccountType values.
     */
    fun resetPwd(mobile: String, newPassword: String
        , code: String, @Type.AccountType type: String): Observable<BaseResponse<Any>>

    /**
     * Pass the same event value that was used for sendSms on this mobile.
     */
    fun checkSms(mobile: String, @Type.SendSmsEvent event: String, code: String): Observable<BaseResponse<Any>>

    fun sendSms(mobile: String, @Type.SendSmsEvent event: String): Observable<BaseResponse<Any>>

  }

}
