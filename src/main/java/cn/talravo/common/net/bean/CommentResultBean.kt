package cn.talravo.common.net.bean

/**
 * 发表评论的结果（新评论）
 */
data class CommentResultBean(
    val id: Int = 0,
    val content: String = ""
)
