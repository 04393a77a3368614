/*
 * Implements the live-list Model by delegating both requests to HomeService obtained through
 * IRepositoryManager, returning the service's Observable as is. The instance is activity-scoped
 * and gets Application and Gson by field injection, in addition to the repository manager handed
 * to BaseModel through the constructor.
 */
package cn.talravo.module_live.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.CourseEmptyBean
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.module_live.mvp.contract.LiveListContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class LiveListModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), LiveListContract.Model {
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson


    // The page value is forwarded without checks, so its numbering base and valid range are
    // whatever HomeService.loadLiveData accepts.
    override fun loadLiveData(page: Int): Observable<BaseResponse<BaseListBean<LiveBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java)
                .loadLiveData(page)
    }

    // Takes no parameters, so every call issues the same request.
    override fun loadCourseEmptyData(): Observable<BaseResponse<CourseEmptyBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java)
                .loadCourseEmptyData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
