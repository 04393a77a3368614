/*
 * Draws category chips whose background and text color follow each CategoryBean's checked flag.
 * The name is always shown.
 */
package cn.talravo.module_home.mvp.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.talravo.common.net.bean.CategoryBean
import cn.talravo.module_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DomainAdapter(data: MutableList<CategoryBean>) : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_domain, data) {
    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = item.name
        // Both branches set both background and color, so a recycled holder never keeps the
        // previous item's look.
        if (item.checked) {
            tvName.setBackgroundResource(R.drawable.home_drawable_domain_selected)
            tvName.setTextColor(ContextCompat.getColor(context,R.color.app_font_white))
        } else {
            tvName.setBackgroundResource(R.drawable.home_drawable_domain_unselected)
            tvName.setTextColor(ContextCompat.getColor(context,R.color.app_font_deepgray))
        }
    }

}
