/*
 * Describes publishing or editing an article: the view exposes form values through getters and
 * reports a publish or update success, while the model returns Observables of wrapped responses
 * for the image upload, the type list and the two requests.
 */
package cn.talravo.module_mine.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.ArticleTypeBean
import cn.talravo.common.net.bean.UploadBean
import cn.talravo.common.net.request.PublishArticleRequest

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

import okhttp3.MultipartBody

interface PublishArticleContract {

    interface View : IView {
        fun getArticleTitle():String
        fun loadTypeSuccess(data: List<ArticleTypeBean>?)
        fun getContent(): String
        fun getCover(): String
        /**
         * Lets the caller tell whether the cover changed, rather than comparing cover strings.
         */
        fun isCoverUpdate(): Boolean
        fun getArticleType():String
        fun getId():String
        fun updateArticleSuccess()
        fun publishArticleSuccess()
    }

    interface Model: IModel {
        fun uploadPic(body: MultipartBody.Part): Observable<BaseResponse<UploadBean>>
        fun getArticleType(): Observable<BaseResponse<List<ArticleTypeBean>>>
        /**
         * Publishing and updating take the same request type, so one request shape serves both new
         * and existing articles.
         */
        fun publishArticle(request:PublishArticleRequest):Observable<BaseResponse<Any>>
        fun updateArticle(request:PublishArticleRequest):Observable<BaseResponse<Any>>
    }
}
