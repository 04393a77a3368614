/*
 * Drives ChatActivity for an order chat against the server and the IM layer. It covers sending
 * text, ending the order, the width of a tip message, and the expense sheet that becomes a fee
 * card. Before any chat opens, every test logs in to the app and to IM and gives peer 13 a display
 * name, which the chat title is taken from. openChat starts the activity directly with a ChatBean
 * extra and waits for that title. FinishSpy records whether an OrderFinishEvent was posted while
 * it is registered on the event bus.
 */
package cn.talravo.module_message

import android.content.Intent
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView

import cn.talravo.click
import cn.talravo.common.event.OrderFinishEvent
import cn.talravo.common.net.bean.ChatBean
import cn.talravo.findText
import cn.talravo.frames
import cn.talravo.later
import cn.talravo.latestDialog
import cn.talravo.loginAs
import cn.talravo.module_message.im.call.CustomFeeTIMUIController
import cn.talravo.module_message.mvp.ui.activity.ChatActivity
import cn.talravo.module_message.mvp.ui.activity.CreateExpenseActivity
import cn.talravo.nextActivity
import cn.talravo.server
import cn.talravo.settle
import cn.talravo.waitUntil

import com.jess.arms.integration.EventBusManager
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageCenter
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.simple.eventbus.Subscriber

