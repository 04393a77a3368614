// Stand-in for AndroidKTX (com.lxj.androidktx.core): runs an action on the main thread after a delay.
package com.lxj.androidktx.core

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun Any.postDelay(delay: Long = 0, action: () -> Unit) {
    mainHandler.postDelayed(action, delay)
}
