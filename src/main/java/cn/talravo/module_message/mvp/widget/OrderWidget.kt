/*
 * A LinearLayoutCompat that fills itself from message_order_tool when constructed, then runs
 * initViews.
 */
package cn.talravo.module_message.mvp.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

import cn.talravo.module_message.R

class OrderWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr: Int = 0):LinearLayoutCompat(context, attrs,defStyleAttr){
    init {
        // Passing this as root attaches the inflated children directly to this layout before
        // initViews runs.
        inflate(context, R.layout.message_order_tool,this)
        initViews()
    }
    fun initViews(){

    }
}