import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    class FinishSpy {
        var got = false
        @Subscriber
        fun onFinish(e: OrderFinishEvent) { got = true }
    }

    @Before
    fun login() {
        loginAs()
        imLogin()
        imProfile("13", "吴女士")
    }

    /** As the order detail opens it: /message/chat with the ChatBean of addUserChat. */
    private fun openChat(chat: ChatBean): ChatActivity {
        // Built directly rather than by route, with the extra key chat.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("chat", chat)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        // The title is filled in from the IM profile later, so waiting for it means the chat has
        // loaded.
        waitUntil { activity.toolbarTitle().isNotEmpty() }
        return activity
    }

    private fun ChatActivity.layout() = findViewById<ChatLayout>(R.id.chat_layout)

    private fun ChatActivity.send(text: String) {
        layout().inputLayout.inputText.setText(text)
        layout().inputLayout.sendButton.performClick()
    }

    /** The peer's IM name is the title; a text is sent once the server allows the chat; finish order ends it. */
    @Test
    fun chatAboutAnOrderSendsAndFinishes() {
        // Peer 13 matches the profile set in login(), and 4 is the order whose expenses the sheet
        // test counts.
        val chat = openChat(ChatBean(13, "4", 2, 2))
        assertEquals("吴女士", chat.toolbarTitle())
        assertNotNull(findText(chat.layout(), "发送费用单"))

        chat.send("您好，请把借条发我")
        waitUntil { findText(chat.layout().messageLayout, "您好，请把借条发我") != null }
        // The text only shows once the server's chat check allows it, and that check is in the
        // request log.
        assertTrue(server.requests.any { it.contains("getUserChatData") })

        // Registered before the finish tap so the event is caught, and unregistered at the end.
        val spy = FinishSpy().also { EventBusManager.getInstance().register(it) }
        findText(chat.layout(), "结束订单")!!.performClick()
        assertNotNull(findText(latestDialog().window!!.decorView, "是否确定结束订单？"))
        latestDialog().click("确定")
        waitUntil { ShadowToast.getTextOfLatestToast() == "该聊天订单已结束" }
        // Finishing stores order_status 2 for this order.
        assertEquals(2, server.order("LS202405020004")!!.get("order_status").asInt)
        assertTrue(spy.got)
        // The chat closes after a delay, so 600 ms pass before checking that it is finishing.
        later(600)
        assertTrue(chat.isFinishing)
        EventBusManager.getInstance().unregister(spy)
    }

    /** Once the order has ended the server refuses the chat, so nothing is sent. */
    @Test
    fun endedOrderBlocksSending() {
        // Order 5 has already ended, so the refusal toast shows and the text never reaches the
        // message list.
        val chat = openChat(ChatBean(10, "5", 2, 2))
        chat.send("还在吗")
        waitUntil { ShadowToast.getTextOfLatestToast() == "该订单已结束，无法继续沟通" }
        assertNull(findText(chat.layout().messageLayout, "还在吗"))
    }

    /** A client's tip is as wide as the screen less its offset on each side, taken once the tip is laid out. */
    @Test
    fun tipIsTheScreenLessItsOffset() {
        // The width lives in a static field and is measured once, so a value from an earlier test
        // would be reused unless cleared here.
        CustomFeeTIMUIController.mWidth = null
        val chat = openChat(ChatBean(13, "4", 2, 2))
        // A custom element whose JSON carries text and version 4 is rendered as a tip.
        val tip = TIMCustomElem().apply { data = "{\"text\":\"订单已开始\",\"version\":4}".toByteArray() }
        // Sent as from 13 to 1, so it arrives in the open chat as an incoming message.
        TIMMessageCenter.send("13", "1", TIMMessage().apply { addElement(tip) })
        // frames lets layout run, since the width is only taken after the tip is laid out.
        frames()
        val text = chat.layout().messageLayout.findViewById<TextView>(R.id.tv_message_tip)
        val x = IntArray(2).also { text.getLocationOnScreen(it) }[0]
        assertEquals(View.VISIBLE, text.visibility)
        assertTrue(x > 0)
        // maxWidth equals the screen width less the left offset twice; for example, a 1080-pixel
        // screen with the tip at x 90 gives 900.
        assertEquals(ScreenUtil.getScreenWidth(chat) - 2 * x, text.maxWidth)
    }

    /** Send expense opens the sheet; its checks, the date picker, submit; the chat shows the fee card; then read-only. */
    @Test
    fun expenseSheetBecomesAFeeCard() {
        val chat = openChat(ChatBean(13, "4", 2, 2))
        findText(chat.layout(), "发送费用单")!!.performClick()
        val sheet = nextActivity(CreateExpenseActivity::class.java)
        val submit = sheet.findViewById<View>(R.id.btn_common)
        // On an empty sheet the total is checked first, then the duration, then the delivery date.
        submit.performClick()
        assertEquals("请输入费用总价", ShadowToast.getTextOfLatestToast())
        sheet.findViewById<EditText>(R.id.et_expense_total).setText("1200")
        submit.performClick()
        assertEquals("请输入时长", ShadowToast.getTextOfLatestToast())
        sheet.findViewById<EditText>(R.id.et_duration).setText("30")
        submit.performClick()
        assertEquals("请输入交付日期", ShadowToast.getTextOfLatestToast())

        sheet.findViewById<View>(R.id.cl_delivery).performClick()
        // Seven days from today; Calendar.DATE is the day of month passed to updateDate.
        val week = Calendar.getInstance().apply { add(Calendar.DATE, 7) }
        val picker = latestDialog().window!!.decorView
        picker.find(DatePicker::class.java)!!.updateDate(week[Calendar.YEAR], week[Calendar.MONTH], week[Calendar.DATE])
        picker.findViewWithTag<View>("submit").performClick()
        // The sheet shows the date as yyyy-MM-dd, and the fee card repeats that form.
        val date = SimpleDateFormat("yyyy-MM-dd").format(week.time)
        assertEquals(date, sheet.findViewById<TextView>(R.id.tv_delivery).text.toString())
        submit.performClick()
        waitUntil { sheet.isFinishing }

        val messages = chat.layout().messageLayout
        // The card shows the total with two decimals and the duration as typed.
        waitUntil { findText(messages, "总价：1200.00") != null }
        assertNotNull(findText(messages, "时长：30"))
        assertNotNull(findText(messages, "交付日期：$date"))
        // Exactly one expense row for order 4, so the submit stored it once.
        assertEquals(1, server.rows("expenses").count { it.get("order_id").asInt == 4 })

        findText(chat.layout(), "查看费用单")!!.performClick()
        // settle runs pending work so the viewing sheet has been started before it is picked up.
        settle()
        val view = nextActivity(CreateExpenseActivity::class.java)
        // Opened for viewing, the sheet hides its submit button and its fields take no focus.
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_common).visibility)
        assertEquals("1200.00", view.findViewById<EditText>(R.id.et_expense_total).text.toString())
        assertFalse(view.findViewById<EditText>(R.id.et_duration).isFocusable)
        assertEquals(date, view.findViewById<TextView>(R.id.tv_delivery).text.toString())
    }
}
