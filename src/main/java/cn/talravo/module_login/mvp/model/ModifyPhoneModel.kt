/*
 * Backs the mobile-change screen by forwarding the SMS send and the mobile change to UserService,
 * obtained from the repository manager on each call. Arguments reach the service in the order
 * received and the Observables come back untouched, so the caller subscribes, chooses threads and
 * handles errors. The View's success callbacks are driven by whoever subscribes.
 */
package cn.talravo.module_login.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.UserService
import cn.talravo.module_login.mvp.contract.ModifyPhoneContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 修改手机号
 */
@ActivityScope
class ModifyPhoneModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ModifyPhoneContract.Model {

  @Inject
  lateinit var mApplication: Application
  @Inject
  lateinit var mGson: Gson

  // The event string arrives already restricted by the contract's Type.SendSmsEvent marker; this
  // override forwards it without checking it again.
  override fun sendSms(mobile: String, event: String): Observable<BaseResponse<Any>> {
    return mRepositoryManager.obtainRetrofitService(UserService::class.java).sendSms(mobile, event)
  }

  override fun changeMobile(mobile: String, code: String): Observable<BaseResponse<Any>> {
    return mRepositoryManager.obtainRetrofitService(UserService::class.java).changeMobile(mobile, code)
  }

  // Adds nothing to BaseModel's teardown; keep the super call if logic is added here.
  override fun onDestroy() {
    super.onDestroy()
  }
}
