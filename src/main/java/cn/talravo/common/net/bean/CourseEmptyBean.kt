package cn.talravo.common.net.bean

/**
 * 无直播/课程时展示的页面，content 为 HTML
 */
data class CourseEmptyBean(
    val content: String = ""
)
