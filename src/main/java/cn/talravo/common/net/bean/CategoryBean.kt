package cn.talravo.common.net.bean

import java.io.Serializable

/**
 * 分类（擅长领域、咨询套餐、问答分类）；checked 只是界面选中状态
 */
data class CategoryBean(
    val id: Int = 0,
    val name: String = "",
    val image: String = "",
    var checked: Boolean = false
) : Serializable
