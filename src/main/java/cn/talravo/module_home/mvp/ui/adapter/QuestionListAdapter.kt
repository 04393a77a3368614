/*
 * Binds GraphicConsultationBean entries into home_item_question rows: the cover is loaded through
 * roundedImage from a fixed base address plus the cover path, then the title, the content rendered
 * from HTML, the category name and the creation time formatted by toTime.
 */
package cn.talravo.module_home.mvp.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

import cn.talravo.common.app.roundedImage
import cn.talravo.common.app.toTime
import cn.talravo.common.net.bean.GraphicConsultationBean
import cn.talravo.module_home.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 类描述: 图文问答列表适配器
 */
class QuestionListAdapter(data: MutableList<GraphicConsultationBean>) : BaseQuickAdapter<GraphicConsultationBean, BaseViewHolder>(R.layout.home_item_question, data) {

    override fun convert(holder: BaseViewHolder, item: GraphicConsultationBean) {
        holder.getView<AppCompatImageView>(R.id.iv_avatar).roundedImage("http://app.lawservice.example/${item.cover}", 10)
        holder.getView<AppCompatTextView>(R.id.tv_title).text = item.title
        // content carries HTML markup; FROM_HTML_MODE_COMPACT turns tags into styled spans and
        // separates block elements with a single line break instead of blank lines.
        holder.getView<AppCompatTextView>(R.id.tv_desc).text = HtmlCompat.fromHtml(item.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
        holder.getView<AppCompatTextView>(R.id.tv_reply).text = item.categoryName.toString()
        // The pattern yyyy.MM.dd gives a four-digit year, two-digit month and two-digit day joined
        // by dots.
        holder.getView<AppCompatTextView>(R.id.tv_time).text = item.createTime.toTime("yyyy.MM.dd")
    }
}
