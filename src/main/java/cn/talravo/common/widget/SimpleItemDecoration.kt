/*
 * A RecyclerView decoration that reserves a 1 px gap under each item and paints a rectangle into
 * it, skipping the last item. getItemOffsets and onDraw apply the same position rule, so a line is
 * drawn wherever a gap is reserved. Children with no adapter position (−1) get neither.
 */
package cn.talravo.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：每项下方 1px 浅灰线，最后一项除外
 */
class SimpleItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val mDividerHeight = 1
    private val mPaint = Paint().apply { color = Color.parseColor("#EEEEEE") }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, last is 4, so positions 0 to 3 get the divider; an empty or missing
        // adapter gives −1 and no divider.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, 0, if (position in 0 until last) mDividerHeight else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position < 0 || position >= last) continue
            // The line starts below the child's bottom margin, inside the gap reserved by
            // getItemOffsets.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + mDividerHeight).toFloat(), mPaint)
        }
    }
}
