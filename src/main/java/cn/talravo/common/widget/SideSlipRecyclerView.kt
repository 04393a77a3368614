/*
 * A RecyclerView that lets a row slide left to reveal the buttons that follow its first child.
 * onInterceptTouchEvent records the down point and the row under it. It takes over the gesture
 * once horizontal travel passes the touch slop, exceeds vertical travel, and the row has a menu.
 * onTouchEvent then scrolls that row within 0 to the menu width and, on release, snaps it fully
 * open or closed. mOpenItem holds the single open row, and a touch on any other row closes it
 * first.
 */
package cn.talravo.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 支持侧滑菜单的列表：向左滑动一行时，该行的根布局横向滚动，露出排在第一个子 View（内容区，与行同宽）之后的
 * 按钮（菜单）。同一时间最多一行处于展开状态。
 */
class SideSlipRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mDownX = 0f
    private var mDownY = 0f
    private var mLastX = 0f
    private var mSliding = false
    private var mTouchItem: View? = null
    /** 当前展开的行 */
    private var mOpenItem: View? = null

    /** 是否有一行的侧滑菜单处于展开状态 */
    val isSideVisible: Boolean
        get() = mOpenItem?.let { it.scrollX != 0 } ?: false

    /**
     * 收起展开的侧滑菜单
     */
    fun turnNormal() {
        mOpenItem?.scrollTo(0, 0)
        mOpenItem = null
    }

    /**
     * Sums the widths of all children after the first that are not GONE. Buttons of 120 and 80 px
     * give 200. A row that is not a ViewGroup, or has only one child, gives 0, which disables
     * sliding for it.
     */
    private fun menuWidth(item: View): Int {
        if (item !is ViewGroup) return 0
        var width = 0
        for (i in 1 until item.childCount) {
            val child = item.getChildAt(i)
            if (child.visibility != View.GONE) width += child.width
        }
        return width
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = e.x
                mDownY = e.y
                mLastX = e.x
                // Each gesture starts unclaimed; mTouchItem is null when the touch lands where no
                // row is.
                mSliding = false
                mTouchItem = findChildViewUnder(e.x, e.y)
                if (mOpenItem != null && mOpenItem !== mTouchItem) {
                    // A touch on another row closes the open menu first.
                    turnNormal()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - mDownX
                val dy = e.y - mDownY
                val item = mTouchItem
                // For example, with a slop of 24, dx −30 and dy 10 start a slide, while dx −30 and
                // dy 40 leave the gesture to vertical scrolling.
                if (!mSliding && item != null && abs(dx) > mTouchSlop && abs(dx) > abs(dy) && menuWidth(item) > 0) {
                    mSliding = true
                    // Resets the reference point, so the row moves from here and does not jump by
                    // the distance already travelled.
                    mLastX = e.x
                    // Keeps outer containers from taking over the horizontal drag.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val item = mTouchItem
        if (!mSliding || item == null) {
            return super.onTouchEvent(e)
        }
        val menuWidth = menuWidth(item)
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger left raises scrollX: at scrollX 50, a 30 px move left gives
                // 80. The value is clamped so the content never passes its start or the menu's
                // end.
                val scroll = (item.scrollX + (mLastX - e.x)).toInt().coerceIn(0, menuWidth)
                item.scrollTo(scroll, 0)
                mLastX = e.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The snap threshold is half the menu width. With a 200 px menu, release at 101
                // opens to 200, and release at 100 closes to 0.
                if (item.scrollX > menuWidth / 2) {
                    item.scrollTo(menuWidth, 0)
                    mOpenItem = item
                } else {
                    item.scrollTo(0, 0)
                    if (mOpenItem === item) mOpenItem = null
                }
                mSliding = false
            }
        }
        // Every event of a claimed slide is consumed, so the list neither scrolls nor passes
        // clicks on during it.
        return true
    }
}
