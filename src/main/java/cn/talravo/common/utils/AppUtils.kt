/*
 * Stores the time of the last permission refusal in preferences. recordRefuseTime writes that
 * time, and canRequestPermission compares it with the limit.
 */
package cn.talravo.common.utils

import cn.talravo.common.constant.AppConstant

import com.blankj.utilcode.util.SPUtils

class AppUtils {
    companion object {
        /**
         * 是否可以申请权限, 约两天内不允许再次申请
         */
        fun canRequestPermission(): Boolean {
            // A missing entry reads as 0, so a permission that was never refused always passes the
            // check.
            val lastRequestTime = SPUtils.getInstance(AppConstant.SP_STATUS)
                .getLong(AppConstant.LAST_REFUSE_TIME, 0)
            return System.currentTimeMillis() - lastRequestTime >= AppConstant.PERMISSIONG_REQUEST_LIMIT
        }

        fun recordRefuseTime() {
            SPUtils.getInstance(AppConstant.SP_STATUS)
                .put(AppConstant.LAST_REFUSE_TIME, System.currentTimeMillis())
        }
    }
}
