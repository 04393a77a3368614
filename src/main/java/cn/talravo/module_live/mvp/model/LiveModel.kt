/*
 * Implements the live detail Model: getLiveDetail fetches HomeService from the repository manager
 * and returns its Observable for the given id. Subscription, threading and unwrapping of the
 * BaseResponse are left to the caller.
 */
package cn.talravo.module_live.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.module_live.mvp.contract.LiveContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class LiveModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), LiveContract.Model {
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson

    override fun onDestroy() {
        super.onDestroy()
    }

    // liveId is passed straight through; zero or negative ids are not checked here.
    override fun getLiveDetail(liveId: Int): Observable<BaseResponse<LiveBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getLiveDetail(liveId)
    }
}
