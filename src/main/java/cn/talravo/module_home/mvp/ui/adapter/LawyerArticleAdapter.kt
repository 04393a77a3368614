/*
 * Binds lawyer article entries into rows of the home_item_article layout: each row loads
 * item.image, appended to a fixed base address, into the avatar view through roundedImage, then
 * shows the title and the desc text. BaseQuickAdapter calls convert for each row as it is bound.
 */
package cn.talravo.module_home.mvp.ui.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import cn.talravo.common.app.roundedImage
import cn.talravo.common.net.bean.LawyerArticleBean
import cn.talravo.module_home.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.androidktx.core.gone
import com.lxj.androidktx.core.visible

/**
 * 类描述: 律师文章列表适配器
 */
class LawyerArticleAdapter(data: MutableList<LawyerArticleBean>?) : BaseQuickAdapter<LawyerArticleBean, BaseViewHolder>(R.layout.home_item_article, data) {

    /**
     * The divider below is set both ways on every bind because row holders are recycled; with five
     * items only position 4 hides it, and a holder reused at another position must show it again.
     */
    override fun convert(helper: BaseViewHolder, item: LawyerArticleBean) {
        helper.getView<AppCompatImageView>(R.id.iv_popularization_avatar)?.roundedImage("http://app.lawservice.example/${item.image}", 10)
        helper.getView<AppCompatTextView>(R.id.tv_popularization_title)?.text = item.title
        helper.getView<AppCompatTextView>(R.id.tv_popularization_content)?.text = item.desc

        // 最后一项不显示分割线
        if(helper.adapterPosition == itemCount - 1) helper.getView<View>(R.id.dividing_line).gone() else helper.getView<View>(R.id.dividing_line).visible()
    }
}
