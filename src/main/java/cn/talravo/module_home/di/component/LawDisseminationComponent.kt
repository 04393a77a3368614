/*
 * A Dagger component that builds on AppComponent and LawDisseminationModule to inject one
 * activity.
 */
package cn.talravo.module_home.di.component

import cn.talravo.module_home.di.module.LawDisseminationModule
import cn.talravo.module_home.mvp.ui.activity.LawDisseminationActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
 * Must match the ActivityScope on the module's providers, or Dagger reports a scope error.
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(LawDisseminationModule::class))
interface LawDisseminationComponent {
    fun inject(activity: LawDisseminationActivity)
}
