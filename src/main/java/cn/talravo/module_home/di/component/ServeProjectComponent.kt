/*
 * A Dagger component that builds on AppComponent and ServeProjectModule to inject
 * ServeProjectActivity.
 */
package cn.talravo.module_home.di.component

import cn.talravo.module_home.di.module.ServeProjectModule
import cn.talravo.module_home.mvp.ui.activity.ServeProjectActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
 * This scope has to match the ActivityScope on the module's providers.
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ServeProjectModule::class))
interface ServeProjectComponent {
    fun inject(activity: ServeProjectActivity)
}
