/*
 * Tests of the home tab's HomeFragment, hosted alone in HostActivity, as MainActivity hosts it.
 * openHome logs in and adds the fragment with commitNow, so its view exists as soon as it returns.
 * The tests wait with waitClock because SmartRefreshLayout only finishes refreshes and loads once
 * the main looper's clock runs. They check the order list, its paging, a reload on RefreshEvent
 * and the navigation targets. They also check that load more stays off when the first load brings
 * no orders.
 */
package cn.talravo.module_home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.common.event.PageEvent
import cn.talravo.common.event.RefreshEvent
import cn.talravo.loginAs
import cn.talravo.module_home.mvp.ui.activity.HomeManagerActivity
import cn.talravo.module_home.mvp.ui.activity.LawDisseminationActivity
import cn.talravo.module_home.mvp.ui.activity.LegalSquareActivity
import cn.talravo.module_home.mvp.ui.activity.QuestionLobbyActivity
import cn.talravo.module_home.mvp.ui.fragment.HomeFragment
import cn.talravo.server
import cn.talravo.settle
import cn.talravo.tapRow
import cn.talravo.texts
import cn.talravo.waitClock

import com.jess.arms.integration.EventBusManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.simple.eventbus.Subscriber

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private fun openHome(): HomeFragment {
        loginAs()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = HomeFragment.newInstance()
        // commitNow rather than commit, so requireView works right after openHome returns.
        host.supportFragmentManager.beginTransaction().add(HostActivity.CONTAINER, fragment).commitNow()
        return fragment
    }

    /**
     * Counts requests to the case-square endpoint by path suffix, so a reload can be detected as a
     * rise in the count.
     */
    private fun squareRequests() = server.requests.count { it.endsWith("LayCaseSquare/getUnionOrders") }

    /** The home tab lists the case square's orders, pages them, refreshes on RefreshEvent, and its entries navigate. */
    @Test
    fun homeTabListsOrdersPagesAndNavigates() {
        val home = openHome()
        // A first page holds 10 orders.
        waitClock { home.orderData.size == 10 }
        val list = home.requireView().findViewById<RecyclerView>(R.id.rv_order)
        settle()
        val shown = texts(list)
        assertTrue(shown.toString(), shown.contains("问答大厅") && shown.contains("我的咨询") && shown.contains("主页管理"))
        // Position 1 is the first order, because the header with the entry grid takes position 0;
        // the later tapRow(1) opening orderData[0] relies on this too.
        val row = list.rowTexts(1)
        assertTrue(row.toString(), row.any { it.endsWith("元/次") } && row.any { it.startsWith("时间：") })

        // pull up: page 2 holds the 11th order, then load more turns off
        val smart = home.requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)
        smart.autoLoadMore()
        waitClock { home.orderData.size == 11 }
        settle()
        // The second page brought only one order (11 in all), so there is no further page and load
        // more is turned off.
        assertFalse(smart.loadMoreOn)

        // RefreshEvent (posted by MainActivity and the order screen) reloads page 1
        waitClock { smart.state == RefreshState.None }
        val before = squareRequests()
        EventBusManager.getInstance().post(RefreshEvent())
        // The reload replaces the list with page 1, so the size goes from 11 back to 10.
        waitClock { squareRequests() > before && home.orderData.size == 10 }

        // the entries: lobby, homepage, course list, case square
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Scrolling to the top brings the header back on screen, so the entry grid's rows can be
        // found and tapped.
        list.scrollToPosition(0)
        val grid = home.requireView().findViewById<RecyclerView>(R.id.rv_open)
        // Grid position 0 opens the question lobby and position 2 opens the homepage manager;
        // position 1 is checked below.
        grid.tapRow(0)
        assertEquals(QuestionLobbyActivity::class.java.name, app.nextStartedActivity.component!!.className)
        grid.tapRow(2)
        assertEquals(HomeManagerActivity::class.java.name, app.nextStartedActivity.component!!.className)
        home.requireView().findViewById<View>(R.id.cl_course).performClick()
        assertEquals(LawDisseminationActivity::class.java.name, app.nextStartedActivity.component!!.className)
        home.requireView().findViewById<View>(R.id.btn_enterance).performClick()
        assertEquals(LegalSquareActivity::class.java.name, app.nextStartedActivity.component!!.className)

        // "我的咨询" switches to the message tab through PageEvent
        val pages = mutableListOf<Int>()
        val listener = object {
            @Subscriber
            fun onPage(event: PageEvent) { pages.add(event.page) }
        }
        EventBusManager.getInstance().register(listener)
        list.scrollToPosition(0)
        // Grid position 1 starts no activity; it posts PageEvent(1).
        grid.tapRow(1)
        waitClock { pages.isNotEmpty() }
        EventBusManager.getInstance().unregister(listener)
        assertEquals(listOf(1), pages)

        // a row opens the order detail (module_order)
        list.tapRow(1)
        val detail = app.nextStartedActivity
        assertEquals("cn.talravo.module_order.mvp.ui.activity.OrderActivity", detail.component!!.className)
        // The tapped row's order travels as the serializable "order" extra and equals the first
        // loaded order.
        assertEquals(home.orderData[0], detail.getSerializableExtra("order"))
    }

    /** A first load that brings no orders (after a failed request) leaves load more off. */
    @Test
    fun noOrdersLeaveLoadMoreOff() {
        loginAs()
        // With the server stopped, every request of the new fragment fails.
        server.stop()
        val home = openHome()
        settle()
        // A null result is passed in directly, as after a failed first request.
        home.onOrderUpdate(null)
        assertFalse(home.requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).loadMoreOn)
    }
}
