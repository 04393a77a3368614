/*
 * Binds each ArticleBean to a mine_item_article row in a BaseQuickAdapter list. Each row shows a
 * cover image, the title and description, a show or hide icon picked by the bean's visibility
 * status, and a fixed delete icon.
 */
package cn.talravo.module_mine.mvp.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import cn.talravo.common.app.image
import cn.talravo.common.app.isVisibleStatus
import cn.talravo.common.net.api.Api
import cn.talravo.common.net.bean.ArticleBean
import cn.talravo.module_mine.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ArticleAdapter(data: MutableList<ArticleBean>) :
    BaseQuickAdapter<ArticleBean, BaseViewHolder>(R.layout.mine_item_article, data) {
    override fun convert(holder: BaseViewHolder, item: ArticleBean) {
        // item.image is joined straight onto Api.APP_DOMAIN with no separator added, so any slash
        // between them must come from one of the two values.
        image(holder.getView(R.id.iv_cover), Api.APP_DOMAIN + item.image)
        holder.getView<TextView>(R.id.tv_article_title).text = item.title
        holder.getView<TextView>(R.id.tv_content).text = item.desc
        holder.getView<ImageView>(R.id.iv_visible).setImageResource(
            if (item.isVisibleStatus()) R.mipmap.common_ic_show else R.mipmap.common_ic_hide
        )
        holder.getView<ImageView>(R.id.iv_delete).setImageResource(R.mipmap.common_ic_delete)
    }

}
