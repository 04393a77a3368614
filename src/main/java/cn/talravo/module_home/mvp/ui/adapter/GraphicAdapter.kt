/*
 * Loads each string item as a path under a fixed base address into a rounded image with radius
 * argument 10.
 */
package cn.talravo.module_home.mvp.ui.adapter

import android.widget.ImageView
import cn.talravo.common.app.roundedImage
import cn.talravo.module_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GraphicAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_graphic, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<ImageView>(R.id.iv_graphic).roundedImage("http://app.legalhub.example/$item", 10)
    }
}
