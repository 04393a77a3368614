package cn.talravo.module_message.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.ChatBean
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface ChatContract {
    interface View : IView {
        fun getOrderId():String
        fun getOrderType():Int
        fun finishOrderSuccess()

    }

    interface Model : IModel {

        fun finishOrder(orderId:String,ordertype:Int):Observable<BaseResponse<Any>>

        fun checkChat(userId:Int):Observable<BaseResponse<ChatBean>>

    }
}
