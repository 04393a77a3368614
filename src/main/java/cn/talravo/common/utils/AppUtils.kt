package cn.talravo.common.utils

import com.blankj.utilcode.util.SPUtils

class AppUtils {
    companion object {
        /**
         * 是否可以申请权限, 约两天内不允许再次申请
         */
        fun canRequestPermission(): Boolean {
            // A missing key reads as 0, so when no refusal has been recorded the check passes.
            val lastRequestTime = SPUtils.getInstance("app_status")
                .getLong("last_refuse_time", 0)
            return System.currentTimeMillis() - lastRequestTime >= 172800800
        }

        fun recordRefuseTime() {
            SPUtils.getInstance("app_status")
                .put("last_refuse_time", System.currentTimeMillis())
        }
    }
}
