package cn.talravo.module_home.di.component

import cn.talravo.module_home.di.module.HomeModule
import cn.talravo.module_home.mvp.ui.fragment.HomeFragment

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
 * ActivityScope, not FragmentScope, because HomeModel and HomePresenter are ActivityScope; the
 * two must agree.
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(HomeModule::class))
interface HomeComponent {
    fun inject(fragment: HomeFragment)
}
