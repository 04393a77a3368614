/*
 * Forces a logout: clears the stored token and signature, logs out of the IM SDK, opens the login
 * route when the app is in the foreground, then finishes every tracked activity.
 */
package cn.talravo.common.app.utils

import cn.talravo.common.user.SignatureManager
import cn.talravo.common.user.UserManager

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.integration.AppManager
import com.lxj.androidktx.AndroidKTX
import com.tamsiree.rxkit.RxAppTool
import com.tencent.imsdk.TIMManager

class ActivityUtils {
    companion object {
        fun goLoginActivity() {
            UserManager.clearToken()
            SignatureManager.clear()
            TIMManager.getInstance().logout(null)
            if (RxAppTool.isAppForeground(AndroidKTX.context)) {
                ARouter.getInstance()
                    .build("/login/login")
                    .navigation()
            }
            AppManager.getAppManager().killAll()
        }
    }
}
