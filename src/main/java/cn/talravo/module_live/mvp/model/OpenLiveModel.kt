/*
 * Fetches live-room data from the server for the open-live screen. Both calls obtain the
 * HomeService Retrofit interface through the repository manager and return its observable
 * unchanged, so subscription and error handling are left to the presenter.
 */
package cn.talravo.module_live.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.module_live.mvp.contract.OpenLiveContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class OpenLiveModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), OpenLiveContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    // Looks up a room by the text key the user typed.
    override fun searchLiveRoom(key: String): Observable<BaseResponse<LiveBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).searchLiveRoom(key)
    }

    // Asks the server to start the live session for a room id.
    override fun openLive(key: Int): Observable<BaseResponse<LiveBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).openLive(key)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
