/*
 * Activity-scoped Dagger component for LiveCaptureActivity, combining LiveCaptureModule with the
 * bindings AppComponent exposes.
 */
package cn.talravo.module_live.di.component

import cn.talravo.module_live.di.module.LiveCaptureModule
import cn.talravo.module_live.mvp.ui.activity.LiveCaptureActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [LiveCaptureModule::class], dependencies = [AppComponent::class])
interface LiveCaptureComponent {

    fun inject(activity: LiveCaptureActivity)

}
