/*
 * Dagger module that keeps the view handed to its constructor and exposes it in activity scope. It
 * also binds the OrderMainModel that Dagger supplies as the contract's Model.
 */
package cn.talravo.module_order.di.module

import cn.talravo.module_order.mvp.contract.OrderMainContract
import cn.talravo.module_order.mvp.model.OrderMainModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class OrderMainModule(private val view: OrderMainContract.View) {
    @ActivityScope
    @Provides
    fun provideOrderMainView(): OrderMainContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideOrderMainModel(model: OrderMainModel): OrderMainContract.Model {
        return model
    }
}
