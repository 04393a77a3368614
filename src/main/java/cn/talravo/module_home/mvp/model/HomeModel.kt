/*
 * Implements the home order model on top of the same four-argument order query that the order
 * square filters. Here the filters are fixed so that only the page changes, and the observable
 * goes back to the caller unchanged.
 */
package cn.talravo.module_home.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.OrderDetailBean
import cn.talravo.module_home.mvp.contract.HomeContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class HomeModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HomeContract.Model {
    @Inject lateinit var mGson: Gson
    @Inject lateinit var mApplication: Application

    // All three filter ids are fixed at 0, so only the page varies. For example, page 2 becomes
    // the service call loadUnionOrders(2, 0, 0, 0).
    override fun loadUnionOrders(page: Int): Observable<BaseResponse<BaseListBean<OrderDetailBean>>> =
            mRepositoryManager.obtainRetrofitService(HomeService::class.java).loadUnionOrders(page, 0, 0, 0)

    override fun onDestroy() {
        super.onDestroy()
    }
}
