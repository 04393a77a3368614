/*
 * A Dagger component that builds on AppComponent and DomainSelectModule to inject one activity.
 */
package cn.talravo.module_home.di.component

import cn.talravo.module_home.di.module.DomainSelectModule
import cn.talravo.module_home.mvp.ui.activity.DomainSelectActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
 * This scope has to match the ActivityScope used by the module's providers.
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(DomainSelectModule::class))
interface DomainSelectComponent {
    fun inject(activity: DomainSelectActivity)
}
