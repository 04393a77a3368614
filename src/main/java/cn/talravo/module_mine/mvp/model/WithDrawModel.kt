/*
 * Supplies the withdrawal request for the withdraw screen's model contract. Each call gets a
 * HomeService Retrofit service from the repository manager and hands it the account, name and
 * money strings unchanged, returning its Observable for a presenter to subscribe to and handle.
 */
package cn.talravo.module_mine.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.module_mine.mvp.contract.WithDrawContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * ================================================
 * 提现
 *
 */
@ActivityScope
class WithDrawModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager),
    WithDrawContract.Model {

    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun withdraw(
        account: String,
        name: String,
        money: String
    ): Observable<BaseResponse<Any>> {
        // money is passed as a String, so no parsing, rounding or range check happens here. Any
        // validation of the amount is left to the caller or the server.
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java)
            .withdraw(account, name, money)
    }
}
