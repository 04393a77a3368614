/*
 * Implements the live-capture Model by forwarding each call to the HomeService Retrofit interface
 * obtained from the repository manager, returning that service's Observable unchanged. No caching,
 * mapping or threading is added here, so subscription and error handling belong to the caller. One
 * instance exists per activity scope, and Application and Gson arrive by field injection after
 * construction.
 */
package cn.talravo.module_live.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.module_live.mvp.contract.LiveCaptureContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class LiveCaptureModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), LiveCaptureContract.Model {
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson


    // The service is looked up on each call rather than held in a field, so every request goes
    // through IRepositoryManager's retrieval of HomeService.
    override fun openLive(key: Int): Observable<BaseResponse<LiveBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java)
                .openLive(key)

    }

    override fun destoryGroup(groupId: String): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java)
                .destoryGroup(groupId)

    }

    override fun closeLive(key: Int): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java)
                .closeLive(key)

    }

    // Only delegates to BaseModel's cleanup; nothing extra is released here.
    override fun onDestroy() {
        super.onDestroy()
    }
}
