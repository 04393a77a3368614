package cn.talravo.common.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 订单详情（订单列表、案件广场、订单详情页共用）
 */
data class OrderDetailBean(
    val id: Int = 0,
    @SerializedName(value = "order_no", alternate = ["orderNo"])
    val orderNo: String = "",
    /** 下单用户 id */
    @SerializedName(value = "u_id", alternate = ["uId"])
    val uId: Int = 0,
    /** "1" / "2" */
    @SerializedName(value = "order_type", alternate = ["orderType"])
    val orderType: String = "",
    /** 0 邀请中，1 咨询中，2 已完成，3 已失效 */
    @SerializedName(value = "order_status", alternate = ["orderStatus"])
    val orderStatus: Int = 0,
    @SerializedName(value = "order_status_text", alternate = ["orderStatusText"])
    val orderStatusText: String = "",
    val avatar: String = "",
    val username: String = "",
    val nickname: String = "",
    @SerializedName(value = "order_attrs", alternate = ["orderAttrs"])
    val orderAttrs: List<OrderAttrBean> = emptyList(),
    @SerializedName(value = "order_paid", alternate = ["orderPaid"])
    val orderPaid: String = "",
    @SerializedName(value = "create_time", alternate = ["createTime"])
    val createTime: String = "",
    /** 结束时间（秒） */
    @SerializedName(value = "end_time", alternate = ["endTime"])
    val endTime: Long = 0
) : Serializable {

    /**
     * 订单属性：名称与值
     */
    data class OrderAttrBean(
        val name: String = "",
        val value: String = ""
    ) : Serializable
}
