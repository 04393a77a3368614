/*
 * Fills item_serve_project rows from LawyerServiceBean entries, showing name, price and desc, with
 * the radio button mirroring each item's checked flag.
 */
package cn.talravo.module_home.mvp.ui.adapter

import android.widget.RadioButton
import android.widget.TextView

import cn.talravo.common.net.bean.LawyerServiceBean
import cn.talravo.module_home.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 类描述: 律师服务适配器
 */
class ServeAdapter(data: MutableList<LawyerServiceBean>) : BaseQuickAdapter<LawyerServiceBean, BaseViewHolder>(R.layout.item_serve_project, data) {
    override fun convert(holder: BaseViewHolder, item: LawyerServiceBean) {
        // The button state comes only from item.checked, so a new choice shows once callers update
        // the flags and rebind the rows.
        holder.getView<RadioButton>(R.id.radio).isChecked = item.checked
        holder.getView<TextView>(R.id.tv_title).text = item.name
        holder.getView<TextView>(R.id.tv_price).text = "￥ ${item.price}/起"
        holder.getView<TextView>(R.id.tv_sub).text = item.desc
    }
}
