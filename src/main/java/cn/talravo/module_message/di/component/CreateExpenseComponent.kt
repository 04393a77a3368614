/*
 * Dagger graph for CreateExpenseActivity that joins CreateExpenseModule with the bindings
 * AppComponent exposes, under ActivityScope.
 */
package cn.talravo.module_message.di.component

import cn.talravo.module_message.di.module.CreateExpenseModule
import cn.talravo.module_message.mvp.ui.activity.CreateExpenseActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = arrayOf(CreateExpenseModule::class), dependencies = arrayOf(AppComponent::class))
interface CreateExpenseComponent {
    fun inject(activity: CreateExpenseActivity);
}
