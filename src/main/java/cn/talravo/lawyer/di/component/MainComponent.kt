/*
 * Dagger component scoped to one activity that injects MainActivity from MainModule's bindings
 * plus the objects AppComponent exposes.
 */
package cn.talravo.lawyer.di.component

import cn.talravo.lawyer.di.module.MainModule
import cn.talravo.lawyer.mvp.ui.activity.MainActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [MainModule::class], dependencies = [AppComponent::class])
interface MainComponent {

    fun inject(activity: MainActivity)

}
