/*
 * Fragment-scoped Dagger component that combines OrderHomeModule with the app-wide AppComponent
 * dependency and injects the result into OrderHomeFragment.
 */
package cn.talravo.module_order.di.component

import cn.talravo.module_order.di.module.OrderHomeModule
import cn.talravo.module_order.mvp.ui.fragment.OrderHomeFragment

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope

import dagger.Component

@FragmentScope
@Component(modules = [OrderHomeModule::class], dependencies = [AppComponent::class])
interface OrderHomeComponent {
    fun inject(fragment: OrderHomeFragment)
}
