/*
 * Fills each home_item_order row from an OrderDetailBean: the avatar is loaded as a circle image
 * from a fixed base address plus the avatar path, and the texts show a display name, two order
 * attributes, the paid amount and the creation time.
 */
package cn.talravo.module_home.mvp.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import cn.talravo.common.app.circleImage
import cn.talravo.common.net.bean.OrderDetailBean
import cn.talravo.module_home.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 类描述: 订单列表适配器
 */
class OrderAdapter(data: MutableList<OrderDetailBean>) : BaseQuickAdapter<OrderDetailBean, BaseViewHolder>(R.layout.home_item_order, data) {
    override fun convert(holder: BaseViewHolder, item: OrderDetailBean) {
        holder.getView<ImageView>(R.id.iv_user_avatar).circleImage("http://app.lawservice.example/${item.avatar}")
        // A nickname that is empty or only whitespace falls back to username.
        holder.getView<TextView>(R.id.tv_name).text = if (item.nickname.isBlank()) item.username else item.nickname
        // orderAttrs is read by position, so each order needs at least two entries: entry 0 feeds
        // the type text and entry 1 feeds the set text.
        holder.getView<TextView>(R.id.tv_order_type).text = item.orderAttrs[0].value
        holder.getView<TextView>(R.id.tv_order_set).text = item.orderAttrs[1].value
        holder.getView<TextView>(R.id.tv_order_paid).text = "${item.orderPaid}元/次"
        holder.getView<TextView>(R.id.tv_time).text = "时间：${item.createTime}"
    }
}
