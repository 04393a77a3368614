/*
 * Activity-scoped Dagger component that joins OrderMainModule with the app-wide AppComponent
 * dependency and injects the result into OrderMainActivity.
 */
package cn.talravo.module_order.di.component

import cn.talravo.module_order.di.module.OrderMainModule
import cn.talravo.module_order.mvp.ui.activity.OrderMainActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [OrderMainModule::class], dependencies = [AppComponent::class])
interface OrderMainComponent {
    fun inject(activity: OrderMainActivity)
}
