/*
 * Draws the three-step progress row of the quick-register screen. The init block adds one equally
 * weighted TextView per step, labelled from 1, then refresh gives the steps up to currentStep the
 * highlight colour and the rest the other colour. next is the only way to change currentStep and
 * stops at the last index, so extra calls do nothing.
 */
package cn.talravo.module_login.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 步骤指示：一行步骤名，已到达的步骤高亮；next() 前进一步，到最后一步为止
 */
class TextStatusView : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val mSteps = listOf("获取验证码", "验证身份", "设置密码")

    /** 当前步骤，从 0 开始 */
    var currentStep: Int = 0
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        mSteps.forEachIndexed { index, step ->
            addView(TextView(context).apply {
                text = "${index + 1}.$step"
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // 8 dp in pixels; at a density of 2.0 this is 16 px above and below the label.
                val padding = (8 * resources.displayMetrics.density).toInt()
                setPadding(0, padding, 0, padding)
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        refresh()
    }

    /**
     * 前进一步
     */
    fun next() {
        // With three steps the bound is 2: currentStep goes 0, 1, 2 and then stays.
        if (currentStep < mSteps.size - 1) {
            currentStep++
            refresh()
        }
    }

    private fun refresh() {
        // The cast needs every child to be a TextView, which holds because init adds only
        // TextViews.
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setTextColor(
                if (i <= currentStep) Color.parseColor("#2F7BFF") else Color.parseColor("#999999")
            )
        }
    }
}
