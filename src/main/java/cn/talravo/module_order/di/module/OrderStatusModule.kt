/*
 * Dagger module that holds the view given at construction and provides it in fragment scope. It
 * also binds the OrderStatusModel that Dagger supplies as OrderStatusContract's Model interface.
 */
package cn.talravo.module_order.di.module

import cn.talravo.module_order.mvp.contract.OrderStatusContract
import cn.talravo.module_order.mvp.model.OrderStatusModel

import com.jess.arms.di.scope.FragmentScope

import dagger.Module
import dagger.Provides

@Module
class OrderStatusModule(private val view: OrderStatusContract.View) {
    @FragmentScope
    @Provides
    fun provideOrderStatusView(): OrderStatusContract.View {
        return view
    }

    @FragmentScope
    @Provides
    fun provideOrderStatusModel(model: OrderStatusModel): OrderStatusContract.Model {
        return model
    }
}
