package cn.talravo.module_message.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.CommentMsgBean
import cn.talravo.common.net.bean.PageListBean
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface CommentMsgContract {
    interface View : IView {
        fun loadMoreMessageSuccess(data: PageListBean<CommentMsgBean>?)
        fun loadMessageSuccess(data: PageListBean<CommentMsgBean>?)
    }

    interface Model : IModel {
        fun loadCommentMsg(page: Int): Observable<BaseResponse<PageListBean<CommentMsgBean>>>

    }
}
