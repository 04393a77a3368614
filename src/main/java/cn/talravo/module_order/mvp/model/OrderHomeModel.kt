/*
 * Fragment-scoped model for the order home contract that adds no data methods of its own; Dagger
 * builds it from the repository manager, then injects Gson and Application into its fields.
 */
package cn.talravo.module_order.mvp.model

import android.app.Application

import cn.talravo.module_order.mvp.contract.OrderHomeContract

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

@FragmentScope
class OrderHomeModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    OrderHomeContract.Model {

    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
