/*
 * Binds LawyerServiceBean entries into home_item_service rows: the icon is loaded as a circle
 * image from a fixed base address plus iconImage, followed by name, desc and a price line ending
 * in 起. The last row hides its divider and the other rows show it.
 */
package cn.talravo.module_home.mvp.ui.adapter

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import cn.talravo.common.app.circleImage
import cn.talravo.common.net.bean.LawyerServiceBean
import cn.talravo.module_home.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.androidktx.core.gone
import com.lxj.androidktx.core.visible

/**
 * 类描述: 服务列表适配器
 */
class ServiceAdapter(data: MutableList<LawyerServiceBean>?) : BaseQuickAdapter<LawyerServiceBean, BaseViewHolder>(R.layout.home_item_service, data) {

    /**
     * The divider is toggled both ways on each bind since holders are recycled; compared against
     * itemCount - 1, so with three items only position 2 hides it.
     */
    override fun convert(helper: BaseViewHolder, item: LawyerServiceBean) {
        helper.getView<ImageView>(R.id.iv_service_img).circleImage("http://app.lawservice.example/${item.iconImage}")
        helper.getView<AppCompatTextView>(R.id.tv_service_title).text = item.name
        helper.getView<AppCompatTextView>(R.id.tv_service_desc).text = item.desc
        // A price of 99 reads as ￥99.0/起 (price is a Float).
        helper.getView<AppCompatTextView>(R.id.tv_service_price).text = "￥${item.price}/起"
        // 最后一项不显示分割线
        if (helper.adapterPosition == itemCount - 1) helper.getView<View>(R.id.dividing_line).gone() else helper.getView<View>(R.id.dividing_line).visible()
    }
}
