package cn.talravo.module_login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import cn.talravo.waitUntil

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Types [text] into the field [id], as a user would. */
fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** Waits for the toast [text]. */
fun waitToast(text: String) = waitUntil { toast() == text }

/** The next Intent the app started (for screens of modules this test may be built without). */
fun nextIntent(): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    waitUntil { app.nextStartedActivity.also { intent = it } != null }
    return intent!!
}

/** Opens the activity [intent] names, by its class name. */
fun openIntent(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
