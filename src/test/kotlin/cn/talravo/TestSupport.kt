package cn.talravo

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.jess.arms.base.TestBaseApplication
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

import cn.talravo.stubserver.StubServer

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.time.Duration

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

/** The intent of the next activity the app starts. */
fun nextIntent(): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    waitUntil { app.nextStartedActivity?.also { intent = it } != null }
    return intent!!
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

/** Lets [ms] of main-looper time pass: delayed posts, timers and animations run. */
fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/**
 * Like waitUntil, but the main looper's clock runs too, so animations play (SmartRefreshLayout calls its refresh and
 * load-more listeners, and goes back to rest, only at the end of one).
 */
fun waitClock(timeoutMs: Long = 20000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        later(20)
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(10)
    }
}

/** A user's pull up once the list is at rest: whether load-more was on; if it was, its listener has run. */
fun SmartRefreshLayout.pullUp(): Boolean {
    var frames = 0
    while (state != RefreshState.None && frames++ < 250) later(20)
    return autoLoadMore().also { later(1000) }
}

/** Taps the row shown for adapter position [position] (header rows count). */
fun RecyclerView.tapRow(position: Int) {
    scrollToPosition(position)
    frames()
    val row = checkNotNull(findViewHolderForAdapterPosition(position)) { "no row $position: ${width}x$height, $childCount shown of ${adapter?.itemCount}" }
    row.itemView.performClick()
}

/** Lets a few frames pass (layout of changed lists, short animations). */
fun frames() = repeat(5) { later(20) }

/** The text of the latest toast. */
fun toast(): String? = ShadowToast.getTextOfLatestToast()

fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
