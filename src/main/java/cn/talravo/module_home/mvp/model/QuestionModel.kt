/*
 * Fetches pages of graphic consultation questions for the question fragment. FragmentScope gives
 * each fragment component its own instance, unlike the activity-scoped models beside it.
 */
package cn.talravo.module_home.mvp.model

import android.app.Application
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.GraphicConsultationBean
import cn.talravo.module_home.mvp.contract.QuestionContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * 法律问答fragment
 */

@FragmentScope
class QuestionModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), QuestionContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * type, categoryId and page are passed to the endpoint in that order. None of them is
     * validated here, so any filtering rules belong to the caller or the server.
     */
    override fun loadQuestion(type: String, categoryId: String,page:Int): Observable<BaseResponse<BaseListBean<GraphicConsultationBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).loadQuestion(type,categoryId,page)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
