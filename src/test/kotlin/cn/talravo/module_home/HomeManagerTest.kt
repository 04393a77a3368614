/*
 * Tests the lawyer's own homepage, HomeManagerActivity, against the logged-in user's data on the
 * test server. After the name arrives, the test checks the practice years, the tags in order, the
 * rating, the service rows with their price format, and the article list. A posted UpdateHomeEvent
 * must lead to one more getLawyerDetail request. The toolbar's extra button must open
 * ProfileManageActivity, and the more-articles link must open the article manager in module_mine.
 */
package cn.talravo.module_home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.common.event.UpdateHomeEvent
import cn.talravo.loginAs
import cn.talravo.module_home.mvp.ui.activity.HomeManagerActivity
import cn.talravo.module_home.mvp.ui.activity.ProfileManageActivity
import cn.talravo.module_home.mvp.ui.widget.TagLayout
import cn.talravo.open
import cn.talravo.server
import cn.talravo.texts
import cn.talravo.waitClock

import com.jess.arms.integration.EventBusManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeManagerTest {
    /** The lawyer's own page with tags, services and latest articles; edit and more articles navigate; it reloads on UpdateHomeEvent. */
    @Test
    fun showsTheLawyersPage() {
        loginAs()
        val page = open(HomeManagerActivity::class.java).get()
        val name = page.findViewById<TextView>(R.id.tv_name)
        // The name is the last thing waited for; the other fields are read once it shows.
        waitClock { name.text.toString() == "张律师" }
        assertTrue(page.findViewById<TextView>(R.id.tv_time).text.toString().startsWith("执业10年"))
        // Tags appear in the order the server lists them, one TextView each in the TagLayout.
        assertEquals(listOf("婚姻家庭", "劳动纠纷"), texts(page.findViewById<TagLayout>(R.id.lw_type)))
        assertEquals("4.9", page.findViewById<TextView>(R.id.tv_praise).text.toString())
        assertEquals(3, page.findViewById<RecyclerView>(R.id.rv_service_project).adapter!!.itemCount)
        // A price of 99 is shown as "￥99.0/起", so the price is formatted as a decimal number.
        assertEquals("￥99.0/起", page.findViewById<RecyclerView>(R.id.rv_service_project).rowTexts(0).first { it.startsWith("￥") })
        // published articles only, newest first
        assertEquals(2, page.articleData.size)

        // The request count is taken before the event, so only a reload caused by UpdateHomeEvent
        // can raise it.
        val before = server.requests.count { it.endsWith("getLawyerDetail") }
        EventBusManager.getInstance().post(UpdateHomeEvent())
        waitClock { server.requests.count { it.endsWith("getLawyerDetail") } > before }

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // public_toolbar_sub is the toolbar's extra button, here the edit entry.
        page.findViewById<View>(R.id.public_toolbar_sub).performClick()
        assertEquals(ProfileManageActivity::class.java.name, app.nextStartedActivity.component!!.className)
        page.findViewById<View>(R.id.tv_article_more).performClick()
        assertEquals("cn.talravo.module_mine.mvp.ui.activity.ArticleManageActivity", app.nextStartedActivity.component!!.className)
    }
}
