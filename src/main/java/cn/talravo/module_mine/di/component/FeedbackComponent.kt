/*
 * Activity-scoped Dagger component that uses AppComponent and FeedbackModule to supply the
 * injected members of FeedbackActivity.
 */
package cn.talravo.module_mine.di.component

import cn.talravo.module_mine.di.module.FeedbackModule
import cn.talravo.module_mine.mvp.ui.activity.FeedbackActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(FeedbackModule::class))
interface FeedbackComponent {
    fun inject(activity: FeedbackActivity)
}
