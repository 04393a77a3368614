/*
 * MVP contract for a paged order list. The Model loads one page of orders of a given type,
 * starting at page 1 by default, and the View gets the first page and later pages through separate
 * callbacks.
 */
package cn.talravo.module_order.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.OrderDetailBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface OrderStatusContract {
    interface View : IView{
        fun loadOrderSuccess(listBean:BaseListBean<OrderDetailBean>?)
        fun loadMoreOrderSuccess(listBean:BaseListBean<OrderDetailBean>?)
    }

    interface Model : IModel{
        fun loadOrder(type:String,page:Int = 1):Observable<BaseResponse<BaseListBean<OrderDetailBean>>>
    }
}
