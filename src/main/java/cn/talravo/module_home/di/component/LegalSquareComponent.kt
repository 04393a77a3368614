/*
 * A Dagger component that builds on AppComponent and LegalSquareModule to inject
 * LegalSquareActivity.
 */
package cn.talravo.module_home.di.component

import cn.talravo.module_home.di.module.LegalSquareModule
import cn.talravo.module_home.mvp.ui.activity.LegalSquareActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
 * This scope has to match the ActivityScope on the module's providers.
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(LegalSquareModule::class))
interface LegalSquareComponent {
    fun inject(activity: LegalSquareActivity)
}
