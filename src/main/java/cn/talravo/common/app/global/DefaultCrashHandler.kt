/*
 * Uncaught-exception handler that logs the thread name and message, then kills the app's own
 * process; one lazily built instance is shared.
 */
package cn.talravo.common.app.global

import android.os.Process

import cn.talravo.common.app.mloge

class DefaultCrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread?, e: Throwable?) {
        mloge(this, "Thread:" + t?.name + " msg:" + e?.message)
        Process.killProcess(Process.myPid())
    }

    companion object {
        val instance: DefaultCrashHandler by lazy { DefaultCrashHandler() }
    }
}
