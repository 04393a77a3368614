/*
 * Holds one live broadcast record read from JSON by Gson. Each SerializedName annotation maps a
 * snake_case key to a property, and properties without one use their own name as the key. Only the
 * four play addresses are var, so they can be reassigned after parsing. Serializable lets Java
 * serialization write out the whole record.
 */
package cn.talravo.common.net.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Some keys map to differently named properties, for example nickname becomes lawyerName and
 * user_number becomes audience. Timestamps are Long fields, and statuses and flags are Int codes,
 * each paired with a ready-made text field.
 */
data class LiveBean(
    val id: Int,
    val image: String,
    val avatar: String,
    val name: String,
    val desc: String,
    @SerializedName("im_group_id") val groupId: String,
    //推流地址
    @SerializedName("push_address") val pushAddress: String,
    @SerializedName("push_key") val pushKey: String,
    @SerializedName("play_address_rtmp") var playAddressRtmp: String,
    @SerializedName("play_address_flv") var playAddressFlv: String,
    @SerializedName("play_address_hls") var playAddressHls: String,
    @SerializedName("play_address_udp") var playAddressUdp: String,
    @SerializedName("video_url") val videoUrl: String,
    @SerializedName("start_time") val startTime: Long,
    @SerializedName("end_time") val endTime: Long,
    @SerializedName("content") val content: String,
    @SerializedName("createtime") val createtime: Long,
    @SerializedName("updatetime") val updatetime: Long,
    @SerializedName("lawyer_id") val lawyerId: Int,
    @SerializedName("nickname") val lawyerName: String,
    @SerializedName("username") val username: String,
    @SerializedName("user_number") val audience: Long,
    @SerializedName("live_status") val liveStatus: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("start_time_text") val startTimeText: String,
    @SerializedName("is_allow_live") val allowLive: Int,
    @SerializedName("is_allow_live_text") val allowLiveText: String,
    @SerializedName("end_time_text") val endTimeText: String,
    @SerializedName("live_status_text") val liveStatusText: String
) : Serializable
