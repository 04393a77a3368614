// Stand-in for AndroidKTX (com.lxj.androidktx.core): View extensions for visibility and clicks.
package com.lxj.androidktx.core

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun <T : View> T.click(action: (view: View) -> Unit): T {
    setOnClickListener { action(it) }
    return this
}
