package cn.talravo.common.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 分页列表：data 与当前页、最后一页、总条数
 */
data class PageListBean<T>(
    val data: MutableList<T> = mutableListOf(),
    @SerializedName(value = "current_page", alternate = ["currentPage"])
    val currentPage: Int = 0,
    @SerializedName(value = "last_page", alternate = ["lastPage"])
    val lastPage: Int = 0,
    val total: Int = 0
)
