/*
 * Companion constants: success code 1 and three base URLs, where APP_DOMAIN equals
 * APP_BASE_DOMAIN.
 */
package cn.talravo.common.net.api

/**
 * 网络常量数据
 */
interface Api{
    companion object {
        const val RequestSuccess =1
        const val APP_DOMAIN = "https://app.service.example/"
        const val APP_OOS_DOMAIN = "https://files.service.example"
        const val APP_BASE_DOMAIN = "https://app.service.example/"
    }
}
