/*
 * Runs the message tab's fragment inside a bare activity and checks what it shows for the
 * logged-in lawyer and the IM profiles set before it. UnreadSpy is registered on the shared
 * EventBusManager, so a test can read each unread count the fragment posts. It is unregistered at
 * the end so later tests don't feed it. Each test logs in, then opens the tab, then waits on the
 * list and the spy together before reading any view.
 */
package cn.talravo.module_message

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.common.event.UnreadEvent
import cn.talravo.loginAs
import cn.talravo.module_message.mvp.ui.activity.ChatActivity
import cn.talravo.module_message.mvp.ui.activity.SystemMsgActivity
import cn.talravo.module_message.mvp.ui.fragment.MessageHomeFragment
import cn.talravo.nextActivity
import cn.talravo.texts
import cn.talravo.waitUntil

import com.jess.arms.integration.EventBusManager

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.simple.eventbus.Subscriber

@RunWith(RobolectricTestRunner::class)
class MessageHomeTest {
    /**
     * Keeps only the latest posted count; starting at -1 lets a posted 0, as in the empty case,
     * differ from no post at all.
     */
    class UnreadSpy {
        var last = -1
        @Subscriber
        fun onUnread(e: UnreadEvent) { last = e.unreadCount }
    }

    /** MainActivity's tab 1 (MainActivity is another part): the fragment in a plain host. */
    private fun openTab(): Pair<ActivityController<AppCompatActivity>, MessageHomeFragment> {
        // setup() takes the host through create, start and resume, and commitNow adds the fragment
        // at once, so requireView works right after this returns.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val tab = MessageHomeFragment.newInstance()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return host to tab
    }

    /** The tab's unread counts and chats; posts the badge count; opens a chat and the system notices, whose reading lowers the count. */
    @Test
    fun messageTabShowsCountsAndChats() {
        loginAs()
        imLogin()
        imProfile("12", "周先生")
        val spy = UnreadSpy().also { EventBusManager.getInstance().register(it) }
        val (host, tab) = openTab()
        val root = tab.requireView()
        // Both conditions are waited on in one check, so the assertions below run only once the
        // three chats and the posted count of 4 are both in place.
        waitUntil { tab.adapter.data.size == 3 && spy.last == 4 }
        assertEquals("2", root.findViewById<TextView>(R.id.tv_comment_count).text.toString())
        assertEquals("2", root.findViewById<TextView>(R.id.tv_system_count).text.toString())
        val rows = root.findViewById<RecyclerView>(R.id.rv_chat)
        // laidOut measures and places the list at 1080 by 1920 so its rows exist as view holders;
        // without that, the position lookup below finds no row.
        waitUntil { texts(rows.laidOut()).contains("周先生") }

        // Position 2 is the third chat, and the ChatActivity it starts is expected to carry order
        // "3".
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("3", nextActivity(ChatActivity::class.java).chatBean!!.orderId)

        root.findViewById<View>(R.id.cl_system).performClick()
        val notices = nextActivity(SystemMsgActivity::class.java)
        waitUntil { notices.adapter.data.size == 3 }
        // Pausing and resuming the host puts the tab through onResume again; after that the badge
        // is expected to fall from 4 to 2, dropping the two system notices just read.
        host.pause().resume()
        waitUntil { spy.last == 2 }
        assertEquals(View.GONE, root.findViewById<View>(R.id.tv_system_count).visibility)
        EventBusManager.getInstance().unregister(spy)
    }

    /** A lawyer with no chats and no notices sees no counts and the empty chat list. */
    @Test
    fun noChatsShowsTheEmptyList() {
        loginAs("13800000001")
        val spy = UnreadSpy().also { EventBusManager.getInstance().register(it) }
        val root = openTab().second.requireView()
        waitUntil { spy.last == 0 && root.findViewById<RecyclerView>(R.id.rv_chat).adapter!!.itemCount == 1 }
        assertEquals(View.GONE, root.findViewById<View>(R.id.tv_comment_count).visibility)
        EventBusManager.getInstance().unregister(spy)
    }
}
