/*
 * Dagger component that injects QuickRegisterActivity, taking app-wide objects from AppComponent
 * and the view and model bindings from QuickRegisterModule within activity scope.
 */
package cn.talravo.module_login.di.component

import cn.talravo.module_login.di.module.QuickRegisterModule
import cn.talravo.module_login.mvp.ui.activity.QuickRegisterActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [QuickRegisterModule::class])
interface QuickRegisterComponent {
    fun inject(activity: QuickRegisterActivity)
}
