package cn.talravo.module_order

import android.view.View
import android.widget.Chronometer

import cn.talravo.click
import cn.talravo.common.net.bean.OrderDetailBean
import cn.talravo.latestDialog
import cn.talravo.loginAs
import cn.talravo.module_order.mvp.ui.activity.OrderActivity
import cn.talravo.module_order.mvp.ui.activity.OrderMainActivity
import cn.talravo.nextActivity
import cn.talravo.open
import cn.talravo.server
import cn.talravo.shown
import cn.talravo.texts
import cn.talravo.waitClock

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A tall screen, so every detail row is laid out. */
@Config(qualifiers = "w360dp-h1000dp")
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {
    @Before
    fun login() = loginAs()

    /** Opens /order/order_detail as the home tab and the case square do, and waits for the detail rows. */
    private fun openDetail(orderNo: String, rows: Int, square: Boolean = false): OrderActivity {
        ARouter.getInstance().build("/order/order_detail").withSerializable("order", OrderDetailBean(orderNo = orderNo))
            .apply { if (square) withBoolean("form_suqare", true) }.navigation()
        return nextActivity(OrderActivity::class.java).also { detail -> waitClock { detail.orderAdapter.data.size == rows } }
    }

    private fun status(orderNo: String) = server.order(orderNo)!!.get("order_status").asInt

    /** An invitation is accepted (a consultation then counts down), then finished after the dialog. */
    @Test
    fun acceptThenFinish() {
        val detail = openDetail("LS202405010001", 5)
        val shown = texts(detail.window.decorView)
        assertTrue(shown.containsAll(listOf("订单详情", "liunvshi", "服务类型：", "图文咨询", "问题描述：", "离婚后孩子的抚养权如何争取？")))
        assertTrue(detail.shown(R.id.ll_inviting))
        assertFalse(detail.shown(R.id.ll_accept))

        detail.findViewById<View>(R.id.btn_comfirm).performClick()
        waitClock { status("LS202405010001") == 1 && detail.orderAdapter.data.size == 6 }
        assertTrue(detail.shown(R.id.ll_accept))
        assertFalse(detail.shown(R.id.ll_inviting))
        // the countdown row counts down to the end the server set
        assertEquals("剩余时间", detail.orderAdapter.data.last().itemName)
        val left = detail.findViewById<Chronometer>(R.id.item_time)
        assertEquals(server.order("LS202405010001")!!.get("end_time").asLong * 1000, left.base)
        // one tick of the countdown (Robolectric reports the window gone, so the Chronometer does not run by itself)
        left.onChronometerTickListener.onChronometerTick(left)
        assertTrue(left.text.toString(), left.text.matches(Regex("23:59:[0-5]\\d")))

        detail.findViewById<View>(R.id.btn_finish).performClick()
        assertTrue(texts(latestDialog().window!!.decorView).contains("确定要结束该订单吗？"))
        latestDialog().click("确定")
        waitClock { detail.isFinishing }
        assertEquals(2, status("LS202405010001"))
    }

    /**
     * Go to chat asks the server for the chat, then opens /message/chat (module_message's ChatActivity; this
     * passes once the message group is built).
     */
    @Test
    fun goToChatOpensTheChat() {
        val detail = openDetail("LS202405020004", 5)
        assertTrue(detail.shown(R.id.ll_accept))
        detail.findViewById<View>(R.id.btn_go_chat).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var chat: android.content.Intent? = null
        waitClock { app.nextStartedActivity?.also { chat = it } != null }
        assertTrue(server.requests.contains("POST /lawyer/v1/user_chat/addUserChat"))
        assertEquals("cn.talravo.module_message.mvp.ui.activity.ChatActivity", chat!!.component!!.className)
        assertTrue(chat!!.hasExtra("chat"))
    }

    /** From the order tab: reject is asked again first; the order then expires and the open list shows it. */
    @Test
    fun rejectFromTheOrderTab() {
        val tab = OrderTab()
        waitClock { tab.rows(0).size == 8 }
        val row = tab.rows(0).indexOfFirst { it.orderNo == "LS202405010002" }
        tab.list(0).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val detail = nextActivity(OrderActivity::class.java)
        waitClock { detail.orderAdapter.data.size == 5 && detail.shown(R.id.ll_inviting) }

        detail.findViewById<View>(R.id.btn_reject).performClick()
        assertTrue(texts(latestDialog().window!!.decorView).contains("确定要拒绝该订单吗？"))
        latestDialog().click("取消")
        detail.findViewById<View>(R.id.btn_reject).performClick()
        latestDialog().click("确定")
        waitClock { detail.isFinishing }
        assertEquals("订单已拒绝", ShadowToast.getTextOfLatestToast())
        assertEquals(3, status("LS202405010002"))
        assertEquals(1, server.requests.count { it.endsWith("lawyerRejectOrder") })
        waitClock { tab.rows(0).first { it.orderNo == "LS202405010002" }.orderStatus == 3 }
    }

    /** From the case square: the square's detail; accepting makes the order the lawyer's; a taken order is refused. */
    @Test
    fun squareOrderAcceptedOrRefused() {
        val detail = openDetail("LS202405030020", 5, square = true)
        assertTrue(server.requests.contains("POST /lawyer/v1/LayCaseSquare/getOrderData"))
        detail.findViewById<View>(R.id.btn_comfirm).performClick()
        waitClock { status("LS202405030020") == 1 && detail.shown(R.id.ll_accept) }
        assertEquals(1, server.order("LS202405030020")!!.get("lawyer_id").asInt)

        val other = openDetail("LS202405030021", 5, square = true)
        (server.order("LS202405030021") as JsonObject).addProperty("lawyer_id", 4)
        other.findViewById<View>(R.id.btn_comfirm).performClick()
        waitClock { ShadowToast.getTextOfLatestToast() == "该订单已被其他律师接单" }
        assertTrue(other.shown(R.id.ll_inviting))
        assertFalse(other.isFinishing)
    }

    /** An order that ended meanwhile cannot be finished: the server's reason shows and the detail stays. */
    @Test
    fun finishingAnEndedOrderIsRefused() {
        val detail = openDetail("LS202405020004", 5)
        server.order("LS202405020004")!!.addProperty("order_status", 2)
        detail.findViewById<View>(R.id.btn_finish).performClick()
        latestDialog().click("确定")
        waitClock { ShadowToast.getTextOfLatestToast() == "订单不在服务中，无法结单" }
        assertFalse(detail.isFinishing)
    }

    /** OrderMainActivity opens (its layout alone). */
    @Test
    fun orderMainActivityOpens() {
        val main = open(OrderMainActivity::class.java).get()
        assertFalse(main.isFinishing)
        assertTrue(main.findViewById<View>(android.R.id.content).isShown)
    }
}
