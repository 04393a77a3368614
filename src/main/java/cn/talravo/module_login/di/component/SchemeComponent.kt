/*
 * Dagger component that injects SchemeActivity, taking app-wide objects from AppComponent and the
 * view and model bindings from SchemeModule within activity scope.
 */
package cn.talravo.module_login.di.component

import cn.talravo.module_login.di.module.SchemeModule
import cn.talravo.module_login.mvp.ui.activity.SchemeActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [SchemeModule::class])
interface SchemeComponent {
    fun inject(activity: SchemeActivity)
}
