/*
 * Activity-scoped model that turns order actions into HomeService requests: fetching a regular or
 * square order's detail, confirming, rejecting or finishing an order, and opening a chat for it.
 * Each method asks the inherited repository manager for the Retrofit HomeService and returns that
 * call's Observable unchanged, so the caller subscribes, chooses threads and handles errors.
 */
package cn.talravo.module_order.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.ChatBean
import cn.talravo.common.net.bean.OrderDetailBean
import cn.talravo.module_order.mvp.contract.OrderContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class OrderModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    OrderContract.Model {
    // Field-injected after the constructor runs, so reading it inside the constructor would throw
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application



    override fun getOrderDetail(orderNo: String): Observable<BaseResponse<OrderDetailBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java)
            .getOrderDetail(orderNo)
    }

    override fun getSquareOrderDetail(orderNo: String): Observable<BaseResponse<OrderDetailBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java)
            .getSquareOrderDetail(orderNo)
    }

    override fun comfirmOrder(orderNo: String): Observable<BaseResponse<Any>>{
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java)
            .comfirmOrder(orderNo)
    }

    override fun rejectOrder(orderNo: String): Observable<BaseResponse<Any>>{
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java)
            .rejectOrder(orderNo)
    }

    // The ids stay Int here, unlike in finishOrder, and orderType is passed through as given.
    override fun addChat(userId: Int,orderId: Int,orderType: String): Observable<BaseResponse<ChatBean>>{
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java)
            .addChat(userId,orderId,orderType)
    }

    // HomeService takes this id as text, so orderId is converted: 42 becomes "42".
    override fun finishOrder( orderId: Int,orderType: String): Observable<BaseResponse<Any>>{
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java)
            .finishOrder(orderId.toString(),orderType)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
