package cn.talravo.common.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 订单聊天
 */
data class ChatBean(
    /** 对方（用户）id */
    @SerializedName(value = "user_id", alternate = ["userId"])
    val userId: Int = 0,
    @SerializedName(value = "order_id", alternate = ["orderId"])
    val orderId: String = "",
    /** 1 / 2 */
    @SerializedName(value = "order_type", alternate = ["orderType"])
    val orderType: Int = 0,
    /** >= 2 可语音，>= 3 可视频 */
    @SerializedName(value = "order_service", alternate = ["orderService"])
    val orderService: Int = 0
) : Serializable
