package cn.talravo.common.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 律师文章
 */
data class ArticleBean(
    val id: Int = 0,
    /** "1" 可见，"0" 隐藏 */
    var status: String = "1",
    val title: String = "",
    /** 文章内容 */
    val desc: String = "",
    /** 封面路径 */
    val image: String = "",
    /** 分类 id */
    @SerializedName(value = "type", alternate = ["type_id"])
    val type: String = "",
    @SerializedName(value = "type_text", alternate = ["typeText"])
    val typeText: String = ""
) : Serializable
