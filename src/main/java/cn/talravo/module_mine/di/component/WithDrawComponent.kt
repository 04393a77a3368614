/*
 * Activity-scoped Dagger component that combines AppComponent with WithDrawModule to fill
 * WithDrawActivity's injected members.
 */
package cn.talravo.module_mine.di.component

import cn.talravo.module_mine.di.module.WithDrawModule
import cn.talravo.module_mine.mvp.ui.activity.WithDrawActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(WithDrawModule::class))
interface WithDrawComponent {
    fun inject(activity: WithDrawActivity)
}
