package cn.talravo.common.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 钱包：余额与资金记录
 */
data class RechargeBean(
    val amount: String = "",
    @SerializedName(value = "log_list", alternate = ["logList"])
    val logList: List<LogListBean> = emptyList(),
    @SerializedName(value = "total_page", alternate = ["totalPage"])
    val totalPage: Int = 0
) {

    /**
     * 资金记录；before / after 为变动前后的余额
     */
    data class LogListBean(
        val id: Int = 0,
        val memo: String = "",
        /** 时间（秒） */
        val createtime: Long = 0,
        val before: String = "",
        val after: String = "",
        val money: String = ""
    )
}
