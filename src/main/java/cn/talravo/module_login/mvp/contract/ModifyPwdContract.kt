/*
 * Sets up the password-reset flow: the Model sends an SMS, checks the received code for a mobile
 * and event, and resets the password with mobile, new password, code and account type, while the
 * View hears of successful send and check with an optional message.
 */
package cn.talravo.module_login.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.Type

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

/**
 * 修改密码
 */
interface ModifyPwdContract {

  interface View : IView {

    fun sendSmsSuccess(msg: String?)

    fun checkSmsSuccess(msg: String?)

  }

  interface Model : IModel {

    fun resetPwd(mobile: String, newPassword: String
        , code: String, @Type.AccountType type: String): Observable<BaseResponse<Any>>

    fun checkSms(mobile: String, @Type.SendSmsEvent event: String, code: String): Observable<BaseResponse<Any>>

    fun sendSms(mobile: String, @Type.SendSmsEvent event: String): Observable<BaseResponse<Any>>

  }

}
