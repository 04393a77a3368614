/*
 * Declares the two sides of the consultation detail screen. The Model returns an Observable of
 * BaseResponse for the detail, the comment list and a new comment. The View receives each result
 * through a callback, and it supplies the comment text, consultation id and reply target that
 * QuickAnswerPresenter.addComment reads before posting.
 */
package cn.talravo.module_home.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.CommentRefreshBean
import cn.talravo.common.net.bean.CommentResultBean
import cn.talravo.common.net.bean.GraphicConsultationBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

/**
 * 图文问答详情
 */
interface QuickAnswerContract {

    interface View : IView {
        fun onDetailGet(consultationBean: GraphicConsultationBean)

        fun onCommentsGet(commentRefreshBean: CommentRefreshBean)

        /**
         * The consultation's image paths.
         */
        fun onGraphicGet(data: List<String>)

        fun onCommentAdded(it: CommentResultBean)

        fun getGCId(): Int

        /**
         * Id of the comment being replied to; "" for a top-level comment.
         */
        fun getCommentId(): String

        fun getComment(): String
    }

    interface Model : IModel {
        fun getDetail(cid: Int): Observable<BaseResponse<GraphicConsultationBean>>

        fun getComments(cid: Int): Observable<BaseResponse<CommentRefreshBean>>

        /**
         * QuickAnswerPresenter passes View.getCommentId here as toId unchanged and getGCId as id.
         */
        fun addComment(comment: String, id: Int, toId: String): Observable<BaseResponse<CommentResultBean>>
    }

}
