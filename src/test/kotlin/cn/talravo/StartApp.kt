/*
 * Runs the app's first start under Robolectric and prints each screen rather than asserting on it.
 * It finds the launcher activity through the package manager and builds it with setup, so that
 * activity is created, started and resumed. It then prints the texts and resource ids of the
 * activity, taps 确定 on the latest dialog, and builds the next started activity. nextActivity
 * checks that this activity is LoginActivity by class name, and fails if it is not.
 */
package cn.talravo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start example (`mvn -B test -Dtest=StartApp`): starts the app from the manifest's launcher against the stand-in
 * server and prints what each screen shows as a user goes on: Splash, its privacy dialog, then Login.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}, server: ${server.baseUrl}")
        // first() throws when the manifest has no MAIN/LAUNCHER activity in this package.
        val launcher = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0)
            .first().activityInfo.name
        // The cast is unchecked because the class name only comes from the manifest at run time.
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>).setup().get()
        show(splash)
        // The dialog must already be showing after setup; latestDialog fails when there is none.
        val dialog = latestDialog()
        println("  dialog: ${texts(dialog.window!!.decorView)}")
        println("  -> 确定")
        dialog.click("确定")
        show(nextActivity(Class.forName("cn.talravo.module_login.mvp.ui.activity.LoginActivity") as Class<Activity>))
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        println("Screen ${activity.javaClass.simpleName}: title=${activity.title}")
        println("  texts: ${texts(root).filter { it.isNotBlank() }}")
        println("  ids: ${ids(root)}")
    }

    private fun ids(v: View): List<String> {
        if (v.visibility != View.VISIBLE) return emptyList()
        // Only ids whose top byte is 0x7f, the app's own resource package, are named. Views
        // without an id (-1) and framework ids are left out, so getResourceEntryName is only asked
        // for this app's entries. Hidden views and their children add nothing.
        val own = if (v.id > 0 && (v.id ushr 24) == 0x7f) listOf(v.resources.getResourceEntryName(v.id)) else emptyList()
        return own + if (v is ViewGroup) (0 until v.childCount).flatMap { ids(v.getChildAt(it)) } else emptyList()
    }
}
