/*
 * Binds a mixed list of OrderItemBean rows into three layouts, chosen by each item's type: a user
 * header, label/value rows and countdown rows. The type delegate maps each type to its layout, and
 * convert fills that layout's views. Time rows run a Chronometer that counts down to the item's
 * time, then stop at zero.
 */
package cn.talravo.module_order.mvp.ui.adapter

import android.widget.Chronometer
import android.widget.ImageView

import androidx.core.content.ContextCompat

import cn.talravo.common.app.circleImage
import cn.talravo.common.bean.OrderItemBean
import cn.talravo.module_order.R

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class OrderDetailAdapter(data: MutableList<OrderItemBean>?) : BaseDelegateMultiAdapter<OrderItemBean, BaseViewHolder>(data){

    /**
     * Formatting in GMT lets a remaining duration in milliseconds print as clock fields with no
     * local offset; for example, 3 661 000 ms prints as 01:01:01, and durations of a day or more
     * wrap because only HH is shown.
     */
    val sdf = SimpleDateFormat("HH:mm:ss").apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    var typeDelegate: BaseMultiTypeDelegate<OrderItemBean> = object :BaseMultiTypeDelegate<OrderItemBean>(){
        override fun getItemType(data: List<OrderItemBean>, position: Int): Int {
            return data[position].type
        }
    }.apply {
        addItemType(OrderItemBean.TYPE_USER, R.layout.order_item_user)
        addItemType(OrderItemBean.TYPE_ITEM, R.layout.order_item_desc)
        addItemType(OrderItemBean.TYPE_TIME, R.layout.order_item_time)
    }

    init {
        // The delegate must be registered before binding, since it picks each row's layout.
        setMultiTypeDelegate(typeDelegate)
    }
    override fun convert(holder: BaseViewHolder, item: OrderItemBean) {
        when (item.type) {
            OrderItemBean.TYPE_USER -> {
                holder.getView<ImageView>(R.id.iv_avatar).circleImage(item.avatar)
                holder.setText(R.id.tv_username, item.username)
            }
            OrderItemBean.TYPE_ITEM ->{
                holder.setText(R.id.item_name, "${item.itemName}：")
                holder.setText(R.id.item_value, item.value)
                // Only a value row at the adapter's last position turns red, and every other row
                // is set back to black so a recycled holder does not keep the red.
                if(holder.adapterPosition == itemCount - 1) {
                    holder.setTextColor(R.id.item_value, ContextCompat.getColor(context, R.color.app_font_red))
                } else {
                    holder.setTextColor(R.id.item_value, ContextCompat.getColor(context, R.color.app_font_black))
                }
            }
            OrderItemBean.TYPE_TIME ->{
                holder.setText(R.id.item_name, "${item.itemName}：")
                val view = holder.getView<Chronometer>(R.id.item_time).apply {
                    // item.time is in seconds and is scaled to wall-clock milliseconds; the tick
                    // listener compares it with currentTimeMillis, not with the chronometer's
                    // usual elapsed-realtime clock.
                    base = item.time * 1000
                    onChronometerTickListener = object : Chronometer.OnChronometerTickListener {
                        override fun onChronometerTick(chronometer: Chronometer) {
                            val now = System.currentTimeMillis()
                            // If base is 10 000 ms ahead, the row shows 00:00:10; a negative
                            // remainder is clamped to 0 and the timer stops.
                            val millis = base - now
                            text = sdf.format(Date(if (millis < 0) 0L else millis))
                            if (now >= base) {
                                stop()
                            }
                        }
                    }
                }
                // The timer restarts on every bind, including rebinds of recycled holders.
                view.start()
            }
        }
    }

}
