/*
 * Serves the login screen's data requests by forwarding each one to UserService, obtained from the
 * repository manager on every call. loginUser passes the mobile and password through unchanged,
 * and generateUserSig takes no arguments. Both return the service's Observable as is, so
 * threading, error handling and disposal are left to the subscriber.
 */
package cn.talravo.module_login.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.UserService
import cn.talravo.common.net.bean.TencentUserSignatureBean
import cn.talravo.common.net.bean.UserBean
import cn.talravo.module_login.mvp.contract.LoginContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 登录
 */
@ActivityScope
class LoginModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), LoginContract.Model {

  // Filled by field injection after the constructor runs; reading it before injection throws
  // UninitializedPropertyAccessException.
  @Inject
  lateinit var mApplication: Application
  @Inject
  lateinit var mGson: Gson

  override fun loginUser(mobile: String, password: String): Observable<BaseResponse<UserBean>> {
    return mRepositoryManager.obtainRetrofitService(UserService::class.java).loginUser(mobile, password)
  }

  override fun generateUserSig(): Observable<BaseResponse<TencentUserSignatureBean>> {
    return mRepositoryManager.obtainRetrofitService(UserService::class.java).generateUserSig()
  }

}
