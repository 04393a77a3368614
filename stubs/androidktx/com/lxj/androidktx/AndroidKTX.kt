// Stand-in for AndroidKTX (com.lxj.androidktx): keeps the application context and the settings given to init.
package com.lxj.androidktx

import android.content.Context

object AndroidKTX {
    lateinit var context: Context
    var isDebug = true
    var defaultLogTag = "androidktx"
    var defaultSpName = "androidktx"

    fun init(context: Context, isDebug: Boolean = true, defaultLogTag: String = "androidktx",
             defaultSpName: String = "androidktx") {
        this.context = context.applicationContext ?: context
        this.isDebug = isDebug
        this.defaultLogTag = defaultLogTag
        this.defaultSpName = defaultSpName
    }
}
