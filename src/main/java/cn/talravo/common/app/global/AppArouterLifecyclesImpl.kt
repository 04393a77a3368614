/*
 * Plugs ARouter into the app lifecycle delegate: routing is initialised in onCreate, while attach
 * and terminate do nothing.
 */
package cn.talravo.common.app.global

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.delegate.AppLifecycles

class AppArouterLifecyclesImpl : AppLifecycles {
    override fun attachBaseContext(base: Context) {}
    override fun onCreate(application: Application) {
        ARouter.init(application)
    }

    override fun onTerminate(application: Application) {}
}
