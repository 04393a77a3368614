/*
 * setData shows a list of strings as tags. It adds one TextView per string in list order, in the
 * app's blue font colour, with 24 px right padding as the gap between tags.
 */
package cn.talravo.module_home.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.talravo.module_home.R

/**
 * The lawyer's practice areas as a row of tags (lw_type on the homepage).
 */
class TagLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun setData(tags: List<String>) {
        // Clearing first makes each call replace the tags instead of appending; an empty list
        // leaves the row empty.
        removeAllViews()
        tags.forEach {
            addView(TextView(context).apply {
                text = it
                setTextColor(ContextCompat.getColor(context, R.color.app_font_blue))
                setPadding(0, 0, 24, 0)
            })
        }
    }
}
