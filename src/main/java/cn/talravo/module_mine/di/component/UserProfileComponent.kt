/*
 * Dagger component, scoped to one activity, that combines AppComponent with UserProfileModule to
 * inject UserProfileActivity.
 */
package cn.talravo.module_mine.di.component

import cn.talravo.module_mine.di.module.UserProfileModule
import cn.talravo.module_mine.mvp.ui.activity.UserProfileActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(UserProfileModule::class))
interface UserProfileComponent {
    fun inject(activity: UserProfileActivity)
}
