/*
 * Dagger graph for ChatActivity that joins ChatModule with the bindings AppComponent exposes,
 * under ActivityScope.
 */
package cn.talravo.module_message.di.component

import cn.talravo.module_message.di.module.ChatModule
import cn.talravo.module_message.mvp.ui.activity.ChatActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = arrayOf(ChatModule::class), dependencies = arrayOf(AppComponent::class))
interface ChatComponent {
    fun inject(activity: ChatActivity);
}
