/*
 * Dagger graph for SystemMessageFragment that joins SystemMessageModule with AppComponent
 * bindings, under FragmentScope to match that module's providers.
 */
package cn.talravo.module_message.di.component

import cn.talravo.module_message.di.module.SystemMessageModule
import cn.talravo.module_message.mvp.ui.fragment.SystemMessageFragment

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope

import dagger.Component

@FragmentScope
@Component(modules = arrayOf(SystemMessageModule::class), dependencies = arrayOf(AppComponent::class))
interface SystemMessageComponent {
    fun inject(fragment: SystemMessageFragment);
}
