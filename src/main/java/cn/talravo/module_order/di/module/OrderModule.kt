/*
 * Dagger module that holds the view given at construction and provides it in activity scope. It
 * also binds the OrderModel that Dagger supplies as the contract's Model.
 */
package cn.talravo.module_order.di.module

import cn.talravo.module_order.mvp.contract.OrderContract
import cn.talravo.module_order.mvp.model.OrderModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class OrderModule(private val view:OrderContract.View){
    @ActivityScope
    @Provides
    fun provideOrderView(): OrderContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideOrderModel(model: OrderModel): OrderContract.Model {
        return model
    }
}
