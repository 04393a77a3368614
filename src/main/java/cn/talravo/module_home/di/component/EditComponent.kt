/*
 * A Dagger component that combines AppComponent with EditModule to inject one activity.
 */
package cn.talravo.module_home.di.component

import cn.talravo.module_home.di.module.EditModule
import cn.talravo.module_home.mvp.ui.activity.EditActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
 * It must carry the same scope as the module's providers.
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(EditModule::class))
interface EditComponent {
    fun inject(activity: EditActivity)
}
