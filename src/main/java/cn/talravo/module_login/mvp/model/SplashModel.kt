/*
 * Provides the splash screen's single request, checkLogin, by forwarding it to UserService
 * obtained from the repository manager. The response body is typed Any, so the caller can rely
 * only on the BaseResponse wrapper and not on a payload.
 */
package cn.talravo.module_login.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.UserService
import cn.talravo.module_login.mvp.contract.SplashContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class SplashModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SplashContract.Model {

  @Inject
  lateinit var mApplication: Application
  @Inject
  lateinit var mGson: Gson

  // Takes no arguments and returns the service's Observable unchanged for the caller to subscribe
  // to.
  override fun checkLogin(): Observable<BaseResponse<Any>> {
    return mRepositoryManager.obtainRetrofitService(UserService::class.java).checkLogin()
  }

  override fun onDestroy() {
    super.onDestroy()
  }
}
