package cn.talravo.module_home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.loginAs
import cn.talravo.module_home.mvp.ui.activity.LegalSquareActivity
import cn.talravo.module_home.mvp.ui.adapter.OrderAdapter
import cn.talravo.open
import cn.talravo.server
import cn.talravo.settle
import cn.talravo.tapRow
import cn.talravo.waitClock

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LegalSquareTest {
    /** The case square lists open orders, pages them, reloads page 1 on each filter, and opens an order. */
    @Test
    fun filtersReloadAndOrdersOpen() {
        loginAs()
        val square = open(LegalSquareActivity::class.java).get()
        assertEquals("案件广场", square.title)
        val list = square.findViewById<RecyclerView>(R.id.rv_item)
        waitClock { list.adapter != null && (list.adapter as OrderAdapter).data.size == 10 }
        val orders = list.adapter as OrderAdapter

        val smart = square.findViewById<SmartRefreshLayout>(R.id.smart_layout)
        smart.autoLoadMore()
        waitClock { orders.data.size == 11 }
        settle()
        assertFalse(smart.loadMoreOn)

        // category 婚姻家庭: two open orders
        val category = square.findViewById<View>(R.id.cl_category_type)
        waitClock { category.hasOnClickListeners() && square.findViewById<View>(R.id.cl_package_type).hasOnClickListeners() }
        category.performClick()
        val categories = square.mCategoryWindow!!.findViewById<RecyclerView>(R.id.rv_pop)
        settle()
        assertEquals("全部", categories.rowTexts(0)[0])
        assertEquals("婚姻家庭", categories.rowTexts(1)[0])
        categories.tapRow(1)
        waitClock { orders.data.size == 2 }
        assertTrue(smart.loadMoreOn.not())

        // package 包月顾问 within it: one
        square.findViewById<View>(R.id.cl_package_type).performClick()
        square.mPackageWindow!!.findViewById<RecyclerView>(R.id.rv_pop).tapRow(2)
        waitClock { orders.data.size == 1 }

        // back to every category: the package filter still holds
        category.performClick()
        categories.tapRow(0)
        waitClock { orders.data.size == 2 }

        // an order opens its detail (module_order) marked as coming from the square
        list.tapRow(0)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("cn.talravo.module_order.mvp.ui.activity.OrderActivity", intent.component!!.className)
        assertEquals(orders.data[0], intent.getSerializableExtra("order"))
        assertTrue(intent.getBooleanExtra("form_suqare", false))
    }

    /** A first load that brings no orders (after a failed request) leaves load more off. */
    @Test
    fun noOrdersLeaveLoadMoreOff() {
        loginAs()
        server.stop()
        val square = open(LegalSquareActivity::class.java).get()
        settle()
        square.loadUnionOrdersSuccess(null)
        assertFalse(square.findViewById<SmartRefreshLayout>(R.id.smart_layout).loadMoreOn)
    }
}
