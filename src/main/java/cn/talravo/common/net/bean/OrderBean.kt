package cn.talravo.common.net.bean

import java.io.Serializable

/**
 * 订单消息列表的行（列表尚未绑定任何字段）
 */
data class OrderBean(
    val id: Int = 0
) : Serializable
