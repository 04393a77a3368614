/*
 * Dagger component that injects SplashActivity, taking app-wide objects from AppComponent and the
 * view and model bindings from SplashModule within activity scope.
 */
package cn.talravo.module_login.di.component

import cn.talravo.module_login.di.module.SplashModule
import cn.talravo.module_login.mvp.ui.activity.SplashActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [SplashModule::class])
interface SplashComponent {
    fun inject(activity: SplashActivity)
}
