/*
 * An article category that a picker view lists by its name.
 */
package cn.talravo.common.net.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 * 文章分类
 */
data class ArticleTypeBean(
    val id: Int = 0,
    val name: String = ""
) : IPickerViewData {
    override fun getPickerViewText(): String = name
}
