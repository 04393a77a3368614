/*
 * A Dagger component that builds on AppComponent and ProfileManageModule to inject
 * ProfileManageActivity.
 */
package cn.talravo.module_home.di.component

import cn.talravo.module_home.di.module.ProfileManageModule
import cn.talravo.module_home.mvp.ui.activity.ProfileManageActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
 * This scope must match the ActivityScope on the module's providers.
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ProfileManageModule::class))
interface ProfileManageComponent {
    fun inject(activity: ProfileManageActivity)
}
