/*
 * A Dagger component that builds on AppComponent and HomeManagerModule to inject
 * HomeManagerActivity.
 */
package cn.talravo.module_home.di.component

import cn.talravo.module_home.di.module.HomeManagerModule
import cn.talravo.module_home.mvp.ui.activity.HomeManagerActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
 * This scope must agree with the module's ActivityScope providers.
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(HomeManagerModule::class))
interface HomeManagerComponent {
    fun inject(activity: HomeManagerActivity)
}
