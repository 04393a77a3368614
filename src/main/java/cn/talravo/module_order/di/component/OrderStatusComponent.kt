/*
 * Fragment-scoped Dagger component that combines OrderStatusModule with the app-wide AppComponent
 * dependency and injects the result into OrderStatusFragment.
 */
package cn.talravo.module_order.di.component

import cn.talravo.module_order.di.module.OrderStatusModule
import cn.talravo.module_order.mvp.ui.fragment.OrderStatusFragment

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope

import dagger.Component

@FragmentScope
@Component(modules = [OrderStatusModule::class], dependencies = [AppComponent::class])
interface OrderStatusComponent {
    fun inject(fragment: OrderStatusFragment)
}
