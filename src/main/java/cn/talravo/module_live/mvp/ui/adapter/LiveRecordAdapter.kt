/*
 * Fills each row of the live record list from one LiveBean, showing the rounded cover image, name,
 * description and the allowLiveText status.
 */
package cn.talravo.module_live.mvp.ui.adapter

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import cn.talravo.common.app.roundedImage
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.module_live.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LiveRecordAdapter(data: MutableList<LiveBean>) :
    BaseQuickAdapter<LiveBean, BaseViewHolder>(R.layout.live_item_live_record, data) {
    override fun convert(helper: BaseViewHolder, item: LiveBean) {
        // Unlike LiveAdapter, the image value is passed straight to roundedImage, so relative
        // paths are not resolved here.
        helper.getView<ImageView>(R.id.iv_img).roundedImage(item.image,10)
        helper.getView<AppCompatTextView>(R.id.tv_title).text = item.name
        helper.getView<AppCompatTextView>(R.id.tv_desc).text = item.desc
        helper.getView<AppCompatTextView>(R.id.tv_status).text = item.allowLiveText
    }
}
