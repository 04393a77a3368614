/*
 * Robolectric tests of MainActivity, each starting with a logged-in session from the @Before
 * method. They drive the activity through Robolectric controllers, EventBus posts and edits to the
 * test server's data. Before asserting, they wait with settle or waitUntil so that background Rx
 * and HTTP work has finished. The tests cover the tabs and unread badge, the version check with
 * the apk download and install permission, closing Main during a download, the thread of the
 * loading transformer, forced updates, and the upload of the push token.
 */
package cn.talravo.lawyer

import android.content.Intent
import android.os.Looper

import cn.talravo.click
import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.event.PageEvent
import cn.talravo.common.event.UnreadEvent
import cn.talravo.latestDialog
import cn.talravo.lawyer.mvp.ui.activity.MainActivity
import cn.talravo.loginAs
import cn.talravo.server
import cn.talravo.settle
import cn.talravo.waitUntil
import cn.talravo.common.utils.UmengHelper
import org.robolectric.Shadows.shadowOf

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jess.arms.integration.EventBusManager
import com.jess.arms.mvp.IView
import com.umeng.message.PushAgent

import io.reactivex.Observable

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.simple.eventbus.Subscriber

@RunWith(RobolectricTestRunner::class)
class MainTest {
    @Before
    fun session() = loginAs()

    /** Four tabs switch from the bottom bar and from PageEvent; UnreadEvent sets the badge; order intents; back twice. */
    @Test
    fun tabsBadgeAndBack() {
        // the message tab posts its own UnreadEvent per count answer: two at its start, two when it is shown
        val counted = object { var answers = 0; @Subscriber fun onUnread(e: UnreadEvent) { answers++ } }
        // Registered before Main is built, so the message tab's first two count answers are
        // counted too.
        EventBusManager.getInstance().register(counted)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        settle()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The home tab is the only one shown at start; the other three are added but hidden.
        assertFalse(main.homeFragment.isHidden)
        assertTrue(main.messageFragment.isHidden && main.orderFragment.isHidden && main.mineFragment.isHidden)

        // Setting selectedItemId runs the same selection listener that a tap on the bar would.
        nav.selectedItemId = R.id.home_mine
        settle()
        assertFalse(main.mineFragment.isHidden)
        assertTrue(main.homeFragment.isHidden)

        EventBusManager.getInstance().post(PageEvent(1))
        // Waiting for all four of the tab's own answers means none of them can overwrite the badge
        // set by the UnreadEvent(3) below.
        waitUntil { !main.messageFragment.isHidden && counted.answers >= 4 }
        assertEquals(R.id.home_message, nav.selectedItemId)

        EventBusManager.getInstance().post(UnreadEvent(3))
        waitUntil { nav.getBadge(R.id.home_message)?.isVisible == true }
        assertEquals(3, nav.getBadge(R.id.home_message)!!.number)

        // An intent without an "order" extra leaves the current tab (message) alone; with order =
        // 1, the order tab is shown.
        controller.newIntent(Intent())
        settle()
        assertEquals(R.id.home_message, nav.selectedItemId)
        controller.newIntent(Intent().putExtra("order", 1))
        settle()
        assertFalse(main.orderFragment.isHidden)

        // The first back only shows the toast; the second one finishes the activity.
        main.onBackPressed()
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** A newer version shows the upgrade dialog; updating downloads the apk from the server, then asks to install it. */
    @Test
    fun newerVersionDownloadsThenAsksToInstall() {
        // A server version of 2 makes the start-up check see a newer build, so the upgrade dialog
        // opens.
        server.appVersion().addProperty("version", 2)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val upgrade = latestDialog()
        // With installs not allowed, Main has to ask for that right after the download instead of
        // opening the installer at once.
        shadowOf(main.packageManager).setCanRequestPackageInstalls(false)
        upgrade.click("立即更新")
        // Reading downloadFile fails until the download has set it, so a successful read marks the
        // end of the download.
        waitUntil(10000) { runCatching { main.downloadFile }.isSuccess }
        assertEquals(65536L, main.downloadFile.length())
        assertTrue(server.requests.any { it.endsWith("lawyer-release.apk") })

        // no right to install packages yet: the prompt leads to the settings page, and back from it the installer opens
        val prompt = { ShadowDialog.getShownDialogs().lastOrNull { it is androidx.appcompat.app.AlertDialog && it.isShowing } }
        waitUntil { prompt() != null }
        prompt()!!.click("确定")
        waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.action)
        shadowOf(main.packageManager).setCanRequestPackageInstalls(true)
        // Permission is granted first, so when Main gets the settings result it goes on to start
        // the installer.
        shadowOf(main).receiveResult(settings.intent, android.app.Activity.RESULT_OK, null)
        val install = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    /** Leaving Main while the apk downloads ends the download; nothing comes back to the closed screen. */
    @Test
    fun leavingMainEndsTheDownload() {
        server.appVersion().addProperty("version", 2)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        latestDialog().click("立即更新")
        // The activity is torn down right after the update tap; settle(3000) then gives a
        // still-running download time to call back.
        controller.pause().stop().destroy()
        settle(3000)
        // downloadFile was never set, and no install intent was started on the destroyed activity.
        assertTrue(runCatching { controller.get().downloadFile }.isFailure)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    /** With the loading switch on, a view's loading shows on the main thread. */
    @Test
    fun loadingShowsOnTheMainThread() {
        // Null means showLoading never ran; true or false tells which thread it ran on.
        var onMain: Boolean? = null
        val view = object : IView {
            override fun showLoading() { onMain = Looper.myLooper() == Looper.getMainLooper() }
            override fun showMessage(message: String) {}
        }
        // IS_SHOW_DIALOG is global state; the finally block turns it off again so other tests
        // start with it off.
        RxCompose.IS_SHOW_DIALOG = true
        try {
            Observable.just(1).compose(RxCompose.transformer<Int>(view)).subscribe()
            waitUntil { onMain != null }
        } finally {
            RxCompose.IS_SHOW_DIALOG = false
        }
        assertEquals(true, onMain)
    }

    /** A forced update's cancel quits; an up-to-date app shows no dialog. */
    @Test
    fun forcedUpdateCancelQuitsAndNoDialogWhenUpToDate() {
        // Waiting for isVersionChecked makes sure the check has finished, so the missing dialog is
        // not just a pending answer.
        val upToDate = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { upToDate.isVersionChecked }
        assertTrue(ShadowDialog.getLatestDialog() == null)

        // version 2 together with is_enforce 1 makes the update forced, and its dialog offers
        // 退出应用.
        server.appVersion().addProperty("version", 2)
        server.appVersion().addProperty("is_enforce", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        latestDialog().click("退出应用")
        assertTrue(main.isFinishing)
    }

    /** Main sends the push registration id to the server. */
    @Test
    fun pushTokenIsUploaded() {
        // Umeng is set up before Main starts, so a push registration id exists to upload.
        UmengHelper.initUmeng(RuntimeEnvironment.getApplication())
        settle()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val token = PushAgent.getInstance(RuntimeEnvironment.getApplication()).registrationId
        // 13800000000 is the default mobile of loginAs, so this is the logged-in user's record on
        // the server.
        waitUntil { server.user("13800000000")!!.get("umeng_token")?.asString == token }
    }
}
