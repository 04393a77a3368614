/*
 * Fills each row of the live list from one LiveBean: a rounded cover image plus the name,
 * description and audience count. BaseQuickAdapter calls convert for every bound row, so each view
 * is reset on each bind.
 */
package cn.talravo.module_live.mvp.ui.adapter

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import cn.talravo.common.app.roundedImage
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.module_live.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LiveAdapter(data: MutableList<LiveBean>) :
    BaseQuickAdapter<LiveBean, BaseViewHolder>(R.layout.live_item_live, data) {
    /**
     * Any image value starting with http, including https, is used unchanged; a value such as
     * img/a.png gets the host prefixed first.
     */
    override fun convert(helper: BaseViewHolder, item: LiveBean) {
        // Relative image paths are resolved against the server host
        helper.getView<ImageView>(R.id.iv_img).roundedImage(
            if (item.image.startsWith("http"))
                item.image
            else
                "http://app.liveservice.example/${item.image}"
            ,10
        )
        helper.getView<AppCompatTextView>(R.id.tv_title).text = item.name
        helper.getView<AppCompatTextView>(R.id.tv_desc).text = item.desc
        helper.getView<AppCompatTextView>(R.id.tv_audience).text = "${item.audience} 人正在观看"
    }
}
