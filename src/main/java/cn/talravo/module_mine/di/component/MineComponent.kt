/*
 * Activity-scoped Dagger component that combines AppComponent with MineModule to inject
 * dependencies into MineActivity.
 */
package cn.talravo.module_mine.di.component

import cn.talravo.module_mine.di.module.MineModule
import cn.talravo.module_mine.mvp.ui.activity.MineActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(MineModule::class))
interface MineComponent {
    fun inject(activity: MineActivity)
}
