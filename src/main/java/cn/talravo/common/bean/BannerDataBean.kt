/*
 * Holds one banner image source as an optional path plus an optional resource id.
 */
package cn.talravo.common.bean

data class BannerDataBean(
    var path: String? = null,
    var res: Int? = null, // 图片资源id
)
