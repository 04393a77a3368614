/*
 * Supplies data for the law-dissemination screen. Each method gets the HomeService Retrofit
 * interface from the injected repository manager and returns that endpoint's Observable unchanged,
 * so subscription, threading and error handling stay with the caller.
 */
package cn.talravo.module_home.mvp.model

import android.app.Application
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.CourseBean
import cn.talravo.common.net.bean.CourseEmptyBean
import cn.talravo.module_home.mvp.contract.LawDisseminationContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * 法律传播
 */
@ActivityScope
class LawDisseminationModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager),LawDisseminationContract.Model{
    /**
     * Dagger fills this field after the constructor runs. Because it is lateinit, reading it
     * before injection throws.
     */
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The page number goes to the endpoint unchanged. Nothing here checks its range, so the caller
     * decides which page comes first.
     */
    override fun loadCourseData(page: Int): Observable<BaseResponse<BaseListBean<CourseBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).loadCourseData(page)
    }

    /**
     * Takes no arguments and is fetched apart from the paged course list, so the caller can load
     * it on its own.
     */
    override fun loadCourseEmptyData(): Observable<BaseResponse<CourseEmptyBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).loadCourseEmptyData()
    }


}
