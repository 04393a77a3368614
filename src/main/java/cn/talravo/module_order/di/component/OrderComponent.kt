/*
 * Activity-scoped Dagger component that combines OrderModule with objects exposed by the shared
 * AppComponent and injects them into OrderActivity.
 */
package cn.talravo.module_order.di.component

import cn.talravo.module_order.di.module.OrderModule
import cn.talravo.module_order.mvp.ui.activity.OrderActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [OrderModule::class], dependencies = [AppComponent::class])
interface OrderComponent {
    fun inject(activity: OrderActivity)
}
