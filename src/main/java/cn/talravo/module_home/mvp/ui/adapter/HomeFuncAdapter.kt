/*
 * Binds each FuncDataBean into a home function cell, loading the res value into the icon and
 * putting the title text under it.
 */
package cn.talravo.module_home.mvp.ui.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import cn.talravo.common.app.image
import cn.talravo.common.bean.FuncDataBean
import cn.talravo.module_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeFuncAdapter(data: MutableList<FuncDataBean>?) : BaseQuickAdapter<FuncDataBean, BaseViewHolder>(R.layout.home_adapter_func, data) {
    override fun convert(helper: BaseViewHolder, item: FuncDataBean) {
        // The icon is loaded on every bind, so a recycled holder always shows the current item's
        // image.
        helper.getView<ImageView>(R.id.iv_avatar).image(item.res)

        // A null title clears the text, so a recycled holder shows no previous title.
        item.title?.let {
            helper.getView<AppCompatTextView>(R.id.tv_item_title).text = it
        } ?: helper.setText(R.id.tv_item_title, "")
    }

}
