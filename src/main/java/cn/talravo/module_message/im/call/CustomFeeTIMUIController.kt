/*
 * Builds the content views for two custom chat message kinds inside the chat UI kit's custom
 * message holder. onFeeDraw inflates a fee card, fills its five text fields from a FeeBean and
 * colours them by sender side. onTipDraw inflates a tip line, strips the bubble background and
 * both avatars, and keeps the text invisible until a posted callback sizes it. The tip width is
 * measured once and kept in the shared mWidth for every later tip.
 */
package cn.talravo.module_message.im.call

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import cn.talravo.common.app.mlog
import cn.talravo.module_message.R
import cn.talravo.module_message.im.message.FeeBean
import com.lxj.androidktx.AndroidKTX
import com.lxj.androidktx.core.gone
import com.lxj.androidktx.core.invisible
import com.lxj.androidktx.core.visible
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil

object CustomFeeTIMUIController {
    var callback : IFeeCallback? = null
    /**
     * Tip width in pixels, null until the first tip is laid out, then reused by every later
     * onTipDraw call without measuring again.
     */
    var mWidth : Int? =null

    fun onFeeDraw(context : Context, parent: ICustomMessageViewGroup, data : FeeBean?, info: MessageInfo) {
        val layoutInflater = LayoutInflater.from(AndroidKTX.context)
        // Inflated without a root, so the parent group sets the layout params when the view is
        // added.
        val oneContentView = layoutInflater.inflate(R.layout.message_fee_layout, null, false)
        parent.addMessageContentView(oneContentView)
        val tv_desc = oneContentView.findViewById<AppCompatTextView>(R.id.tv_desc)
        val tv_price = oneContentView.findViewById<AppCompatTextView>(R.id.tv_price)
        val tv_amount = oneContentView.findViewById<AppCompatTextView>(R.id.tv_amount)
        val tv_day = oneContentView.findViewById<AppCompatTextView>(R.id.tv_day)
        val tv_time = oneContentView.findViewById<AppCompatTextView>(R.id.tv_time)

        // With null data, each labelled field shows its label followed by the text null.
        tv_desc.text = data?.text
        tv_price.text = "价格为："+ data?.amount
        tv_amount.text = "总价："+ data?.amount
        tv_day.text = "时长："+ data?.day
        tv_time.text = "交付日期："+data?.time
        // Messages sent by the current user take the right-bubble colour; received messages take
        // the left-bubble colour.
        if (info.isSelf) {
            tv_desc.setTextColor(ContextCompat.getColor(context, R.color.text_chat_right))
            tv_price.setTextColor(ContextCompat.getColor(context, R.color.text_chat_right))
            tv_amount.setTextColor(ContextCompat.getColor(context, R.color.text_chat_right))
            tv_day.setTextColor(ContextCompat.getColor(context, R.color.text_chat_right))
            tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_chat_right))
        } else {
            tv_desc.setTextColor(ContextCompat.getColor(context, R.color.text_chat_left))
            tv_price.setTextColor(ContextCompat.getColor(context, R.color.text_chat_left))
            tv_amount.setTextColor(ContextCompat.getColor(context, R.color.text_chat_left))
            tv_day.setTextColor(ContextCompat.getColor(context, R.color.text_chat_left))
            tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_chat_left))
        }
    }

    fun onTipDraw(context: Context, parent: ICustomMessageViewGroup, data : FeeBean?, info: MessageInfo) {
        // Throws ClassCastException when the group is not a MessageCustomHolder, whose bubble
        // frame and avatar views are changed below.
        val holder =parent as MessageCustomHolder

        val view = LayoutInflater.from(context).inflate(R.layout.message_tip_layout, null, true)
        parent.addMessageContentView(view)
        val tv_message = view.findViewById<AppCompatTextView>(R.id.tv_message_tip)
        holder.msgContentFrame.background = null
        tv_message.text = data?.text
        // Invisible rather than gone, so the view still takes part in layout and has a screen
        // position to measure.
        tv_message.invisible()
        holder.leftUserIcon.gone()
        holder.rightUserIcon.gone()
        // Tip width is computed once, after the tip is laid out: screen width minus the left
        // offset on both sides
        tv_message.post {
            if (mWidth==null){
                val location = IntArray(2)
                tv_message.getLocationOnScreen(location)
                val x = location[0]
                // For a 1080 px screen and an x of 60, the width becomes 960.
                mWidth = ScreenUtil.getScreenWidth(context) - x * 2
            }
            mlog("paddding: $mWidth")
            tv_message.width = mWidth!!
            tv_message.visible()
        }
    }
}
