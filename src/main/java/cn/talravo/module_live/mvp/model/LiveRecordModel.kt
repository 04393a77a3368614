/*
 * Implements the live-record Model by forwarding both the paged record request and openLive to
 * HomeService, fetched from IRepositoryManager on every call. Its openLive makes the same
 * HomeService call as LiveCaptureModel, so both screens open a live through one service method.
 * Instances are activity-scoped, with Application and Gson field-injected.
 */
package cn.talravo.module_live.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.common.net.bean.PageListBean
import cn.talravo.module_live.mvp.contract.LiveRecordContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class LiveRecordModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), LiveRecordContract.Model {
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson


    // Returns a PageListBean rather than the BaseListBean used by LiveListModel, so the two list
    // screens parse different page wrappers.
    override fun loadLiveRecordData(page: Int): Observable<BaseResponse<PageListBean<LiveBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java)
                .loadLiveRecordData(page)
    }

    override fun openLive(key: Int): Observable<BaseResponse<LiveBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java)
                .openLive(key)
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
