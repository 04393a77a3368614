/*
 * Backs the password-reset screen with three pass-through calls to UserService: send an SMS, check
 * the code the user received, and reset the password. Each call fetches the service from the
 * repository manager and returns its Observable unchanged. Nothing in this class links the three
 * calls, so any order between them depends on the caller.
 */
package cn.talravo.module_login.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.UserService
import cn.talravo.module_login.mvp.contract.ModifyPwdContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 修改密码
 */
@ActivityScope
class ModifyPwdModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ModifyPwdContract.Model {

  @Inject
  lateinit var mApplication: Application
  @Inject
  lateinit var mGson: Gson

  // All four arguments are Strings passed positionally as mobile, newPassword, code, type, so
  // swapping two of them here would still compile but would send the wrong values.
  override fun resetPwd(mobile: String, newPassword: String, code: String, type: String): Observable<BaseResponse<Any>> {
    return mRepositoryManager.obtainRetrofitService(UserService::class.java).resetPwd(mobile, newPassword, code, type)
  }

  override fun checkSms(mobile: String, event: String, code: String): Observable<BaseResponse<Any>> {
    return mRepositoryManager.obtainRetrofitService(UserService::class.java).checkSms(mobile, event, code)
  }

  override fun sendSms(mobile: String, event: String): Observable<BaseResponse<Any>> {
    return mRepositoryManager.obtainRetrofitService(UserService::class.java).sendSms(mobile, event)
  }

}
