/*
 * Robolectric test of the feedback screen against the test server. It submits input that is
 * missing, too short and then long enough, and checks the toast after each try. It also checks
 * that no addFeedback request leaves before the local checks pass, and that the accepted text is
 * stored under user 1.
 */
package cn.talravo.module_mine

import android.view.View
import android.widget.EditText

import cn.talravo.loginAs
import cn.talravo.module_mine.mvp.ui.activity.FeedbackActivity
import cn.talravo.open
import cn.talravo.server
import cn.talravo.toast
import cn.talravo.waitUntil

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    /** Feedback needs at least 20 characters; then the server keeps it and the screen closes. */
    @Test
    fun feedbackOfTwentyCharacters() {
        loginAs()
        val screen = open(FeedbackActivity::class.java).get()
        val input = screen.findViewById<EditText>(R.id.et_input)
        val send = screen.findViewById<View>(R.id.btn_common)
        send.performClick()
        assertEquals("请输入反馈内容", toast())
        // The text is 15 characters with its spaces and 11 without, so it is under 20 either way.
        input.setText("  接单列表有时刷新不出来  ")
        send.performClick()
        assertEquals("请输入至少20个字符", toast())
        // Both refusals happen on the device; the server's request log must show no feedback call
        // yet.
        assertFalse(server.requests.any { it.contains("addFeedback") })

        // 25 characters, which clears the 20-character minimum.
        val text = "接单列表有时刷新不出来，希望能加一个手动刷新按钮。"
        input.setText(text)
        send.performClick()
        waitUntil { screen.isFinishing }
        assertEquals("反馈完成", toast())
        assertEquals(text, server.rows("feedbacks").last().get("content").asString)
        // The stored row carries the id of the user that loginAs signed in.
        assertTrue(server.rows("feedbacks").last().get("user_id").asInt == 1)
    }
}
