/*
 * Dagger graph for MessageMainActivity that joins MessageMainModule with the bindings AppComponent
 * exposes, under ActivityScope.
 */
package cn.talravo.module_message.di.component

import cn.talravo.module_message.di.module.MessageMainModule
import cn.talravo.module_message.mvp.ui.activity.MessageMainActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = arrayOf(MessageMainModule::class), dependencies = arrayOf(AppComponent::class))
interface MessageMainComponent {
    fun inject(activity: MessageMainActivity);
}
