/*
 * A Dagger component that combines AppComponent and QuestionModule to inject a fragment.
 */
package cn.talravo.module_home.di.component

import cn.talravo.module_home.di.module.QuestionModule
import cn.talravo.module_home.mvp.ui.fragment.QuestionFragment

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope

import dagger.Component

/**
 * FragmentScope here matches the FragmentScope providers in QuestionModule.
 */
@FragmentScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(QuestionModule::class))
interface QuestionComponent {
    fun inject(fragment: QuestionFragment)
}
