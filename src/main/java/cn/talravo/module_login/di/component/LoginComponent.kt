/*
 * Dagger component that injects LoginActivity, taking app-wide objects from AppComponent and the
 * view and model bindings from LoginModule within activity scope.
 */
package cn.talravo.module_login.di.component

import cn.talravo.module_login.di.module.LoginModule
import cn.talravo.module_login.mvp.ui.activity.LoginActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [LoginModule::class])
interface LoginComponent {
    fun inject(activity: LoginActivity)
}
