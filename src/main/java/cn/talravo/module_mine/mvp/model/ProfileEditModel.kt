/*
 * Data layer for the profile edit screen with no calls of its own; Gson and Application arrive by
 * Dagger field injection after construction, and onDestroy only defers to BaseModel.
 */
package cn.talravo.module_mine.mvp.model

import android.app.Application

import cn.talravo.module_mine.mvp.contract.ProfileEditContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

/**
 * 个人中心-编辑资料 页面model
 */
@ActivityScope
class ProfileEditModel @Inject constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager), ProfileEditContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
