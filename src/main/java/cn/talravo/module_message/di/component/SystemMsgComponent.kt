/*
 * Dagger graph for SystemMsgActivity that joins SystemMsgModule with the bindings AppComponent
 * exposes, under ActivityScope.
 */
package cn.talravo.module_message.di.component

import cn.talravo.module_message.di.module.SystemMsgModule
import cn.talravo.module_message.mvp.ui.activity.SystemMsgActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = arrayOf(SystemMsgModule::class), dependencies = arrayOf(AppComponent::class))
interface SystemMsgComponent {
    fun inject(activity: SystemMsgActivity);
}
