/*
 * Dagger component, scoped to one activity, that draws on AppComponent and ArticleManageModule to
 * fill ArticleManageActivity's injected members.
 */
package cn.talravo.module_mine.di.component

import cn.talravo.module_mine.di.module.ArticleManageModule
import cn.talravo.module_mine.mvp.ui.activity.ArticleManageActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ArticleManageModule::class))
interface ArticleManageComponent {
    fun inject(activity: ArticleManageActivity)
}
