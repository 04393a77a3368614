/*
 * Backs the article management screen by forwarding four calls to MineService: loading article
 * types, loading one page of articles filtered by type, deleting an article and changing an
 * article's status. Each method returns the service's Observable unchanged, so threading, error
 * handling and unwrapping the BaseResponse are left to the subscriber.
 */
package cn.talravo.module_mine.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.MineService
import cn.talravo.common.net.bean.ArticleBean
import cn.talravo.common.net.bean.ArticleTypeBean
import cn.talravo.common.net.bean.PageListBean
import cn.talravo.module_mine.mvp.contract.ArticleManageContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 个人中心-文章管理 页面model
 */
@ActivityScope
class ArticleManageModel @Inject constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager), ArticleManageContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun getAllArticleType(): Observable<BaseResponse<List<ArticleTypeBean>>> {
        return mRepositoryManager.obtainRetrofitService(MineService::class.java)
            .getAllArticleType()
    }

    /**
     * Page and type are passed straight through in that order, and the result is a PageListBean of
     * ArticleBean, so paging state is kept by the caller.
     */
    override fun getArticle(
        page: Int, type: Int
    ): Observable<BaseResponse<PageListBean<ArticleBean>>> {
        return mRepositoryManager.obtainRetrofitService(MineService::class.java)
            .getArticleList(page, type)
    }

    override fun deleteArticle(id: Int): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(MineService::class.java)
            .deleteArticle(id)
    }

    /**
     * Unlike deleteArticle, the response carries an ArticleBean rather than Any.
     */
    override fun updateStatus(id: Int, status: Int): Observable<BaseResponse<ArticleBean>> {
        return mRepositoryManager.obtainRetrofitService(MineService::class.java)
            .updateStatus(id, status)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
