/*
 * Activity-scoped Dagger component for LiveRequestActivity, combining LiveRequestModule with the
 * bindings AppComponent exposes.
 */
package cn.talravo.module_live.di.component

import cn.talravo.module_live.di.module.LiveRequestModule
import cn.talravo.module_live.mvp.ui.activity.LiveRequestActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [LiveRequestModule::class], dependencies = [AppComponent::class])
interface LiveRequestComponent {

    fun inject(activity: LiveRequestActivity)

}
