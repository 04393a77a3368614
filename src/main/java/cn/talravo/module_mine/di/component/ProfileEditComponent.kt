/*
 * Dagger component, scoped to one activity, that combines AppComponent with ProfileEditModule to
 * inject ProfileEditActivity.
 */
package cn.talravo.module_mine.di.component

import cn.talravo.module_mine.di.module.ProfileEditModule
import cn.talravo.module_mine.mvp.ui.activity.ProfileEditActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ProfileEditModule::class))
interface ProfileEditComponent {
    fun inject(activity: ProfileEditActivity)
}
