/*
 * Drives the graphic consultation detail screen. The presenter loads one consultation and its
 * comments by the same id, then posts new comments, each through a HomeService call returned as an
 * Observable. No detail or comment list is cached, and nothing here refreshes the comments after
 * addComment; the caller decides whether to call getComments again.
 */
package cn.talravo.module_home.mvp.model

import android.app.Application
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.CommentRefreshBean
import cn.talravo.common.net.bean.CommentResultBean
import cn.talravo.common.net.bean.GraphicConsultationBean
import cn.talravo.module_home.mvp.contract.QuickAnswerContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * 图文问答详情
 */
@ActivityScope
class QuickAnswerModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), QuickAnswerContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getDetail(cid: Int): Observable<BaseResponse<GraphicConsultationBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getConsulationDetail(cid)
    }

    /**
     * Uses the same cid as getDetail, so the caller must pass the id it used for the detail to get
     * the matching comments.
     */
    override fun getComments(cid: Int): Observable<BaseResponse<CommentRefreshBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getGCComments(cid)
    }

    /**
     * Arguments go to addGCComment in the order comment, id, toId. Because id is an Int and toId a
     * String, swapping those two would not compile.
     */
    override fun addComment(comment: String, id: Int,toId:String): Observable<BaseResponse<CommentResultBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).addGCComment(comment,id,toId)
    }

}
