/*
 * A text view that counts down once a second from 60. startCount() saves the current label,
 * disables the view and calls run(), which shows the remaining seconds and reposts itself every
 * 1000 ms. At zero, stopCount() restores the saved label and re-enables the view.
 */
package cn.talravo.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 获取验证码按钮：startCount() 开始 60 秒倒计时，倒计时期间不可点击，结束后恢复原文字
 */
class CountdownView : AppCompatTextView, Runnable {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var mCurrentSecond = 0
    private var mRecordText: CharSequence? = null

    init {
        if (text.isNullOrEmpty()) {
            text = "获取验证码"
        }
    }

    /**
     * 开始倒计时
     */
    fun startCount() {
        // Drops any pending tick, so a repeated call restarts at 60 instead of running two chains
        // at once.
        removeCallbacks(this)
        // Saved only when nothing is saved yet, so a restart mid-count keeps the first label
        // rather than the countdown text.
        if (mRecordText == null) {
            mRecordText = text
        }
        isEnabled = false
        mCurrentSecond = TOTAL_SECOND
        run()
    }

    private fun stopCount() {
        removeCallbacks(this)
        text = mRecordText
        mRecordText = null
        isEnabled = true
    }

    override fun run() {
        if (mCurrentSecond == 0) {
            stopCount()
        } else {
            // With 60, the first tick shows 60 and leaves 59; the tick after the one that shows 1
            // finds 0 and stops.
            text = "${mCurrentSecond}秒后重新获取"
            mCurrentSecond--
            postDelayed(this, 1000)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(this)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val TOTAL_SECOND = 60
    }
}
