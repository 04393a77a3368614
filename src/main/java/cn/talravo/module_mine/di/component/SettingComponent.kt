/*
 * Activity-scoped Dagger component that uses AppComponent and SettingModule to fill
 * SettingActivity's injected members.
 */
package cn.talravo.module_mine.di.component

import cn.talravo.module_mine.di.module.SettingModule
import cn.talravo.module_mine.mvp.ui.activity.SettingActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(SettingModule::class))
interface SettingComponent {
    fun inject(activity: SettingActivity)
}
