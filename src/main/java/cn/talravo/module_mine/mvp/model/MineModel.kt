/*
 * Holds no remote calls for the personal center activity; it only inherits the repository manager
 * from BaseModel and receives Gson and Application by field injection, one instance per activity
 * component.
 */
package cn.talravo.module_mine.mvp.model

import android.app.Application

import cn.talravo.module_mine.mvp.contract.MineContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

/**
 * 个人中心 页面model
 */
@ActivityScope
class MineModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), MineContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
