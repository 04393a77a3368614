/*
 * An AppCompatButton with no behaviour of its own. Its constructors pass straight to the parent,
 * so it can be created in code or inflated from XML with attributes and a default style.
 */
package cn.talravo.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * 通用按钮（布局里的 btn_common）
 */
class LawyerCheckView : AppCompatButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
