/*
 * Dagger component for the open-live screen; it combines OpenLiveModule with bindings from the
 * app-wide AppComponent and injects them into OpenLiveActivity.
 */
package cn.talravo.module_live.di.component

import cn.talravo.module_live.di.module.OpenLiveModule
import cn.talravo.module_live.mvp.ui.activity.OpenLiveActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = arrayOf(OpenLiveModule::class), dependencies = arrayOf(AppComponent::class))
interface OpenLiveComponent {
    fun inject(activity: OpenLiveActivity)
}
