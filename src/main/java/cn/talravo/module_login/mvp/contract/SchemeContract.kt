/*
 * Loads a SchemeBean through one of two Model calls, a general one and a per-user one, and hands
 * the result to the View's loadSchemeSuccess.
 */
package cn.talravo.module_login.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.SchemeBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface SchemeContract {

  interface View : IView {

    fun loadSchemeSuccess(schemeBean: SchemeBean)

  }

  interface Model : IModel {

    fun loadScheme(): Observable<BaseResponse<SchemeBean>>

    fun loadUserScheme(): Observable<BaseResponse<SchemeBean>>
  }

}
