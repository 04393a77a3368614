/*
 * Supplies the settings screen with two remote calls, a version check against HomeService and a
 * logout against UserService, each returned unmodified as an Observable, with one instance per
 * activity component.
 */
package cn.talravo.module_mine.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.api.service.UserService
import cn.talravo.common.net.bean.VersionBean
import cn.talravo.module_mine.mvp.contract.SettingContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 个人中心-设置中心 页面model
 */
@ActivityScope
class SettingModel @Inject constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager), SettingContract.Model {
    /**
     * Field-injected by Dagger after construction; it is lateinit, so reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun checkVersion(): Observable<BaseResponse<VersionBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).checkVersion()
    }

    /**
     * The contract's exitLogin maps to UserService.loginOut; no local session state is cleared
     * here.
     */
    override fun exitLogin(): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(UserService::class.java).loginOut()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
