package cn.talravo.common.net.bean

/**
 * 腾讯云 IM 用户签名
 */
data class TencentUserSignatureBean(
    val sig: String = ""
)
