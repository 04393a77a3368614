package cn.talravo.common.net.bean

import java.io.Serializable

/**
 * 律师主页里的文章
 */
data class LawyerArticleBean(
    val image: String = "",
    val title: String = "",
    val desc: String = ""
) : Serializable
