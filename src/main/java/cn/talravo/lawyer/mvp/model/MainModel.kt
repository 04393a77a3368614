/*
 * Implements the main contract model as a thin pass-through. Each call fetches the HomeService
 * Retrofit interface from the repository manager and returns that service's Observable
 * unsubscribed. So nothing is sent until the presenter subscribes and applies its threading.
 */
package cn.talravo.lawyer.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.VersionBean
import cn.talravo.lawyer.mvp.contract.MainContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class MainModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), MainContract.Model {

    // Dagger fills these fields only after the constructor returns, so they cannot be read inside
    // it.
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun checkVersion(): Observable<BaseResponse<VersionBean>> =
            mRepositoryManager.obtainRetrofitService(HomeService::class.java).checkVersion()

    override fun updateUMengToken(token: String): Observable<BaseResponse<Any>> =
            mRepositoryManager.obtainRetrofitService(HomeService::class.java).updateUMengToken(token)

}
