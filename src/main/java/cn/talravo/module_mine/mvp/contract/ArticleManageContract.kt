/*
 * Defines the article management screen's model requests and view callbacks: the model returns
 * Observables of wrapped responses for paged article lists, article types, deletion and status
 * changes, and each success is reported through a matching view method.
 */
package cn.talravo.module_mine.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.ArticleBean
import cn.talravo.common.net.bean.ArticleTypeBean
import cn.talravo.common.net.bean.PageListBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface ArticleManageContract {

    interface View : IView {
        fun deleteArticleSuccess()
        fun loadArticleTypeSuccess(data: List<ArticleTypeBean>?)
        /**
         * Separate callbacks let the first page and later pages be handled differently; both
         * accept null data.
         */
        fun loadMoreArticleSuccess(data: PageListBean<ArticleBean>?)
        fun loadArticleSuccess(data: PageListBean<ArticleBean>?)
        /**
         * Receives the article returned by the status update, which may be null.
         */
        fun updateStatusSuccess(articleBean: ArticleBean?)
    }

    interface Model: IModel {
        /**
         * Page and type are plain integers with no range enforced by this contract.
         */
        fun getArticle(page: Int, type: Int): Observable<BaseResponse<PageListBean<ArticleBean>>>
        fun getAllArticleType(): Observable<BaseResponse<List<ArticleTypeBean>>>
        fun deleteArticle(id: Int): Observable<BaseResponse<Any>>
        fun updateStatus(id: Int, status: Int): Observable<BaseResponse<ArticleBean>>
    }
}
