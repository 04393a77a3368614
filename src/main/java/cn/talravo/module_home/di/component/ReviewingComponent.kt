/*
 * A Dagger component that builds on AppComponent and ReviewingModule to inject ReviewingActivity.
 */
package cn.talravo.module_home.di.component

import cn.talravo.module_home.di.module.ReviewingModule
import cn.talravo.module_home.mvp.ui.activity.ReviewingActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
 * This scope must match the ActivityScope on the module's providers.
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ReviewingModule::class))
interface ReviewingComponent {
    fun inject(activity: ReviewingActivity)
}
