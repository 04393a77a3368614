/*
 * Binds each CommentMsgBean to a message_item_comment_msg row; convert runs for every bound row
 * and sets every view, so a recycled row keeps no avatar, text or dot from its earlier item.
 */
package cn.talravo.module_message.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.talravo.common.app.circleImage
import cn.talravo.common.app.toTime
import cn.talravo.common.net.api.Api
import cn.talravo.common.net.bean.CommentMsgBean
import cn.talravo.module_message.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One comment notice: who commented (avatar, nickname), the notice title and text, its time, and
 * a dot while it is unread.
 */
class CommentMsgAdapter(data: MutableList<CommentMsgBean>) :
    BaseQuickAdapter<CommentMsgBean, BaseViewHolder>(R.layout.message_item_comment_msg, data) {

    override fun convert(holder: BaseViewHolder, item: CommentMsgBean) {
        val avatar = item.fromUser?.avatar
        // A null sender or a null, empty or blank avatar shows the bundled picture; "/up/a.png"
        // becomes Api.APP_DOMAIN followed by "/up/a.png", while anything starting with "http",
        // https included, is used as is.
        if (avatar.isNullOrBlank()) {
            holder.getView<ImageView>(R.id.iv_avatar).setImageResource(R.mipmap.ic_my_avatar)
        } else {
            // Relative paths are resolved against the server host.
            holder.getView<ImageView>(R.id.iv_avatar).circleImage(
                if (avatar.startsWith("http")) avatar else "${Api.APP_DOMAIN}$avatar"
            )
        }
        // A missing sender gives an empty name rather than the recycled row's old one.
        holder.getView<TextView>(R.id.tv_name).text = item.fromUser?.nickname ?: ""
        holder.getView<TextView>(R.id.tv_title).text = item.title
        holder.getView<TextView>(R.id.tv_content).text = item.content
        holder.getView<TextView>(R.id.tv_time).text = item.createtime.toTime()
        // Only isRead equal to 1 hides the dot; 0 or any other value shows it.
        holder.getView<View>(R.id.v_unread).visibility =
            if (item.isRead == 1) View.GONE else View.VISIBLE
    }
}
