/*
 * Activity-scoped Dagger component that combines AppComponent's bindings with
 * AccountSecurityModule and injects the result into AccountSecurityActivity through inject.
 */
package cn.talravo.module_mine.di.component

import cn.talravo.module_mine.di.module.AccountSecurityModule
import cn.talravo.module_mine.mvp.ui.activity.AccountSecurityActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(AccountSecurityModule::class))
interface AccountSecurityComponent {
    fun inject(activity: AccountSecurityActivity)
}
