/*
 * Sets up the mobile-change flow: the Model sends an SMS for a mobile and event and changes the
 * mobile using a code, and the View is told when either step succeeds.
 */
package cn.talravo.module_login.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.Type

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

/**
 * 修改手机号
 */
interface ModifyPhoneContract {

  interface View : IView {

    fun sendSmsSuccess(msg: String?)

    fun changeMobileSuccess()

  }

  interface Model : IModel {

    fun sendSms(mobile: String, @Type.SendSmsEvent event: String): Observable<BaseResponse<Any>>

    fun changeMobile(mobile: String, code: String): Observable<BaseResponse<Any>>
  }

}
