package cn.talravo.common.net.bean

/**
 * 隐私协议 / 用户协议，content 为 HTML
 */
data class SchemeBean(
    val content: String = ""
)
