/*
 * An EditText that shows a clear icon at its end while it has focus and holds text, and empties
 * itself when that icon is tapped. updateClearIcon runs on every text change, on every focus
 * change and once at construction. It places the icon in the end compound-drawable slot or removes
 * it. onTouchEvent reads that slot back to decide whether a release landed on the icon.
 */
package cn.talravo.common.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * 带清除按钮的输入框：有焦点且有内容时在右侧显示清除图标，点击图标清空内容
 */
class ClearEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val mClearDrawable: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.mutate()?.apply {
            // The icon is a square 1.2 times the text size in pixels, e.g. 40px text gives a 48px
            // icon.
            val size = (textSize * 1.2f).toInt()
            setBounds(0, 0, size, size)
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateClearIcon()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        updateClearIcon()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    private fun updateClearIcon() {
        // mClearDrawable is still null while the super constructor sets the initial text.
        val icon = mClearDrawable ?: return
        val show = hasFocus() && !text.isNullOrEmpty()
        val drawables = compoundDrawablesRelative
        val end = if (show) icon else null
        // The identity check skips the call when the end slot already holds the wanted value; the
        // start, top and bottom drawables are passed back unchanged.
        if (drawables[2] !== end) {
            setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3])
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        if (icon != null && icon === mClearDrawable && event.action == MotionEvent.ACTION_UP) {
            // The hit area runs from the icon's leading edge to the view's right edge, e.g. width
            // 600, paddingEnd 20 and a 48px icon clear the text for an ACTION_UP at x ≥ 532.
            val iconStart = width - paddingEnd - icon.bounds.width()
            if (event.x >= iconStart) {
                setText("")
                return true
            }
        }
        // Touches outside the icon, and every non-release event, keep normal editing behaviour.
        return super.onTouchEvent(event)
    }
}
