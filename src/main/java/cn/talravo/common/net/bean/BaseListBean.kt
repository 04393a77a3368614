package cn.talravo.common.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 分页列表：list 与总页数、总条数
 */
data class BaseListBean<T>(
    val list: MutableList<T> = mutableListOf(),
    @SerializedName(value = "total_page", alternate = ["totalPage"])
    val totalPage: Int = 0,
    @SerializedName(value = "total_count", alternate = ["totalCount"])
    val totalCount: Int = 0
)
