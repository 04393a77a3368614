package cn.talravo.lawyer.app.global

import android.app.Application
import android.content.Context

import com.jess.arms.base.delegate.AppLifecycles
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.config.GeneralConfig
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs

/**
 * The app's own start-up: the IM kit is set up here, before Splash and Login log in to it.
 */
class AppLifecyclesImpl : AppLifecycles {
    override fun attachBaseContext(base: Context) {}

    override fun onCreate(application: Application) {
        val configs = TUIKitConfigs.getConfigs().setGeneralConfig(GeneralConfig().apply { sdkAppId = SDK_APP_ID })
        TUIKit.init(application, SDK_APP_ID, configs)
    }

    override fun onTerminate(application: Application) {}

    companion object {
        /** 腾讯云 IM/TRTC SDKAppID, the one the call screens log in with */
        const val SDK_APP_ID = 1400321741
    }
}
