package cn.talravo.common.net.bean

/**
 * 重新拉取的咨询评论
 */
data class CommentRefreshBean(
    val comments: List<ConsulationCommentBean> = emptyList()
)
