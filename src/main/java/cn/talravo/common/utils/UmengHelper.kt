/*
 * Initializes the Umeng SDK with the application context and registers the device for push. It
 * logs the returned device token, or the error code and description on failure.
 */
package cn.talravo.common.utils

import android.content.Context
import cn.talravo.common.app.mlog
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent

class UmengHelper {

    companion object {

        fun initUmeng(context: Context) {
            //友盟推送
            UMConfigure.init(
                context.applicationContext, "YOUR_UMENG_APPKEY",
                "UMENG", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET"
            )
            val agent = PushAgent.getInstance(context.applicationContext)
            // The result is only logged; no token is stored or returned to callers.
            agent.register(object : IUmengRegisterCallback {
                override fun onSuccess(deviceToken: String?) {
                    mlog("umeng: $deviceToken")
                }

                override fun onFailure(errCode: String?, errDesc: String?) {
                    mlog("fail $errCode $errDesc")
                }

            })
        }
    }
}
