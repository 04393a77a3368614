/*
 * A node in the region tree; children holds the next level and defaults to null, and the picker
 * shows name.
 */
package cn.talravo.common.net.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 * 省市区（assets/area.json），children 为下一级
 */
data class AreaBean(
    val id: Int = 0,
    val name: String = "",
    val children: List<AreaBean>? = null
) : IPickerViewData {
    override fun getPickerViewText(): String = name
}
