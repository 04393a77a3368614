/*
 * Robolectric tests of the mine module's entry screens. The first hosts MineHomeFragment in a bare
 * FragmentActivity and checks that the user header and each list row start the expected activity,
 * reading the intent instead of launching it. The other two open ServiceWebActivity and
 * MineActivity directly and check the web view settings and that the layout is inflated.
 */
package cn.talravo.module_mine

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.loginAs
import cn.talravo.module_mine.mvp.ui.activity.FeedbackActivity
import cn.talravo.module_mine.mvp.ui.activity.MineActivity
import cn.talravo.module_mine.mvp.ui.activity.ServiceWebActivity
import cn.talravo.module_mine.mvp.ui.activity.SettingActivity
import cn.talravo.module_mine.mvp.ui.activity.UserProfileActivity
import cn.talravo.module_mine.mvp.ui.activity.WalletActivity
import cn.talravo.module_mine.mvp.ui.fragment.MineHomeFragment
import cn.talravo.nextIntent
import cn.talravo.open

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineHomeTest {
    /** The 我的 tab shows the user and opens profile, wallet, service, feedback and settings. */
    @Test
    fun mineTabOpensItsEntries() {
        loginAs()
        // The fragment needs a host activity that is already set up, so it can be attached with
        // commitNow.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MineHomeFragment.newInstance()
        // commitNow runs the transaction at once, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        // The nickname comes from the user that loginAs stores.
        assertEquals("张律师", view.findViewById<TextView>(R.id.tv_nickname).text.toString())

        view.findViewById<View>(R.id.cl_user).performClick()
        // nextIntent takes the started intent from the queue, so each click is checked against its
        // own intent and the next click starts from an empty queue.
        assertEquals(UserProfileActivity::class.java.name, nextIntent().component!!.className)
        val rows = view.findViewById<RecyclerView>(R.id.rv_item)
        // The order must match the rows of the list: wallet, customer service, feedback, then
        // settings.
        listOf(WalletActivity::class.java, ServiceWebActivity::class.java, FeedbackActivity::class.java, SettingActivity::class.java)
            .forEachIndexed { i, screen ->
                rows.row(i).performClick()
                assertEquals(screen.name, nextIntent().component!!.className)
            }
    }

    /** The customer service page loads the service site in its web view, over https, with no file access or mixed content. */
    @Test
    fun servicePageLoadsTheServiceSite() {
        // No login is needed here; the page is opened directly.
        val page = open(ServiceWebActivity::class.java).get()
        assertEquals("联系客服", page.title.toString())
        val web = page.findViewById<WebView>(R.id.webview)
        // Compares the last URL the shadow web view recorded, so the check holds even though no
        // page really loads.
        assertEquals("https://www.company.example/zixun", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        // File access and mixed content are both turned off for the web view that loads the
        // service site.
        assertFalse(web.settings.allowFileAccess)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
    }

    /** MineActivity shows its layout and does nothing else. */
    @Test
    fun mineActivityOpens() {
        val screen = open(MineActivity::class.java).get()
        assertFalse(screen.isFinishing)
        // A non-empty content view shows that setContentView ran with the screen's layout.
        assertTrue(screen.findViewById<android.view.ViewGroup>(android.R.id.content).childCount > 0)
    }
}
