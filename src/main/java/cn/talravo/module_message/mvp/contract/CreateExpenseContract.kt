package cn.talravo.module_message.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.OrderExpenseBean
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface CreateExpenseContract {
    interface View : IView {

        fun submitExpenseSuccess(result: OrderExpenseBean?)

        fun getOrderId(): String
        fun getOrderType(): Int
        fun getTotalPrice(): String
        fun getDuration(): String
        fun getDeliveryData(): String

    }

    interface Model : IModel {
        fun submitExpense(orderId: String, ordertype: Int, totalPrice: String, duration: String, deliveryDate: String): Observable<BaseResponse<OrderExpenseBean>>

    }
}
