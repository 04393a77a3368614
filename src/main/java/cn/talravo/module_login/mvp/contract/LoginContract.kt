/*
 * Defines the login screen's two sides: the View hands over the entered account and password
 * strings, and the Model returns observables for the login call and the Tencent user-signature
 * request.
 */
package cn.talravo.module_login.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.TencentUserSignatureBean
import cn.talravo.common.net.bean.UserBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

/**
 * 登录
 */
interface LoginContract {

  interface View : IView {
    fun accountUser(): String

    fun passwordUser(): String
  }

  interface Model : IModel {

    fun loginUser(mobile: String, password: String): Observable<BaseResponse<UserBean>>

    fun generateUserSig(): Observable<BaseResponse<TencentUserSignatureBean>>
  }

}
