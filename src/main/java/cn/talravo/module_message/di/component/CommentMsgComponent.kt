/*
 * Dagger graph for CommentMsgActivity that joins CommentMsgModule with the bindings AppComponent
 * exposes, under ActivityScope.
 */
package cn.talravo.module_message.di.component

import cn.talravo.module_message.di.module.CommentMsgModule
import cn.talravo.module_message.mvp.ui.activity.CommentMsgActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = arrayOf(CommentMsgModule::class), dependencies = arrayOf(AppComponent::class))
interface CommentMsgComponent {
    fun inject(activity: CommentMsgActivity);
}
