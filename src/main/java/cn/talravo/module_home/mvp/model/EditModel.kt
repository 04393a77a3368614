/*
 * Implements the empty edit contract with no requests of its own. It only holds the injected Gson
 * and Application alongside BaseModel's repository manager, one instance per activity component.
 */
package cn.talravo.module_home.mvp.model

import android.app.Application

import cn.talravo.module_home.mvp.contract.EditContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

@ActivityScope
class EditModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), EditContract.Model {
    @Inject lateinit var mGson: Gson
    @Inject lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
