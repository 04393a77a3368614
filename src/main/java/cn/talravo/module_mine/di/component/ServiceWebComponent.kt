/*
 * Activity-scoped Dagger component that combines AppComponent with ServiceWebModule and injects
 * the result into ServiceWebActivity.
 */
package cn.talravo.module_mine.di.component

import cn.talravo.module_mine.di.module.ServiceWebModule
import cn.talravo.module_mine.mvp.ui.activity.ServiceWebActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ServiceWebModule::class))
interface ServiceWebComponent {
    fun inject(activity: ServiceWebActivity)
}
