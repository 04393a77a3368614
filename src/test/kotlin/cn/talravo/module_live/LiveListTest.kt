package cn.talravo.module_live

import android.view.View
import android.widget.EditText
import android.widget.ListView

import cn.talravo.later
import cn.talravo.loginAs
import cn.talravo.module_live.mvp.ui.activity.LiveActivity
import cn.talravo.module_live.mvp.ui.activity.LiveListActivity
import cn.talravo.module_live.mvp.ui.adapter.LiveAdapter
import cn.talravo.nextActivity
import cn.talravo.pullUp
import cn.talravo.server
import cn.talravo.waitClock
import cn.talravo.waitUntil

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.tencent.liteav.liveroom.model.TRTCLiveRoom
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef
import com.tencent.liteav.liveroom.model.impl.TRTCLiveRoomImpl
import com.tencent.liteav.liveroom.ui.common.msg.TCChatEntity

import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LiveListTest {
    @Before
    @After
    fun leaveRooms() = leaveLiveRooms()

    private fun rows(list: LiveListActivity) = (list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_item).adapter as LiveAdapter)

    private fun openList(): LiveListActivity {
        ARouter.getInstance().build("/live/live_list").navigation()
        // the screen attaches its adapter with the first page
        return nextActivity(LiveListActivity::class.java).also { list -> waitUntil { list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_item).adapter != null } }
    }

    /** The home tile's route opens the lives on air, ten a page, page after page; the last page shows the "no more" footer. */
    @Test
    fun liveListPagesToTheEnd() {
        loginAs()
        val lives = server.db.getAsJsonArray("lives")
        for (i in 1..20) lives.add(server.rows("lives")[0].deepCopy().apply { addProperty("id", 100 + i); addProperty("user_number", i) })
        val list = openList()
        assertEquals("直播普法", list.findViewById<android.widget.TextView>(R.id.public_toolbar_title).text.toString())
        val adapter = rows(list)
        waitUntil { adapter.data.size == 10 }
        assertEquals("刑事辩护那些事", adapter.data[0].name)
        assertEquals(0, adapter.footerLayoutCount)

        val srl = list.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smart_layout)
        assertTrue(srl.pullUp())
        waitUntil { adapter.data.size == 20 }
        assertEquals(0, adapter.footerLayoutCount)
        assertTrue(srl.pullUp())
        waitUntil { adapter.data.size == 22 }
        waitUntil { adapter.footerLayoutCount == 1 }
    }

    /** With no live on air the screen shows the empty-page content the server edits. */
    @Test
    fun noLiveShowsTheEmptyPage() {
        loginAs()
        server.rows("lives").forEach { it.addProperty("live_status", 0) }
        val list = openList()
        val web = list.findViewById<android.webkit.WebView>(R.id.webview_article)
        waitUntil { web.visibility == View.VISIBLE }
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("暂无内容"))
        assertEquals(View.INVISIBLE, list.findViewById<View>(R.id.rv_item).visibility)
    }

    /** Tapping a live enters its room; the anchor's stream plays, room messages show, the viewer sends one. */
    @Test
    fun watchingALiveShowsTheRoomAndItsMessages() {
        loginAs()
        signInLiveRoom()
        val heard = mutableListOf<String>()
        val anchor = anchorOf(1, heard)
        val list = openList()
        val adapter = rows(list)
        waitUntil { adapter.data.isNotEmpty() }
        laterBy(100)
        list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_item).getChildAt(0).performClick()

        val live = nextActivity(LiveActivity::class.java)
        val count = live.findViewById<android.widget.TextView>(R.id.tv_member_counts)
        waitClock { count.text.toString() == "在线人数：1" }
        assertEquals("刑事辩护那些事", live.findViewById<android.widget.TextView>(R.id.tv_live_title).text.toString())
        assertTrue(heard.contains("onAudienceEnter"))
        assertTrue(chat(live).contains("系统消息: 连接成功"))

        anchor.sendRoomTextMsg("欢迎大家", null)
        assertTrue(chat(live).contains("赵律师: 欢迎大家"))

        live.findViewById<View>(R.id.tv_message_input).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_input).setText("律师好")
        dialog.findViewById<View>(R.id.btn_send).performClick()
        assertTrue(chat(live).contains("我: 律师好"))
        assertTrue(heard.contains("onRecvRoomTextMsg:律师好"))

        live.findViewById<View>(R.id.iv_praise).performClick()
        assertTrue(heard.contains("onRecvRoomCustomMsg:4"))

        anchor.exitRoom(null)
        assertEquals("直播间已被解散", ShadowToast.getTextOfLatestToast())
        assertTrue(live.isFinishing)
    }

    /** The live room refuses a viewer it has not signed in: the screen says so and closes. */
    @Test
    fun watchingWithoutLiveRoomSignInCloses() {
        loginAs()
        anchorOf(1, mutableListOf())
        ARouter.getInstance().build("/live/live").withSerializable("live", liveBean(1)).navigation()
        val live = nextActivity(LiveActivity::class.java)
        waitClock { live.isFinishing }
    }
}

