package cn.talravo.common.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 图文咨询
 */
data class GraphicConsultationBean(
    val id: Int = 0,
    val avatar: String = "",
    val nickname: String = "",
    /** 发布时间（秒） */
    @SerializedName(value = "create_time", alternate = ["createTime"])
    val createTime: Long = 0,
    @SerializedName(value = "category_name", alternate = ["categoryName"])
    val categoryName: String = "",
    val title: String = "",
    /** HTML */
    val content: String = "",
    val cover: String = "",
    val comments: List<ConsulationCommentBean> = emptyList(),
    /** 图片路径，逗号分隔 */
    val images: String? = null
) : Serializable
