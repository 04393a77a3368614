/*
 * Defines a paged order list. The model fetches one page of combined orders by page number. The
 * view has separate callbacks for an updated list, for a further page and for a load error, and
 * the list passed to it may be null.
 */
package cn.talravo.module_home.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.OrderDetailBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface HomeContract {

    interface View : IView {
        fun onLoadError()
        fun onMoreOrder(data: BaseListBean<OrderDetailBean>?)
        fun onOrderUpdate(data: BaseListBean<OrderDetailBean>?)
    }

    interface Model : IModel {
        fun loadUnionOrders(page: Int): Observable<BaseResponse<BaseListBean<OrderDetailBean>>>
    }
}
