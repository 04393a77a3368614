/*
 * Model for the reviewing screen that defines no data calls of its own. It only passes the
 * repository manager to BaseModel and receives the injected Gson and Application.
 */
package cn.talravo.module_home.mvp.model

import android.app.Application
import cn.talravo.module_home.mvp.contract.ReviewingContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

/**
 * 审核中
 */
@ActivityScope
class ReviewingModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), ReviewingContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
