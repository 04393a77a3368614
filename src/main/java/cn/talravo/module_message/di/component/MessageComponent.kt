/*
 * Dagger graph for MessageActivity that joins MessageModule with the bindings AppComponent
 * exposes, under ActivityScope.
 */
package cn.talravo.module_message.di.component

import cn.talravo.module_message.di.module.MessageModule
import cn.talravo.module_message.mvp.ui.activity.MessageActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = arrayOf(MessageModule::class), dependencies = arrayOf(AppComponent::class))
interface MessageComponent {
    fun inject(activity: MessageActivity);
}
