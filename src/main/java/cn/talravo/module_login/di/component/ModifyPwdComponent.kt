/*
 * Dagger component that injects ModifyPwdActivity, taking app-wide objects from AppComponent and
 * the view and model bindings from ModifyPwdModule within activity scope.
 */
package cn.talravo.module_login.di.component

import cn.talravo.module_login.di.module.ModifyPwdModule
import cn.talravo.module_login.mvp.ui.activity.ModifyPwdActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ModifyPwdModule::class])
interface ModifyPwdComponent {
    fun inject(activity: ModifyPwdActivity)
}
