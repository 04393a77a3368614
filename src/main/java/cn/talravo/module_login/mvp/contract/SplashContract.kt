/*
 * Splash screen contract whose Model exposes a checkLogin request with an untyped response; its
 * View adds nothing beyond IView.
 */
package cn.talravo.module_login.mvp.contract

import cn.talravo.common.net.api.BaseResponse

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface SplashContract {

  interface View : IView {}

  interface Model : IModel {

    fun checkLogin(): Observable<BaseResponse<Any>>
  }

}
