/*
 * Serves the publish article screen: it fetches article types and creates or updates an article
 * from a PublishArticleRequest through MineService, and uploads an image through CommonService.
 * Every method returns the service Observable without transforming it.
 */
package cn.talravo.module_mine.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.CommonService
import cn.talravo.common.net.api.service.MineService
import cn.talravo.common.net.bean.ArticleTypeBean
import cn.talravo.common.net.bean.UploadBean
import cn.talravo.common.net.request.PublishArticleRequest
import cn.talravo.module_mine.mvp.contract.PublishArticleContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.MultipartBody

/**
 * 个人中心 -发表文章页面model
 */
@ActivityScope
class PublishArticleModel @Inject constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager), PublishArticleContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun getArticleType(): Observable<BaseResponse<List<ArticleTypeBean>>> {
        return mRepositoryManager.obtainRetrofitService(MineService::class.java).getArticleType()
    }

    /**
     * The part must already be built as a multipart form part; this method only forwards it.
     */
    override fun uploadPic(body: MultipartBody.Part): Observable<BaseResponse<UploadBean>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).uploadPic(body)
    }

    /**
     * Sends typeId, title, content and cover by position; the request's id is not sent, which is
     * what separates this call from updateArticle.
     */
    override fun publishArticle(request: PublishArticleRequest): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(MineService::class.java).publishArticle(
            request.typeId, request.title, request.content, request.cover
        )
    }

    /**
     * Same fields as publishArticle with id first, and the positions must match the parameter
     * order of MineService.updateArticle.
     */
    override fun updateArticle(request: PublishArticleRequest): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(MineService::class.java).updateArticle(
            request.id, request.typeId, request.title, request.content, request.cover
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
