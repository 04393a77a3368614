/*
 * A Dagger component that depends on AppComponent and DisseminationCourceDetailModule to supply
 * its activity.
 */
package cn.talravo.module_home.di.component

import cn.talravo.module_home.di.module.DisseminationCourceDetailModule
import cn.talravo.module_home.mvp.ui.activity.DisseminationCourceDetailActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
 * ActivityScope must match the scope on the module's providers, or Dagger rejects the graph.
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(DisseminationCourceDetailModule::class))
interface DisseminationCourceDetailComponent {
    /**
     * Fills the activity's injected fields.
     */
    fun inject(activity: DisseminationCourceDetailActivity)
}
