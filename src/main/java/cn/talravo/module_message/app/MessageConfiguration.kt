/*
 * Plugs this module into the MVPArms setup through ConfigModule hooks. Each hook gets a context
 * plus a builder or list to add to. Only the activity hook adds anything; the options, app and
 * fragment hooks stay empty.
 */
package cn.talravo.module_message.app

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import cn.talravo.module_message.app.global.TIMActivityLifecycleImpl

import com.jess.arms.base.delegate.AppLifecycles
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.integration.ConfigModule

class MessageConfiguration : ConfigModule{
    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {

    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
    }

    override fun injectActivityLifecycle(context: Context, lifecycles: MutableList<Application.ActivityLifecycleCallbacks>) {
        // Adding a TIMActivityLifecycleImpl here is what hands it to the framework's activity
        // lifecycle callbacks.
        lifecycles.add(TIMActivityLifecycleImpl())
    }

    override fun injectFragmentLifecycle(context: Context, lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>) {

    }


}
