package cn.talravo.common.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 版本信息
 */
data class VersionBean(
    val version: Int,
    val title: String,
    val explain: String,
    @SerializedName("download_url")
    val downloadUrl: String,
    @SerializedName("is_enforce")
    val enforce: Int = 0,
) {
    /** 是否强制更新 */
    val isEnforce
        get() = enforce == 1
}
