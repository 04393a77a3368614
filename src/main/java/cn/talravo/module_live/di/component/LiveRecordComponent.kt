/*
 * Activity-scoped Dagger component for LiveRecordActivity, combining LiveRecordModule with the
 * bindings AppComponent exposes.
 */
package cn.talravo.module_live.di.component

import cn.talravo.module_live.di.module.LiveRecordModule
import cn.talravo.module_live.mvp.ui.activity.LiveRecordActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [LiveRecordModule::class], dependencies = [AppComponent::class])
interface LiveRecordComponent {

    fun inject(activity: LiveRecordActivity)

}
