/*
 * Implements the course detail model by forwarding each call to the HomeService Retrofit
 * interface, obtained from the repository manager. The service's observable is returned unchanged,
 * so subscribing, threading and error handling are left to the caller. Because of the activity
 * scope, Dagger provides one instance per activity component.
 */
package cn.talravo.module_home.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.CourseBean
import cn.talravo.common.net.bean.CourseReviewsBean
import cn.talravo.module_home.mvp.contract.DisseminationCourceDetailContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class DisseminationCourceDetailModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), DisseminationCourceDetailContract.Model {
    @Inject lateinit var mGson: Gson
    @Inject lateinit var mApplication: Application

    // The service is requested from the repository manager on every call rather than held in a
    // field.
    override fun getCourseDetail(id: Int): Observable<BaseResponse<CourseBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getCourseDetail(id)
    }

    override fun addComment(id: Int, content: String): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).addComment(id, content)
    }

    // No default value appears here, so Kotlin applies the contract's default of 1 when a caller
    // omits the page.
    override fun getComments(id: Int, page: Int): Observable<BaseResponse<BaseListBean<CourseReviewsBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getComments(id, page)
    }

    // Adds nothing beyond BaseModel's own cleanup.
    override fun onDestroy() {
        super.onDestroy()
    }
}
