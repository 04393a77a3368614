/*
 * Dagger module that keeps the view handed to its constructor and exposes it in fragment scope. It
 * also binds the OrderHomeModel that Dagger supplies as the contract's Model.
 */
package cn.talravo.module_order.di.module

import cn.talravo.module_order.mvp.contract.OrderHomeContract
import cn.talravo.module_order.mvp.model.OrderHomeModel

import com.jess.arms.di.scope.FragmentScope

import dagger.Module
import dagger.Provides

@Module
class OrderHomeModule(private val view: OrderHomeContract.View) {
    @FragmentScope
    @Provides
    fun provideOrderHomeView(): OrderHomeContract.View {
        return view
    }

    @FragmentScope
    @Provides
    fun provideOrderHomeModel(model: OrderHomeModel): OrderHomeContract.Model {
        return model
    }
}
