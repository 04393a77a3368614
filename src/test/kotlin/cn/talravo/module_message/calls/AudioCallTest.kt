/*
 * Places voice calls from a chat screen to a Phone logged in as the client, and follows them
 * through AudioCallActivity, the floating window and the chat's call record. Before a call screen
 * opens, each test registers the FloatWindowServices binder and finds the started screen with
 * nextScreen. The client's side is read from the events its Phone records. freshCalls runs before
 * and after every test, so no call instance or listener from another test remains. setUp also logs
 * in and sets the nicknames the screens show.
 */
package cn.talravo.module_message.calls

import android.view.View

import cn.talravo.common.net.bean.ChatBean
import cn.talravo.findText
import cn.talravo.later
import cn.talravo.latestDialog
import cn.talravo.loginAs
import cn.talravo.module_message.R
import cn.talravo.module_message.im.floating.FloatWindowServices
import cn.talravo.module_message.mvp.ui.activity.AudioCallActivity
import cn.talravo.shown
import cn.talravo.tap
import cn.talravo.waitUntil

import com.tencent.liteav.login.CallStatus

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AudioCallTest {
    @Before
    fun setUp() {
        freshCalls()
        loginAs()
        imNick("13", "吴女士")
        imNick("12", "周先生")
    }

    @After
    fun tearDown() = freshCalls()

    /** The chat's voice action calls the client; answer, mute, hands-free, timer, floating window and back, hang up. */
    @Test
    fun voiceCallFromTheChat() {
        val client = Phone("13")
        // The registered binder is what the call screen gets when it binds. Its service is kept so
        // the test can reach the floating window and check that the service stops itself.
        val float = (runningService(FloatWindowServices::class.java) as FloatWindowServices.MyBind).service
        val chat = openChat(ChatBean(13, "4", 2, 2))
        // This chat's bean offers only the voice action, while VideoCallTest's ChatBean(12, "3",
        // 1, 3) offers both.
        assertNull(chat.action("视频通话"))
        chat.action("语音通话")!!.performClick()

        val call = nextScreen(AudioCallActivity::class.java)
        // The controller is kept so the screen can be paused, stopped and destroyed after it
        // finishes.
        val screen = call.get()
        client.waitFor("onInvited:1")
        waitUntil { screen.text(R.id.tv_invite) == "等待对方接受邀请..." }
        assertEquals("吴女士", screen.text(R.id.tv_name))
        // While the caller waits, neither the mute control nor ll_dialing, the control that
        // answers in IncomingCallTest, is shown.
        assertFalse(screen.shown(R.id.ll_mute) || screen.shown(R.id.ll_dialing))
        assertTrue(CallStatus.sharedInstance().isOncalling)

        client.accept()
        waitUntil { screen.shown(R.id.ll_mute) && screen.shown(R.id.ll_handsfree) }
        assertFalse(screen.shown(R.id.tv_invite))
        assertEquals("00:00", screen.text(R.id.tv_time))
        // One second on, the timer is expected to read 00:01, the same duration the chat records
        // after hang-up.
        later(1000)
        waitUntil { screen.text(R.id.tv_time) == "00:01" }
        screen.tap(R.id.ll_mute)
        screen.tap(R.id.ll_handsfree)
        assertTrue(screen.findViewById<View>(R.id.img_mute).isActivated)
        assertFalse(screen.findViewById<View>(R.id.img_handsfree).isActivated)

        // minimizing asks for the overlay permission first, then the call goes on in the floating window
        screen.tap(R.id.ic_zoom)
        // Without the overlay permission, the first tap only shows a dialog and leaves the screen
        // open. The second tap, after the permission is granted, finishes it.
        assertNotNull(findText(latestDialog().window!!.decorView, "当前未获取悬浮窗权限"))
        assertFalse(screen.isFinishing)
        ShadowSettings.setCanDrawOverlays(true)
        screen.tap(R.id.ic_zoom)
        assertTrue(screen.isFinishing)
        // Robolectric does not destroy a finished activity by itself, so the controller takes it
        // through pause, stop and destroy.
        call.pause().stop().destroy()
        val window = float.chronometer!!.parent as View
        assertTrue(window.isShown)

        window.performClick()
        val back = nextScreen(AudioCallActivity::class.java).get()
        waitUntil { back.shown(R.id.ll_mute) }
        assertFalse(window.isShown)
        assertTrue(back.findViewById<View>(R.id.img_mute).isActivated)
        // The client got one invitation only, so reopening from the window returned to the same
        // call instead of placing a new one; the mute state carried over too.
        assertEquals(1, client.events.count { it.startsWith("onInvited") })

        back.tap(R.id.ll_hangup)
        client.waitFor("onCallEnd")
        assertTrue(back.isFinishing)
        assertTrue(shadowOf(float).isStoppedBySelf)
        assertFalse(CallStatus.sharedInstance().isOncalling)
        waitUntil { findText(chat.findViewById(R.id.chat_layout), "通话时长 00:01") != null }
    }

    /** Cancelling before the client answers; a busy client; another call blocks the chat's call actions. */
    @Test
    fun cancelBusyAndOneCallAtATime() {
        val client = Phone("13")
        runningService(FloatWindowServices::class.java)
        val chat = openChat(ChatBean(13, "4", 2, 2))
        chat.action("语音通话")!!.performClick()
        val screen = nextScreen(AudioCallActivity::class.java).get()
        client.waitFor("onInvited:1")

        // while this call rings, the chat with another client refuses to start a second one
        val other = openChat(ChatBean(12, "3", 1, 3))
        other.action("视频通话")!!.performClick()
        // While the first call still rings, a call from the other chat is refused with a toast.
        assertEquals("正在通话中", ShadowToast.getTextOfLatestToast())

        screen.tap(R.id.ll_hangup)
        client.waitFor("onCallingCancel")
        assertTrue(screen.isFinishing)
        waitUntil { findText(chat.findViewById(R.id.chat_layout), "已取消") != null }

        // the client is on another call: the line is busy and the screen closes
        val third = Phone("12")
        // Client 12 invites client 13, so the lawyer's next call to 13 is expected to meet a busy
        // line.
        third.call("13")
        client.waitFor("onInvited:12")
        // The service binder is registered again for the new call screen, just as before the first
        // call.
        runningService(FloatWindowServices::class.java)
        chat.action("语音通话")!!.performClick()
        val busy = nextScreen(AudioCallActivity::class.java).get()
        waitUntil { busy.isFinishing }
        assertEquals("吴女士忙线", ShadowToast.getTextOfLatestToast())
        waitUntil { findText(chat.findViewById(R.id.chat_layout), "占线") != null }
        third.off()
    }
}
