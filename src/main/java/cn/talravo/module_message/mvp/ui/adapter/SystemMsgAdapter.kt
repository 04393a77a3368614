/*
 * Binds each SystemMsgBean to a message_item_system_msg row; convert runs for every bound row and
 * sets all four views, so a recycled row keeps nothing from its previous item.
 */
package cn.talravo.module_message.mvp.ui.adapter

import android.view.View
import android.widget.TextView

import cn.talravo.common.app.toTime
import cn.talravo.common.net.bean.SystemMsgBean
import cn.talravo.module_message.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One system notice: title, text, time, and a dot while it is unread.
 */
class SystemMsgAdapter(data: MutableList<SystemMsgBean>) :
    BaseQuickAdapter<SystemMsgBean, BaseViewHolder>(R.layout.message_item_system_msg, data) {

    override fun convert(holder: BaseViewHolder, item: SystemMsgBean) {
        holder.getView<TextView>(R.id.tv_title).text = item.title
        holder.getView<TextView>(R.id.tv_content).text = item.content
        holder.getView<TextView>(R.id.tv_time).text = item.createtime.toTime()
        // The dot is hidden only when isRead is exactly 1; 0 or any other value shows it.
        holder.getView<View>(R.id.v_unread).visibility =
            if (item.isRead == 1) View.GONE else View.VISIBLE
    }
}
