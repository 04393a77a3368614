package cn.talravo.common.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 普法课程
 */
data class CourseBean(
    val id: Int = 0,
    val name: String = "",
    val desc: String = "",
    val image: String = "",
    @SerializedName(value = "video_url", alternate = ["videoUrl"])
    val videoUrl: String = "",
    @SerializedName(value = "start_time_text", alternate = ["startTimeText"])
    val startTimeText: String = ""
) : Serializable
