/*
 * Activity-scoped Dagger component for LiveActivity, combining LiveModule with the bindings
 * AppComponent exposes.
 */
package cn.talravo.module_live.di.component

import cn.talravo.module_live.di.module.LiveModule
import cn.talravo.module_live.mvp.ui.activity.LiveActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [LiveModule::class], dependencies = [AppComponent::class])
interface LiveComponent {

    fun inject(activity: LiveActivity)

}
