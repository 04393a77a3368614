package cn.talravo.module_login

import android.app.Activity
import android.content.Intent
import android.widget.TextView

import cn.talravo.toast
import cn.talravo.waitUntil

import org.robolectric.Robolectric

/** Types [text] into the field [id], as a user would. */
fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

/** Waits for the toast [text]. */
fun waitToast(text: String) = waitUntil { toast() == text }

/** Opens the activity [intent] names, by its class name. */
fun openIntent(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
