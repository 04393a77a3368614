/*
 * Checks the anchor side of a live broadcast under Robolectric. It covers the capture screen
 * opened by route with a live read from the test server, viewer clients built from
 * TRTCLiveRoomImpl that talk to it, and the key search page that starts a broadcast. Every test
 * begins and ends by leaving all live rooms, so rooms from one test do not carry into the next.
 * On-air status is read from the server's lives rows, and chat lines through the shared chat
 * helper.
 */
package cn.talravo.module_live

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView

import cn.talravo.common.net.bean.LiveBean
import cn.talravo.loginAs
import cn.talravo.module_live.mvp.ui.activity.LiveCaptureActivity
import cn.talravo.module_live.mvp.ui.activity.OpenLiveActivity
import cn.talravo.nextActivity
import cn.talravo.nextIntent
import cn.talravo.open
import cn.talravo.server
import cn.talravo.waitClock
import cn.talravo.waitUntil

import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate
import com.tencent.liteav.liveroom.model.impl.TRTCLiveRoomImpl

import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LiveCaptureTest {
    /**
     * Runs both before and after each test, so rooms left by a failing test are gone before the
     * next one starts.
     */
    @Before
    @After
    fun leaveRooms() = leaveLiveRooms()

    /**
     * Tests expect live_status 0 before broadcasting, 1 while on air, and 2 after the screen
     * closes.
     */
    private fun liveStatus(id: Int) = server.rows("lives").first { it.get("id").asInt == id }.get("live_status").asInt

    private fun broadcast(id: Int): LiveCaptureActivity {
        // The live comes from the server as the app reads it and goes to the screen as the
        // Serializable extra "live".
        ARouter.getInstance().build("/live/live_capture").withSerializable("live", liveBean(id)).navigation()
        return nextActivity(LiveCaptureActivity::class.java)
    }

    /** A client watching room [roomId]; its room events go to [heard]. */
    private fun viewer(roomId: Int, heard: MutableList<String>) = TRTCLiveRoomImpl(RuntimeEnvironment.getApplication()).apply {
        // A dynamic proxy answers every delegate callback with null. onRecv callbacks are logged
        // as "name:first argument", and all others by name alone.
        setDelegate(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TRTCLiveRoomDelegate::class.java)) { _, m, a ->
            heard.add(if (m.name.startsWith("onRecv")) "${m.name}:${a[0]}" else m.name); null
        } as TRTCLiveRoomDelegate)
        // The viewer signs in and sets its nickname before entering the room, so the anchor's
        // entry notice can name it.
        login(0, "10", "", null, null)
        setSelfProfile("刘女士", "", null)
        enterRoom(roomId, "", null)
    }

    /** The route's live reaches the screen: its room is created and published, the server puts it on air, viewers' messages show; closing ends it. */
    @Test
    fun broadcastingALive() {
        loginAs()
        signInLiveRoom()
        val capture = broadcast(3)
        waitClock { chat(capture).contains("系统消息: 连接成功") }
        waitUntil { liveStatus(3) == 1 }
        // Timer text starting with 00:00:0 means fewer than ten seconds have passed on air.
        assertTrue(capture.findViewById<TextView>(R.id.tv_broadcasting_time).text.startsWith("00:00:0"))

        val heard = mutableListOf<String>()
        val client = viewer(3, heard)
        assertTrue(chat(capture).contains("通知: 刘女士进入直播间"))
        assertEquals("在线人数：1", capture.findViewById<TextView>(R.id.tv_member_counts).text.toString())
        client.sendRoomTextMsg("请问律师", null)
        // Custom message "4" shows on the anchor's side as a like notice.
        client.sendRoomCustomMsg("4", "", null)
        assertTrue(chat(capture).containsAll(listOf("刘女士: 请问律师", "通知: 刘女士点了个赞")))

        capture.findViewById<View>(R.id.tv_message_input).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_input).setText("欢迎提问")
        dialog.findViewById<View>(R.id.btn_send).performClick()
        assertTrue(heard.contains("onRecvRoomTextMsg:欢迎提问"))

        capture.findViewById<View>(R.id.iv_close).performClick()
        waitUntil { capture.isFinishing }
        // Closing ends the live on the server (status 2) and tells the viewer through
        // onAnchorExit.
        assertEquals(2, liveStatus(3))
        assertTrue(heard.contains("onAnchorExit"))
    }

    /** The closed screen takes the anchor out of the room: its viewers hear the room is gone. */
    @Test
    fun closedBroadcastLeavesTheRoom() {
        loginAs()
        signInLiveRoom()
        ARouter.getInstance().build("/live/live_capture").withSerializable("live", liveBean(3)).navigation()
        // The screen is built from the routed intent so the test holds its controller and can
        // drive destroy itself. onRoomDestroy is checked only after that.
        val screen = Robolectric.buildActivity(LiveCaptureActivity::class.java, nextIntent()).setup()
        waitClock { chat(screen.get()).contains("系统消息: 连接成功") }
        val heard = mutableListOf<String>()
        viewer(3, heard)
        screen.get().findViewById<View>(R.id.iv_close).performClick()
        waitUntil { screen.get().isFinishing }
        screen.pause().stop().destroy()
        assertTrue(heard.contains("onRoomDestroy"))
    }

    /** The live room refuses an anchor it has not signed in: only the camera preview shows, nothing goes on air. */
    @Test
    fun broadcastingWithoutLiveRoomSignInStaysOffAir() {
        loginAs()
        val capture = broadcast(3)
        // Lets 1.5 seconds of looper time pass, so a refused sign-in has had time to act before
        // the test checks that nothing went on air.
        laterBy(1500)
        assertTrue(chat(capture).isEmpty())
        assertFalse(server.requests.any { it.contains("newOpenLiveRoomByKey") })
        assertEquals(0, liveStatus(3))
    }

    /** OpenLiveActivity, started with its own intent, finds an approved room by its key and opens the broadcast. */
    @Test
    fun openingALiveByItsKey() {
        loginAs()
        val page = open(OpenLiveActivity::class.java).get()
        assertEquals("开启直播", page.findViewById<TextView>(R.id.public_toolbar_title).text.toString())
        val key = page.findViewById<EditText>(R.id.et_input)
        val search = page.findViewById<View>(R.id.btn_input_submit)
        search.performClick()
        assertEquals("请输入直播key", ShadowToast.getTextOfLatestToast())
        key.setText("999999")
        search.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "未找到可开播的直播间" }

        // The key is padded with spaces and still finds the room, so the search trims its input.
        key.setText(" 123456 ")
        search.performClick()
        waitUntil { page.findViewById<View>(R.id.ll_room).visibility == View.VISIBLE }
        assertEquals("直播房间：婚姻家庭法律讲堂", page.findViewById<TextView>(R.id.tv_room).text.toString())
        assertTrue(page.findViewById<TextView>(R.id.tv_start_time).text.startsWith("计划开播时间：2024-05-03"))

        // Camera, audio and storage permissions are granted before the start button, so its
        // permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        page.findViewById<View>(R.id.btn_common).performClick()
        // The server puts live 3 on air before the capture screen starts. That screen is then
        // checked for the same live id.
        waitUntil { liveStatus(3) == 1 }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LiveCaptureActivity::class.java.name, intent.component!!.className)
        assertEquals(3, (intent.getSerializableExtra("live") as LiveBean).id)
    }
}
