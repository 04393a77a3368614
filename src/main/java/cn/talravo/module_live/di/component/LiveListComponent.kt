/*
 * Activity-scoped Dagger component for LiveListActivity, combining LiveListModule with the
 * bindings AppComponent exposes.
 */
package cn.talravo.module_live.di.component

import cn.talravo.module_live.di.module.LiveListModule
import cn.talravo.module_live.mvp.ui.activity.LiveListActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [LiveListModule::class], dependencies = [AppComponent::class])
interface LiveListComponent {

    fun inject(activity: LiveListActivity)

}
