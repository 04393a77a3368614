/*
 * Activity-scoped Dagger component that draws on AppComponent and PublishArticleModule to supply
 * PublishArticleActivity's injected dependencies.
 */
package cn.talravo.module_mine.di.component

import cn.talravo.module_mine.di.module.PublishArticleModule
import cn.talravo.module_mine.mvp.ui.activity.PublishArticleActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(PublishArticleModule::class))
interface PublishArticleComponent {
    fun inject(activity: PublishArticleActivity)
}
