/*
 * Dagger graph for CommentListActivity that joins CommentListModule with the bindings AppComponent
 * exposes, under ActivityScope.
 */
package cn.talravo.module_message.di.component

import cn.talravo.module_message.di.module.CommentListModule
import cn.talravo.module_message.mvp.ui.activity.CommentListActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = arrayOf(CommentListModule::class), dependencies = arrayOf(AppComponent::class))
interface CommentListComponent {
    fun inject(activity: CommentListActivity);
}
