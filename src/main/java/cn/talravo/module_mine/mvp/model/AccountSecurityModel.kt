/*
 * Data layer for the account security screen: it exposes a single account deletion call through
 * UserService and hands back its Observable for a subscriber, with one instance per activity
 * component under ActivityScope.
 */
package cn.talravo.module_mine.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.UserService
import cn.talravo.module_mine.mvp.contract.AccountSecurityContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 个人中心-账号安全 页面model
 */
@ActivityScope
class AccountSecurityModel @Inject constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager), AccountSecurityContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * The service proxy comes from the repository manager on each call, and the request is sent
     * only when the returned Observable is subscribed.
     */
    override fun deleteAccount(): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(UserService::class.java).deleteAccount()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
