/*
 * Data layer for the service web screen that makes no network calls itself; it keeps the BaseModel
 * repository manager plus field-injected Gson and Application, and onDestroy simply passes through
 * to BaseModel.
 */
package cn.talravo.module_mine.mvp.model

import android.app.Application

import cn.talravo.module_mine.mvp.contract.ServiceWebContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

/**
 * 个人中心 -内联服务页面model
 */
@ActivityScope
class ServiceWebModel @Inject constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager), ServiceWebContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
