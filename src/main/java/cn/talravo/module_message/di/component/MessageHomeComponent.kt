/*
 * Dagger graph for MessageHomeFragment that joins MessageHomeModule with AppComponent bindings,
 * under FragmentScope to match that module's providers.
 */
package cn.talravo.module_message.di.component

import cn.talravo.module_message.di.module.MessageHomeModule
import cn.talravo.module_message.mvp.ui.fragment.MessageHomeFragment

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope

import dagger.Component

@FragmentScope
@Component(modules = arrayOf(MessageHomeModule::class), dependencies = arrayOf(AppComponent::class))
interface MessageHomeComponent {
    fun inject(fragment: MessageHomeFragment);
}
