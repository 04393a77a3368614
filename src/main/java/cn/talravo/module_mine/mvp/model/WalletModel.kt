/*
 * Feeds the wallet screen with the money log from MineService, one page per call; the Observable
 * is returned as is, and scoping is per activity component.
 */
package cn.talravo.module_mine.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.MineService
import cn.talravo.common.net.bean.RechargeBean
import cn.talravo.module_mine.mvp.contract.WalletContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 个人中心-我的钱包 页面model
 */
@ActivityScope
class WalletModel @Inject constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager), WalletContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * The page number is forwarded unchanged; which page comes first and what a page past the end
     * returns are decided by the service.
     */
    override fun loadMoneyLog(page: Int): Observable<BaseResponse<RechargeBean>> {
        return mRepositoryManager.obtainRetrofitService(MineService::class.java).loadMoneyLog(page)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
