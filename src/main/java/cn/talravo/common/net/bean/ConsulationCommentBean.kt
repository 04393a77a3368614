/*
 * Serializable consultation comment that holds its author, the user replied to, a reply count,
 * time in seconds and its replies. The replies nest as children of the same type, so a thread
 * forms a tree. The nested user type is Serializable too, so the whole tree can be serialized.
 */
package cn.talravo.common.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 咨询评论；children 为对这条评论的回复
 */
data class ConsulationCommentBean(
    val id: Int = 0,
    val user: CommentUserBean? = null,
    /** 被回复的用户 */
    @SerializedName(value = "to_user", alternate = ["toUser"])
    val toUser: CommentUserBean? = null,
    @SerializedName(value = "to_comment_count", alternate = ["toCommentCount"])
    val toCommentCount: Int = 0,
    /** 评论时间（秒） */
    val createtime: Long = 0,
    val content: String = "",
    val children: List<ConsulationCommentBean> = emptyList()
) : Serializable {

    data class CommentUserBean(
        val avatar: String = "",
        val nickname: String = ""
    ) : Serializable
}
