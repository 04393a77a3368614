/*
 * MVP contract for a single order screen. The View supplies order identifiers and receives the
 * outcome callbacks. The Model returns RxJava Observables of BaseResponse for each order action
 * and detail lookup.
 */
package cn.talravo.module_order.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.ChatBean
import cn.talravo.common.net.bean.OrderDetailBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface OrderContract {
    interface View : IView{
        fun getOrderId():Int
        fun getUserId():Int
        fun addChatSuccess(bean:ChatBean?)
        fun getOrderType():String
        fun getOrderNo():String
        fun onOrderDetailGet(orderDetail:OrderDetailBean?)
        fun onOrderComfirmed()
        fun onOrderRejected()
        fun onOrderFinished()
    }

    interface Model : IModel{
        /**
         * Reject, confirm and both detail lookups are keyed by the order number string, while
         * finish and chat use the numeric id together with the order type.
         */
        fun rejectOrder(orderNo:String):Observable<BaseResponse<Any>>
        fun comfirmOrder(orderNo:String):Observable<BaseResponse<Any>>
        fun finishOrder(orderId:Int,orderType:String):Observable<BaseResponse<Any>>
        fun addChat(userId:Int,orderId:Int,orderType:String):Observable<BaseResponse<ChatBean>>
        fun getOrderDetail(orderNo:String):Observable<BaseResponse<OrderDetailBean>>
        fun getSquareOrderDetail(orderNo:String):Observable<BaseResponse<OrderDetailBean>>
    }
}
