package cn.talravo

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jess.arms.base.TestBaseApplication

import cn.talravo.stubserver.StubServer

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The stand-in server of the running test's Application. */
val server: StubServer get() = TestBaseApplication.server!!

/** Runs the main looper and lets the app's background work (Rx io threads, HTTP) go on until [done] holds. */
fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** Lets pending background work and main-looper tasks run for a while. */
fun settle(ms: Long = 300) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The next activity the app started, as a user would see it: created, started and resumed. */
fun <T : Activity> nextActivity(type: Class<T>, timeoutMs: Long = 5000): T {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent = app.nextStartedActivity
    waitUntil(timeoutMs) { intent != null || app.nextStartedActivity.also { intent = it } != null }
    check(intent!!.component!!.className == type.name) { "started ${intent!!.component!!.className}, not ${type.name}" }
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun <T : Activity> open(type: Class<T>): ActivityController<T> = Robolectric.buildActivity(type).setup()

/** Logs the account in on the server and keeps its session as the app does after a login. */
fun loginAs(mobile: String = "13800000000") {
    val user = server.user(mobile)!!.deepCopy()
    user.addProperty("token", server.createSession(mobile))
    user.addProperty("expiretime", System.currentTimeMillis() / 1000 + 86400)
    val bean = com.google.gson.Gson().fromJson(user, cn.talravo.common.net.bean.UserinfoBean::class.java)
    cn.talravo.common.user.UserManager.updateUser(bean, false)
}

/** Every visible TextView's text under [root], in order. */
fun texts(root: View): List<String> = when {
    root.visibility != View.VISIBLE -> emptyList()
    root is TextView -> listOf(root.text.toString())
    root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    else -> emptyList()
}

/** The first visible view under [root] whose text is [text]. */
fun findText(root: View, text: String): View? = when {
    root.visibility != View.VISIBLE -> null
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { findText(root.getChildAt(it), text) }.firstOrNull()
    else -> null
}

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()!!

fun Dialog.click(text: String) = findText(window!!.decorView, text)!!.performClick()
