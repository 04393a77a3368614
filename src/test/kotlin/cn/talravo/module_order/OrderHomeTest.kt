package cn.talravo.module_order

import android.os.Looper

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.talravo.common.net.bean.OrderDetailBean
import cn.talravo.findText
import cn.talravo.loginAs
import cn.talravo.module_order.mvp.ui.activity.OrderActivity
import cn.talravo.module_order.mvp.ui.fragment.OrderHomeFragment
import cn.talravo.module_order.mvp.ui.fragment.OrderStatusFragment
import cn.talravo.nextActivity
import cn.talravo.server
import cn.talravo.texts
import cn.talravo.waitClock

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The order tab (a MainActivity tab) hosted in a plain FragmentActivity. */
class OrderTab {
    val host: ActivityController<FragmentActivity> = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    init {
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, OrderHomeFragment.newInstance()).commitNow()
    }

    val home get() = host.get().supportFragmentManager.fragments.filterIsInstance<OrderHomeFragment>().single()
    fun page(index: Int) = home.childFragmentManager.findFragmentByTag("f$index") as OrderStatusFragment?
    fun rows(index: Int): List<OrderDetailBean> = page(index)?.adapter?.data ?: emptyList()
    fun list(index: Int) = page(index)!!.requireView().findViewById<RecyclerView>(R.id.rv_order)
    fun refresh(index: Int) = page(index)!!.requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)

    /** Taps a title of the indicator and waits until that page lists [count] orders. */
    fun select(title: String, index: Int, count: Int) {
        findText(home.requireView().findViewById(R.id.indicator), title)!!.performClick()
        waitClock { home.requireView().findViewById<ViewPager2>(R.id.pager2).currentItem == index && rows(index).size == count }
    }
}

@RunWith(RobolectricTestRunner::class)
class OrderHomeTest {
    @Before
    fun login() = loginAs()

    /** Four status pages under the indicator, each listing the lawyer's orders of its status; a row opens the detail. */
    @Test
    fun statusPagesListOrdersAndOpenTheDetail() {
        val tab = OrderTab()
        assertEquals(listOf("全部", "咨询中", "已完成", "已失效"), texts(tab.home.requireView().findViewById(R.id.indicator)))
        waitClock { tab.rows(0).size == 8 }
        // newest first; a row shows the client, status, two attributes, price and time
        val first = texts(tab.list(0).findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(listOf("刘女士", "邀约中", "图文咨询", "单次咨询", "99元/次"), first.take(5))
        assertTrue(first[5].startsWith("时间：2024-05-01"))

        tab.select("咨询中", 1, 2)
        assertTrue(tab.rows(1).all { it.orderStatus == 1 && it.orderStatusText == "咨询中" })
        tab.select("已完成", 2, 2)
        assertTrue(tab.rows(2).all { it.orderStatus == 2 })
        tab.select("已失效", 3, 2)
        assertTrue(tab.rows(3).all { it.orderStatus == 3 && it.orderStatusText == "已失效" })

        val order = tab.rows(3)[0]
        tab.list(3).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = nextActivity(OrderActivity::class.java)
        assertEquals(order.orderNo, (detail.intent.getSerializableExtra("order") as OrderDetailBean).orderNo)
        waitClock { detail.orderAdapter.data.size == 5 }
        assertTrue(texts(detail.window.decorView).containsAll(listOf(order.username, order.orderAttrs[3].value)))
    }

    /** Ten orders a page; load more appends the next page and stops at the last; pull to refresh reloads page one. */
    @Test
    fun pagingStopsAtTheLastPageAndRefreshReloads() {
        val orders = server.db.getAsJsonArray("orders")
        val done = server.order("LS202404280005")!!
        for (i in 1..7) orders.add(done.deepCopy().apply {
            addProperty("id", 100 + i); addProperty("order_no", "LS2024010100$i"); addProperty("createtime", 1704067200L + i)
        })
        val tab = OrderTab()
        waitClock { tab.rows(0).size == 10 }
        tab.refresh(0).autoLoadMore()
        waitClock { tab.rows(0).size == 15 }
        waitClock { tab.refresh(0).state == RefreshState.None }
        assertFalse(tab.refresh(0).autoLoadMore())
        assertEquals(15, tab.rows(0).map { it.id }.distinct().size)

        // the client's order was answered elsewhere meanwhile: a pull shows it and starts again from page one
        server.order("LS202405010001")!!.addProperty("order_status", 3)
        assertTrue(tab.refresh(0).autoRefresh())
        waitClock { tab.rows(0).size == 10 && tab.rows(0)[0].orderStatus == 3 }
    }

    /** A page the pager restores (after the activity is recreated) still knows its status. */
    @Test
    fun restoredPagesKeepTheirStatus() {
        val tab = OrderTab()
        waitClock { tab.rows(0).size == 8 }
        tab.select("已完成", 2, 2)
        tab.host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        waitClock { tab.page(2)?.isResumed == true && tab.rows(2).size == 2 }
        assertEquals("2", tab.page(2)!!.type)
        assertTrue(tab.rows(2).all { it.orderStatus == 2 })
    }

    /** A first load that brings no orders (after a failed request) leaves load more off. */
    @Test
    fun noOrdersLeaveLoadMoreOff() {
        server.stop()
        val tab = OrderTab()
        waitClock { tab.page(0)?.isResumed == true }
        tab.page(0)!!.loadOrderSuccess(null)
        assertFalse(tab.refresh(0).autoLoadMore())
    }
}
