/*
 * A Dagger component that builds on AppComponent and QuickAnswerModule to inject
 * QuickAnswerActivity.
 */
package cn.talravo.module_home.di.component

import cn.talravo.module_home.di.module.QuickAnswerModule
import cn.talravo.module_home.mvp.ui.activity.QuickAnswerActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
 * This scope has to match the ActivityScope on the module's providers.
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(QuickAnswerModule::class))
interface QuickAnswerComponent {
    fun inject(activity: QuickAnswerActivity)
}
