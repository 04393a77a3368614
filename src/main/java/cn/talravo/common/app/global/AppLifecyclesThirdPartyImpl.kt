/*
 * Sets up third-party libraries when the application is created: the KTX helper, MMKV storage, the
 * image loader, and then analytics setup chosen by a stored first-open flag.
 */
package cn.talravo.common.app.global

import android.app.Application
import android.content.Context

import cn.talravo.common.constant.AppConstant
import cn.talravo.common.utils.UmengHelper

import com.blankj.utilcode.util.SPUtils
import com.hjq.image.ImageLoader
import com.jess.arms.base.delegate.AppLifecycles
import com.lxj.androidktx.AndroidKTX
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure

class AppLifecyclesThirdPartyImpl : AppLifecycles {
    override fun attachBaseContext(base: Context) {}
    override fun onCreate(application: Application) {
        AndroidKTX.init(application, false, "androidktx-lawyer", "androidktx-lawyer")

        val dir = MMKV.initialize(application)
        println("mmkv root: $dir")

        ImageLoader.init(application)

        val sp = SPUtils.getInstance(AppConstant.SP_STATUS)
        // A missing flag counts as a first open, so a fresh install takes the preInit branch; this
        // class only reads the flag and never writes it.
        val firstOpen = sp.getBoolean(AppConstant.KEY_FIRST_OPEN, true)
        if (firstOpen) {
            UMConfigure.preInit(application, "YOUR_UMENG_APP_KEY", "UMENG")
        } else {
            UmengHelper.initUmeng(application)
        }
    }

    override fun onTerminate(application: Application) {}
}
