package cn.talravo.common.app.global

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import cn.talravo.common.net.api.Api

import com.jess.arms.base.delegate.AppLifecycles
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.integration.ConfigModule

/**
 * Common framework config: the base URL (Api.APP_DOMAIN, or the system property talravo.base.url), the http
 * handler that adds the token, the error listener, and the third-party and ARouter start-up, before the app's own.
 */
class GlobalConfiguration : ConfigModule {
    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
        builder.baseurl(System.getProperty("talravo.base.url") ?: Api.APP_DOMAIN)
            .globalHttpHandler(GlobalHttpHandlerImpl())
            .responseErrorListener(ResponseErrorListenerImpl())
    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        lifecycles.add(AppLifecyclesThirdPartyImpl())
        lifecycles.add(AppArouterLifecyclesImpl())
    }

    override fun injectActivityLifecycle(context: Context, lifecycles: MutableList<Application.ActivityLifecycleCallbacks>) {
    }

    override fun injectFragmentLifecycle(context: Context, lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>) {
    }
}
