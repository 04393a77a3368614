/*
 * Robolectric tests of the wallet against the test server. The first checks the balance and pages
 * the money log, and the second runs a withdrawal. Empty fields are refused on the device with the
 * button still enabled. An amount that is zero or above the balance is refused by the server; the
 * button is disabled until that reply. A valid amount updates the balance, the log and the
 * withdrawals table.
 */
package cn.talravo.module_mine

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.talravo.click
import cn.talravo.latestDialog
import cn.talravo.loginAs
import cn.talravo.module_mine.mvp.ui.activity.WalletActivity
import cn.talravo.module_mine.mvp.ui.activity.WithDrawActivity
import cn.talravo.nextActivity
import cn.talravo.open
import cn.talravo.pullUp
import cn.talravo.server
import cn.talravo.texts
import cn.talravo.toast
import cn.talravo.waitUntil

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    /**
     * Reads the balance as displayed, formatted with two decimals.
     */
    private fun money(wallet: WalletActivity) = wallet.findViewById<TextView>(R.id.tv_money).text.toString()
    private fun log(wallet: WalletActivity) = wallet.findViewById<RecyclerView>(R.id.rv_item)

    /** Balance and money log, a page at a time until the last. */
    @Test
    fun walletPagesTheLog() {
        loginAs()
        // Twelve extra log entries of 1.00 each for user 1; the test expects them to add to the
        // 799.00 balance it starts from.
        addRows("money_logs", 12) { i ->
            addProperty("user_id", 1); addProperty("money", "1.00"); addProperty("memo", "咨询收入$i"); addProperty("createtime", 1700000000 + i)
        }
        val wallet = open(WalletActivity::class.java).get()
        // 799.00 plus 12 × 1.00 gives 811.00.
        waitUntil { money(wallet) == "811.00" }
        // The first page holds 10 entries.
        assertEquals(10, log(wallet).adapter!!.itemCount)
        // The newest entry, number 11 with the largest createtime, comes first.
        assertTrue(texts(log(wallet).row(0)).containsAll(listOf("咨询收入11", "+1.00")))

        val smart = wallet.findViewById<SmartRefreshLayout>(R.id.smart_layout)
        assertTrue(smart.pullUp())
        // 16 entries in all, so a second page brings in the remaining 6.
        waitUntil { log(wallet).adapter!!.itemCount == 16 }
        // No more pages remain, so a further pull up starts no load.
        assertFalse(smart.pullUp())
    }

    /** Withdraw checks its fields, the server keeps 0 < money <= balance, and the wallet then shows it. */
    @Test
    fun withdrawWithinTheBalance() {
        loginAs()
        val wallet = open(WalletActivity::class.java).get()
        waitUntil { money(wallet) == "799.00" }
        wallet.findViewById<View>(R.id.ll_withdraw).performClick()
        val withdraw = nextActivity(WithDrawActivity::class.java)
        val confirm = withdraw.findViewById<View>(R.id.btn_confirm)
        val (account, name, amount) = listOf(R.id.et_account, R.id.et_name, R.id.et_money).map { withdraw.findViewById<EditText>(it) }

        // Each pair fills one more field, so the toast names the first field still empty.
        for ((fill, message) in listOf({ } to "请输入账户名", { account.setText("6222 0000 1111") } to "请输入姓名",
                { name.setText("张三") } to "请输入提现金额")) {
            fill()
            confirm.performClick()
            assertEquals(message, toast())
            // The local checks leave the button enabled because no request was sent.
            assertTrue(confirm.isEnabled)
        }
        // 799.01 is one cent above the 799.00 balance.
        for ((value, message) in listOf("0" to "提现金额必须大于0", "799.01" to "余额不足")) {
            amount.setText(value)
            confirm.performClick()
            // The button is disabled while the request is in flight and enabled again once the
            // server's refusal arrives.
            assertFalse(confirm.isEnabled)
            waitUntil { toast() == message && confirm.isEnabled }
        }

        amount.setText("100")
        confirm.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains("提现成功") } == true }
        latestDialog().click("确定")
        waitUntil { withdraw.isFinishing }
        // 799.00 − 100 = 699.00.
        waitUntil { money(wallet) == "699.00" }
        waitUntil { texts(log(wallet).row(0)).containsAll(listOf("提现", "-100.00")) }
        val row = server.rows("withdrawals").last()
        // The server stores the amount with two decimals, "100.00", even though "100" was typed.
        assertEquals("6222 0000 1111|张三|100.00", listOf("account", "name", "money").joinToString("|") { row.get(it).asString })
    }
}
