/*
 * Parses the nested area list in the bundled area.json asset into three parallel lists for a
 * three-level picker. loadLocalJson fills the lists, and the getters return the same mutable
 * lists, so they stay empty until it runs. Index i of the first level matches index i of the
 * second and third levels. Index j inside second-level list i matches index j inside third-level
 * list i.
 */
package cn.talravo.common.utils

import android.content.Context
import cn.talravo.common.net.bean.AreaBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AreaUtils constructor(val context: Context){
    var regionBeans: List<AreaBean>? = null
    val option1Items: MutableList<AreaBean> = mutableListOf()
    val option2Items: MutableList<MutableList<AreaBean>> = mutableListOf()
    val option3Items: MutableList<MutableList<MutableList<AreaBean>>> = mutableListOf()

    /**
     * 获取第一级
     */
    fun getOptionOne(): List<AreaBean> {
        return option1Items
    }

    /**
     * 获取第二级
     */
    fun getOptionTwo(): List<MutableList<AreaBean>> {
        return option2Items
    }

    /**
     * 获取第三级
     */
    fun getOptionThree(): List<MutableList<MutableList<AreaBean>>> {
        return option3Items
    }

    /**
     * Each call appends without clearing, so a second call duplicates every entry. If parsing
     * yields null, all lists stay empty.
     */
    fun loadLocalJson() {
        val json = GetJsonDataUtil().getJson(context, "area.json")
        val listType = object : TypeToken<List<AreaBean>>(){}.type
        regionBeans = Gson().fromJson(json, listType)

        regionBeans?.let {
            it.forEach {
                option1Items.add(it)
                //是否有第二级
                val optionTwoItem = mutableListOf<AreaBean>()
                val optionThreeItem = mutableListOf<MutableList<AreaBean>>()
                // Empty lists are added even when an area has no children, which keeps the indices
                // aligned across levels.
                option2Items.add(optionTwoItem)
                option3Items.add(optionThreeItem)
                val children: List<AreaBean>? = it.children
                if (children != null) {
                    children.forEach {
                        optionTwoItem.add(it)
                        //是否有第三级
                        val optionThreeItems: MutableList<AreaBean> = mutableListOf()
                        val optionThreeItemChildren: List<AreaBean>? = it.children
                        // For example, an area with two children gives option2Items[i] two entries
                        // and option3Items[i] two inner lists, one for each child.
                        optionThreeItem.add(optionThreeItems)
                        if (optionThreeItemChildren != null) {
                            optionThreeItemChildren.forEach {
                                optionThreeItems.add(it)
                            }
                        }
                    }
                }
            }
        }
    }
}
