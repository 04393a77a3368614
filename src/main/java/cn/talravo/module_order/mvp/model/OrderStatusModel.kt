/*
 * Fragment-scoped model that loads one page of orders of a given type by calling HomeService's
 * union-orders endpoint through the repository manager; the returned Observable carries a
 * BaseListBean of OrderDetailBean for the presenter to subscribe to.
 */
package cn.talravo.module_order.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.OrderDetailBean
import cn.talravo.module_order.mvp.contract.OrderStatusContract

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class OrderStatusModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    OrderStatusContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application



    // type and page are forwarded unchanged, so paging starts at whatever number the caller sends
    // first.
    override fun loadOrder(type : String,page : Int): Observable<BaseResponse<BaseListBean<OrderDetailBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java)
            .getUnionOrders(type,page)
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
