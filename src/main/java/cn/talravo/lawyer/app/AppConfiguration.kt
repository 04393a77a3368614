/*
 * Hooks the app into the framework's configuration module. Global options and activity and
 * fragment callbacks are left untouched, and only one app-lifecycle handler is registered.
 */
package cn.talravo.lawyer.app

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import cn.talravo.lawyer.app.global.AppLifecyclesImpl

import com.jess.arms.base.delegate.AppLifecycles
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.integration.ConfigModule

class AppConfiguration : ConfigModule {
    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
    }

    /**
     * Adds a new AppLifecyclesImpl to the list the framework passes in. It is the only callback
     * this module contributes.
     */
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        //向框架注册一些app的生命周期的事件
        lifecycles.add(AppLifecyclesImpl())
    }

    override fun injectActivityLifecycle(context: Context, lifecycles: MutableList<Application.ActivityLifecycleCallbacks>) {
    }

    override fun injectFragmentLifecycle(context: Context, lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>) {
    }
}
