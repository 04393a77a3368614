/*
 * Opens the notice screens, by ARouter path or directly, and checks their lists against the
 * server's notices table. addNotices adds rows before a screen opens. unread counts the table's
 * unread rows of one kind, so marking notices read shows as a falling count. The comment list
 * loads ten rows a page through SmartRefreshLayout. Each test expects pullUp to return false once
 * there is no further page to load.
 */
package cn.talravo.module_message

import cn.talravo.common.user.UserManager
import cn.talravo.loginAs
import cn.talravo.module_message.mvp.ui.activity.CommentListActivity
import cn.talravo.module_message.mvp.ui.activity.CommentMsgActivity
import cn.talravo.module_message.mvp.ui.activity.MessageActivity
import cn.talravo.module_message.mvp.ui.activity.MessageMainActivity
import cn.talravo.module_message.mvp.ui.activity.SystemMsgActivity
import cn.talravo.module_message.mvp.ui.fragment.SystemMessageFragment
import cn.talravo.nextActivity
import cn.talravo.open
import cn.talravo.pullUp
import cn.talravo.server
import cn.talravo.settle
import cn.talravo.waitUntil

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoticesTest {
    /**
     * Counts user 1's rows of [kind] whose is_read is 0, reading the table directly instead of
     * through a screen.
     */
    private fun unread(kind: String) = server.rows("notices").count { it.get("user_id").asInt == 1 && it.get("kind").asString == kind && it.get("is_read").asInt == 0 }

    /** Comment notices, ten a page, newest first; reading a page marks it read; load-more stops at the last page. */
    @Test
    fun commentNoticesPageToTheEnd() {
        loginAs()
        // The nine added rows get ids 101 to 109 and rising createtime values, so "通知9" is the
        // newest and heads the list.
        addNotices("comment", 9)
        ARouter.getInstance().build("/message/message_comment").navigation()
        val list = nextActivity(CommentMsgActivity::class.java)
        assertEquals("评论消息", list.toolbarTitle())
        waitUntil { list.adapter.data.size == 10 }
        assertEquals("通知9", list.adapter.data[0].title)
        // After the first page of ten, one unread comment notice remains. The list ends at 12
        // rows, so user 1 has three comment notices besides the nine added.
        assertEquals(1, unread("comment"))
        val smart = list.findViewById<SmartRefreshLayout>(R.id.smart_layout)
        assertTrue(smart.pullUp())
        waitUntil { list.adapter.data.size == 12 }
        assertEquals("谢谢律师解答。", list.adapter.data[11].content)
        assertEquals(0, unread("comment"))
        // With all 12 rows loaded, a further pull-up is expected to load nothing.
        assertFalse(smart.pullUp())
    }

    /** System notices, read on open; the empty list shows its empty view. */
    @Test
    fun systemNoticesAndEmptyList() {
        loginAs()
        ARouter.getInstance().build("/message/message_system").navigation()
        val list = nextActivity(SystemMsgActivity::class.java)
        assertEquals("系统消息", list.toolbarTitle())
        waitUntil { list.adapter.data.size == 3 }
        assertEquals("系统维护通知", list.adapter.data[0].title)
        assertEquals(0, unread("system"))
        // Three system notices are fewer than a page of ten, so no second page follows.
        assertFalse(list.findViewById<SmartRefreshLayout>(R.id.smart_layout).pullUp())

        loginAs("13800000001")
        val empty = open(SystemMsgActivity::class.java).get()
        val rows = empty.findViewById<RecyclerView>(R.id.rv_item)
        // The adapter counts one item while its data is empty, namely the empty view, so itemCount
        // 1 here means no notices.
        waitUntil { rows.adapter?.itemCount == 1 }
        assertTrue(empty.adapter.data.isEmpty())
    }

    /** With no first page (here the session had ended) there is nothing to page on from: pulling up loads nothing. */
    @Test
    fun noticesWithoutAFirstPageDoNotPage() {
        loginAs()
        // Clearing the token right after login ends the session, so neither screen gets a first
        // page that pullUp could continue from.
        UserManager.clearToken()
        for (list in listOf(open(CommentMsgActivity::class.java).get(), open(SystemMsgActivity::class.java).get())) {
            settle()
            assertFalse(list.findViewById<SmartRefreshLayout>(R.id.smart_layout).pullUp())
        }
    }

    /** The comment list's title follows its type; the screens nothing opens still open. */
    @Test
    fun commentListTitleAndDeadScreens() {
        loginAs()
        // Both navigations reach CommentListActivity; only the type_message extra changes, and the
        // title follows it.
        ARouter.getInstance().build("/message/message_list").withString("type_message", "system").navigation()
        assertEquals("系统消息", nextActivity(CommentListActivity::class.java).toolbarTitle())
        ARouter.getInstance().build("/message/message_list").withString("type_message", "comment").navigation()
        assertEquals("评论消息", nextActivity(CommentListActivity::class.java).toolbarTitle())

        assertFalse(open(MessageActivity::class.java).get().isFinishing)
        assertFalse(open(MessageMainActivity::class.java).get().isFinishing)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SystemMessageFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The list in the fragment's view must be bound to the fragment's own adapter, compared by
        // identity.
        assertTrue(fragment.requireView().findViewById<RecyclerView>(R.id.rv_message).adapter === fragment.adapter)
    }
}
