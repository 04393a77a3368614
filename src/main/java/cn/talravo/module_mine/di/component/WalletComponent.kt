/*
 * Activity-scoped Dagger component that uses AppComponent and WalletModule to supply
 * WalletActivity's injected dependencies.
 */
package cn.talravo.module_mine.di.component

import cn.talravo.module_mine.di.module.WalletModule
import cn.talravo.module_mine.mvp.ui.activity.WalletActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(WalletModule::class))
interface WalletComponent {
    fun inject(activity: WalletActivity)
}
