/*
 * Renders RechargeBean wallet log entries into mine_item_wallet_log rows. Each row shows the memo,
 * the formatted creation time and the amount, and a plus sign is added only for entries that
 * raised the balance.
 */
package cn.talravo.module_mine.mvp.ui.adapter

import androidx.appcompat.widget.AppCompatTextView

import cn.talravo.common.app.toTime
import cn.talravo.common.net.bean.RechargeBean
import cn.talravo.module_mine.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WalletLogAdapter(data: MutableList<RechargeBean.LogListBean>) :
    BaseQuickAdapter<RechargeBean.LogListBean, BaseViewHolder>(
        R.layout.mine_item_wallet_log,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: RechargeBean.LogListBean) {
        holder.getView<AppCompatTextView>(R.id.tv_balance_type).text = item.memo
        holder.getView<AppCompatTextView>(R.id.tv_balance_time).text = item.createtime.toTime()
        // The sign comes from after minus before, not from money itself. Before 10 and after 15
        // shows "+money", while an equal or lower after shows money as it is.
        if (item.after.toDouble() - item.before.toDouble() > 0) {
            holder.getView<AppCompatTextView>(R.id.tv_balance).text = "+"+item.money
        }else{
            holder.getView<AppCompatTextView>(R.id.tv_balance).text = item.money.toString()
        }

    }
}
