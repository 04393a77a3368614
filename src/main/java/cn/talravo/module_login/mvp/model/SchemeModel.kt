/*
 * Supplies the data for the scheme screen through two UserService calls: one loads the general
 * scheme and one loads the user's own scheme. Both return an Observable of a SchemeBean response
 * unchanged, so the caller chooses which one to use and unwraps the response before passing it to
 * loadSchemeSuccess.
 */
package cn.talravo.module_login.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.UserService
import cn.talravo.common.net.bean.SchemeBean
import cn.talravo.module_login.mvp.contract.SchemeContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class SchemeModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SchemeContract.Model {

  @Inject
  lateinit var mApplication: Application
  @Inject
  lateinit var mGson: Gson

  override fun loadScheme(): Observable<BaseResponse<SchemeBean>> {
    return mRepositoryManager.obtainRetrofitService(UserService::class.java).loadScheme()
  }

  override fun loadUserScheme(): Observable<BaseResponse<SchemeBean>> {
    return mRepositoryManager.obtainRetrofitService(UserService::class.java).loadUserScheme()
  }

  // Only delegates to BaseModel's teardown.
  override fun onDestroy() {
    super.onDestroy()
  }
}
