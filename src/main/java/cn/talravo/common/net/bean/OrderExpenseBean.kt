package cn.talravo.common.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 费用单
 */
data class OrderExpenseBean(
    val id: Int = 0,
    @SerializedName(value = "order_id", alternate = ["orderId"])
    val orderId: String = "",
    @SerializedName(value = "order_type", alternate = ["orderType"])
    val orderType: Int = 0,
    @SerializedName(value = "total_price", alternate = ["totalPrice"])
    val totalPrice: String = "",
    val duration: String = "",
    @SerializedName(value = "delivery_date", alternate = ["deliveryDate"])
    val deliveryDate: String = ""
) : Serializable
