/*
 * Binds each CourseBean into a dissemination row. It loads the cover from the image path after a
 * fixed base address into a rounded view, then sets the name as title and desc as description.
 */
package cn.talravo.module_home.mvp.ui.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import cn.talravo.common.app.roundedImage
import cn.talravo.common.net.bean.CourseBean
import cn.talravo.module_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LawDisseminationAdapter(data: MutableList<CourseBean>) : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_law_dissemination, data) {
    override fun convert(helper: BaseViewHolder, item: CourseBean) {
        // 10 is passed as the rounding argument; the image value is joined to the base address
        // without a fallback.
        helper.getView<ImageView>(R.id.iv_img).roundedImage("http://app.legalhub.example/" + item.image, 10)
        helper.getView<AppCompatTextView>(R.id.tv_title).text = item.name
        helper.getView<AppCompatTextView>(R.id.tv_desc).text = item.desc

    }
}
