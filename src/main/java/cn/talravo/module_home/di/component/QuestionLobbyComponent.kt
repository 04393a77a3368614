/*
 * A Dagger component that builds on AppComponent and QuestionLobbyModule to inject
 * QuestionLobbyActivity.
 */
package cn.talravo.module_home.di.component

import cn.talravo.module_home.di.module.QuestionLobbyModule
import cn.talravo.module_home.mvp.ui.activity.QuestionLobbyActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
 * This scope must agree with the module's ActivityScope providers.
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(QuestionLobbyModule::class))
interface QuestionLobbyComponent {
    fun inject(activity: QuestionLobbyActivity)
}
