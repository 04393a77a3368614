/*
 * Dagger component that injects ModifyPhoneActivity, taking app-wide objects from AppComponent and
 * the view and model bindings from ModifyPhoneModule within activity scope.
 */
package cn.talravo.module_login.di.component

import cn.talravo.module_login.di.module.ModifyPhoneModule
import cn.talravo.module_login.mvp.ui.activity.ModifyPhoneActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ModifyPhoneModule::class])
interface ModifyPhoneComponent {
    fun inject(activity: ModifyPhoneActivity)
}
