package cn.talravo.common.net.bean

/**
 * 未读数
 */
data class UnreadCountBean(
    val count: Int = 0
)
