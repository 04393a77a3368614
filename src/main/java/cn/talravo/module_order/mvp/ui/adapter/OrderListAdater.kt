/*
 * Binds each OrderDetailBean to one order_item_order row showing the avatar, name, status, two
 * attributes, the price and the creation time.
 */
package cn.talravo.module_order.mvp.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import cn.talravo.common.app.circleImage
import cn.talravo.common.net.bean.OrderDetailBean
import cn.talravo.module_order.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderListAdater(data: MutableList<OrderDetailBean>) :
    BaseQuickAdapter<OrderDetailBean, BaseViewHolder>(R.layout.order_item_order, data) {


    override fun convert(holder: BaseViewHolder, item: OrderDetailBean) {
        // The relative avatar path is appended to a fixed base address before circleImage loads
        // it.
        holder.getView<ImageView>(R.id.iv_user_avatar).circleImage("http://app.example/" + item.avatar)
        holder.getView<TextView>(R.id.tv_name).text = item.nickname
        holder.getView<TextView>(R.id.tv_status).text = item.orderStatusText
        // Requires orderAttrs to hold at least two entries; index 0 fills the type field and index
        // 1 fills the set field.
        holder.getView<TextView>(R.id.tv_order_type).text = item.orderAttrs[0].value
        holder.getView<TextView>(R.id.tv_order_set).text = item.orderAttrs[1].value
        // The paid amount is shown with a per-time price suffix.
        holder.getView<TextView>(R.id.tv_order_paid).text = "${item.orderPaid}元/次"
        holder.getView<TextView>(R.id.tv_time).text = "时间：${item.createTime}"
    }

}
