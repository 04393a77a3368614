/*
 * Sends feedback text from the feedback screen to MineService and returns the call as an
 * Observable; the response body is typed Any, so callers only have the BaseResponse envelope.
 */
package cn.talravo.module_mine.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.MineService
import cn.talravo.module_mine.mvp.contract.FeedbackContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 个人中心-意见反馈 页面model
 */
@ActivityScope
class FeedbackModel @Inject constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager), FeedbackContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * Content goes through unchanged; empty or blank text is not checked here.
     */
    override fun feedback(content: String): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(MineService::class.java).feedback(content)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