/** Lets [ms] of main-looper time pass (delayed posts run), with the background work going on. */
fun laterBy(ms: Long) {
    later(ms)
    cn.talravo.settle(100)
}

/**
 * What the app does once the user is signed in (SplashPresenter, LoginPresenter): the profile login, then the signal
 * provider, whose init logs the call and live-room instances in (AVCallManager.init).
 */
fun signInLiveRoom() {
    com.tencent.liteav.login.ProfileManager.getInstance().login(cn.talravo.common.user.UserManager.user.userId.toString(), "", null)
    ARouter.getInstance().build("/message/signal").navigation()
}

private val anchors = mutableListOf<TRTCLiveRoomImpl>()

/** Every live room of the test left, so the next test starts with none. */
fun leaveLiveRooms() {
    anchors.forEach { it.exitRoom(null) }
    anchors.clear()
    TRTCLiveRoom.destroySharedInstance()
}

/** Another lawyer's live room, created and published by [roomId]; its room events go to [heard] as "method:first arg". */
fun anchorOf(roomId: Int, heard: MutableList<String>): TRTCLiveRoomImpl {
    val anchor = TRTCLiveRoomImpl(RuntimeEnvironment.getApplication())
    anchor.setDelegate(java.lang.reflect.Proxy.newProxyInstance(LiveListTest::class.java.classLoader,
        arrayOf(com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate::class.java)) { _, m, a ->
        heard.add(if (m.name.startsWith("onRecv")) "${m.name}:${a[0]}" else m.name); null
    } as com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate)
    anchor.login(0, "4", "", null, null)
    anchor.setSelfProfile("赵律师", "", null)
    anchor.createRoom(roomId, TRTCLiveRoomDef.TRTCCreateRoomParam(), null)
    anchor.startPublish(roomId.toString(), null)
    anchors.add(anchor)
    return anchor
}

/** The stand-in server's live room [id] as the app reads it. */
fun liveBean(id: Int): cn.talravo.common.net.bean.LiveBean {
    val body = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder()
        .url("${server.baseUrl}lawyer/v1/live/getLiveRoomData?id=$id")
        .header("token", server.createSession("13800000000")).build()).execute().body!!.string()
    val data = com.google.gson.JsonParser.parseString(body).asJsonObject.get("data") as JsonObject
    return com.google.gson.Gson().fromJson(data, cn.talravo.common.net.bean.LiveBean::class.java)
}

/** The chat lines of a live screen, as "sender: content". */
fun chat(activity: android.app.Activity): List<String> {
    val adapter = activity.findViewById<ListView>(R.id.list_chat).adapter
    return (0 until adapter.count).map { (adapter.getItem(it) as TCChatEntity).let { e -> "${e.senderName}: ${e.content}" } }
}
