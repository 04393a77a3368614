package cn.talravo.module_home

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.module_home.mvp.ui.activity.QuickAnswerActivity
import cn.talravo.module_home.mvp.ui.adapter.CommentAdapter
import cn.talravo.nextActivity
import cn.talravo.server
import cn.talravo.settle
import cn.talravo.tapRow
import cn.talravo.waitClock

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric's text lines are taller than a phone's: on its default 470dp screen the question leaves the comments no room
@Config(qualifiers = "h800dp")
@RunWith(RobolectricTestRunner::class)
class QuickAnswerTest {
    /** The detail shows the question, its images and comments; a comment and a reply appear once sent. */
    @Test
    fun readCommentAndReply() {
        val lobby = openLobby()
        val page = lobby.page(0)!!
        page.requireView().findViewById<RecyclerView>(R.id.rv_item).tapRow(page.titles().indexOf("离婚时彩礼需要返还吗？"))
        val detail = nextActivity(QuickAnswerActivity::class.java)
        val title = detail.findViewById<TextView>(R.id.tv_qa_title)
        waitClock { title.text.toString() == "离婚时彩礼需要返还吗？" }
        assertEquals("所属类型：婚姻家庭", detail.findViewById<TextView>(R.id.tv_qa_type).text.toString())
        waitClock { detail.findViewById<RecyclerView>(R.id.rv_graphic).adapter!!.itemCount == 2 }
        val comments = detail.findViewById<RecyclerView>(R.id.rv_comment).adapter as CommentAdapter
        // parent 1 with its two replies, then parent 4
        assertEquals(listOf(1000, 3000, 3000, 1000), comments.data.map { it.type })

        val input = detail.findViewById<EditText>(R.id.et_input)
        val send = detail.findViewById<Button>(R.id.btn_input_submit)
        input.setText("   ")
        send.performClick()
        settle()
        assertTrue(server.requests.none { it.endsWith("addComment") })

        input.setText("新的评论")
        send.performClick()
        assertEquals("", input.text.toString())
        waitClock { comments.data.size == 5 }
        assertEquals("新的评论", comments.data.last().commentBean.content)
        assertEquals(1000, comments.data.last().type)

        // tapping parent 1 turns the button into a reply to it
        detail.findViewById<RecyclerView>(R.id.rv_comment).tapRow(0)
        assertEquals("回复TA", send.text.toString())
        input.setText("回复一下")
        send.performClick()
        waitClock { comments.data.size == 6 }
        assertEquals("回复一下", comments.data[3].commentBean.content)
        assertEquals(3000, comments.data[3].type)
    }
}
