/*
 * Data layer for the personal center fragment that declares no calls, only the injected Gson and
 * Application fields, and is scoped per fragment component through FragmentScope rather than per
 * activity.
 */
package cn.talravo.module_mine.mvp.model

import android.app.Application

import cn.talravo.module_mine.mvp.contract.MineHomeContract

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

/**
 * 个人中心 页面model
 */
@FragmentScope
class MineHomeModel @Inject constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager), MineHomeContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
