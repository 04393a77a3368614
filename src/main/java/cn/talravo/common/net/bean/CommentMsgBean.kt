/*
 * Gson model for a comment notification, holding its read flag, time in seconds, sender as a
 * nested FromUserBean, and the consultation or article id it points to. Every key also accepts a
 * camelCase alternate.
 */
package cn.talravo.common.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 评论通知
 */
data class CommentMsgBean(
    val id: Int = 0,
    val title: String = "",
    val content: String = "",
    /** 时间（秒） */
    val createtime: Long = 0,
    /** 1 已读 */
    @SerializedName(value = "is_read", alternate = ["isRead"])
    val isRead: Int = 0,
    @SerializedName(value = "from_user", alternate = ["fromUser"])
    val fromUser: FromUserBean? = null,
    @SerializedName(value = "consultation_id", alternate = ["consultationId"])
    val consultationId: Int = 0,
    @SerializedName(value = "article_id", alternate = ["articleId"])
    val articleId: Int = 0
) {

    data class FromUserBean(
        val avatar: String = "",
        val nickname: String = ""
    )
}
