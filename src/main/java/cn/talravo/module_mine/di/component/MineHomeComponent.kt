/*
 * Fragment-scoped Dagger component that uses AppComponent and MineHomeModule to fill
 * MineHomeFragment's injected members.
 */
package cn.talravo.module_mine.di.component

import cn.talravo.module_mine.di.module.MineHomeModule
import cn.talravo.module_mine.mvp.ui.fragment.MineHomeFragment

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope

import dagger.Component

@FragmentScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(MineHomeModule::class))
interface MineHomeComponent {
    fun inject(fragment: MineHomeFragment)
}
