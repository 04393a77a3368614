/*
 * Activity-scoped model for the order main contract with no data methods of its own; Dagger builds
 * it from the repository manager and afterwards fills the Gson and Application fields.
 */
package cn.talravo.module_order.mvp.model

import android.app.Application

import cn.talravo.module_order.mvp.contract.OrderMainContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

@ActivityScope
class OrderMainModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    OrderMainContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
