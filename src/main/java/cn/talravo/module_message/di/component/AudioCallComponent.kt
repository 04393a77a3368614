/*
 * Dagger graph for AudioCallActivity that joins AudioCallModule with the bindings AppComponent
 * exposes, under ActivityScope.
 */
package cn.talravo.module_message.di.component

import cn.talravo.module_message.di.module.AudioCallModule
import cn.talravo.module_message.mvp.ui.activity.AudioCallActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = arrayOf(AudioCallModule::class), dependencies = arrayOf(AppComponent::class))
interface AudioCallComponent {
    fun inject(activity: AudioCallActivity);
}
