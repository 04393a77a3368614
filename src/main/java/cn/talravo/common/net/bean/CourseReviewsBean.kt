package cn.talravo.common.net.bean

/**
 * 课程评论
 */
data class CourseReviewsBean(
    val id: Int = 0,
    val avatar: String = "",
    val username: String = "",
    /** 评论时间（秒） */
    val createtime: Long = 0,
    val content: String = ""
)
