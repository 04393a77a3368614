/*
 * Backs quick registration by forwarding registration, SMS sending, SMS checking and password
 * reset to UserService, each fetched from the repository manager per call. Every method returns
 * the service's Observable unchanged, so subscription, threading and error handling stay with the
 * caller. The SMS and reset calls match ModifyPwdModel's argument for argument.
 */
package cn.talravo.module_login.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.UserService
import cn.talravo.common.net.bean.UserBean
import cn.talravo.module_login.mvp.contract.QuickRegisterContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 快速注册
 */
@ActivityScope
class QuickRegisterModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), QuickRegisterContract.Model {

  @Inject
  lateinit var mApplication: Application
  @Inject
  lateinit var mGson: Gson

  // The argument order here is mobile, code, password, while resetPwd takes the password before
  // the code. Because all of them are Strings, mixing the two orders would compile without error.
  override fun registerUser(mobile: String, code: String, password: String): Observable<BaseResponse<UserBean>> {
    return mRepositoryManager.obtainRetrofitService(UserService::class.java).registerUser(mobile, code, password)
  }

  override fun resetPwd(mobile: String, newPassword: String, code: String, type: String): Observable<BaseResponse<Any>> {
    return mRepositoryManager.obtainRetrofitService(UserService::class.java).resetPwd(mobile, newPassword, code, type)
  }

  override fun checkSms(mobile: String, event: String, code: String): Observable<BaseResponse<Any>> {
    return mRepositoryManager.obtainRetrofitService(UserService::class.java).checkSms(mobile, event, code)
  }

  // event is forwarded exactly as received; any check against the allowed SMS events has to happen
  // before this call.
  override fun sendSms(mobile: String, event: String): Observable<BaseResponse<Any>> {
    return mRepositoryManager.obtainRetrofitService(UserService::class.java).sendSms(mobile, event)
  }

}
