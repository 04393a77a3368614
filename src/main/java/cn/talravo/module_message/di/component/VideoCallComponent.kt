/*
 * Dagger graph for VideoCallActivity that joins VideoCallModule with the bindings AppComponent
 * exposes, under ActivityScope.
 */
package cn.talravo.module_message.di.component

import cn.talravo.module_message.di.module.VideoCallModule
import cn.talravo.module_message.mvp.ui.activity.VideoCallActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = arrayOf(VideoCallModule::class), dependencies = arrayOf(AppComponent::class))
interface VideoCallComponent {
    fun inject(activity: VideoCallActivity);
}
