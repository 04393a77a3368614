/*
 * An EditText that starts in masked password mode and places a toggle icon at its end.
 * onTouchEvent treats a finger lifted over the icon's horizontal span as a tap. On a tap it flips
 * mPasswordVisible, swaps the transformation method between masked and plain, and moves the cursor
 * to the end. Any other touch goes to normal EditText handling.
 */
package cn.talravo.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * 密码输入框：内容默认隐藏，点击右侧图标切换显示 / 隐藏
 */
class PasswordEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * mutate() gives this view its own drawable, so setBounds does not change other users of the
     * resource. The icon is sized at 1.2 times the text size, so 40 px text gives a 48 px square.
     */
    private val mToggleDrawable: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view)?.mutate()?.apply {
            val size = (textSize * 1.2f).toInt()
            setBounds(0, 0, size, size)
        }

    private var mPasswordVisible = false

    init {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        transformationMethod = PasswordTransformationMethod.getInstance()
        val drawables = compoundDrawablesRelative
        // Keeps any start, top and bottom drawables already set and replaces only the end one with
        // the toggle icon.
        setCompoundDrawablesRelative(drawables[0], drawables[1], mToggleDrawable, drawables[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        if (icon != null && icon === mToggleDrawable && event.action == MotionEvent.ACTION_UP) {
            // The hit zone begins one icon width in from the end padding. For example, width 600,
            // paddingEnd 20 and a 48 px icon give x ≥ 532.
            val iconStart = width - paddingEnd - icon.bounds.width()
            if (event.x >= iconStart) {
                mPasswordVisible = !mPasswordVisible
                transformationMethod = if (mPasswordVisible) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
                // Puts the cursor after the last character, or at 0 when the text is null.
                setSelection(text?.length ?: 0)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
