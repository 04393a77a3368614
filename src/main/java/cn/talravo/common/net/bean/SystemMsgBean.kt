package cn.talravo.common.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 系统通知
 */
data class SystemMsgBean(
    val id: Int = 0,
    val title: String = "",
    val content: String = "",
    /** 时间（秒） */
    val createtime: Long = 0,
    /** 1 已读 */
    @SerializedName(value = "is_read", alternate = ["isRead"])
    val isRead: Int = 0
)
