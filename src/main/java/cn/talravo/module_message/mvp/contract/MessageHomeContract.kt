package cn.talravo.module_message.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.ChatBean
import cn.talravo.common.net.bean.UnreadCountBean
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface MessageHomeContract {
    interface View : IView {
        fun getCommentUnReadCountSuccess(countBean: UnreadCountBean)
        fun getSystemUnReadCountSuccess(countBean: UnreadCountBean)
        fun onChatListGet(data: List<ChatBean>)


    }

    interface Model : IModel {

        fun getCommentUnReadCount(): Observable<BaseResponse<UnreadCountBean>>
        fun getSystemUnReadCount(): Observable<BaseResponse<UnreadCountBean>>

        fun getUserChatList(): Observable<BaseResponse<MutableList<ChatBean>>>

    }
}
