/*
 * Places video calls from the chat with client 12 to a video Phone, and follows them through
 * VideoCallActivity and the floating video window. The FloatVideoWindowServices binder is
 * registered before each call screen opens. The first test keeps it to reach the window's video
 * view, the call's status holder and the service. freshCalls runs before and after each test;
 * setUp logs in and sets client 12's nickname.
 */
package cn.talravo.module_message.calls

import android.view.View

import cn.talravo.common.net.bean.ChatBean
import cn.talravo.later
import cn.talravo.loginAs
import cn.talravo.module_message.R
import cn.talravo.module_message.im.floating.FloatVideoWindowServices
import cn.talravo.module_message.mvp.ui.activity.VideoCallActivity
import cn.talravo.shown
import cn.talravo.tap
import cn.talravo.waitUntil

import com.tencent.liteav.login.CallStatus

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoCallTest {
    @Before
    fun setUp() {
        freshCalls()
        loginAs()
        imNick("12", "周先生")
    }

    @After
    fun tearDown() = freshCalls()

    /** The chat's video action (order service 3) calls the client; answer, the floating window and back; the client hangs up. */
    @Test
    fun videoCallFromTheChat() {
        val client = Phone("12", video = true)
        val binder = runningService(FloatVideoWindowServices::class.java) as FloatVideoWindowServices.MyBind
        val chat = openChat(ChatBean(12, "3", 1, 3))
        // This chat offers the voice action as well, unlike AudioCallTest's chat with client 13.
        assertNotNull(chat.action("语音通话"))
        chat.action("视频通话")!!.performClick()

        val call = nextScreen(VideoCallActivity::class.java)
        val screen = call.get()
        client.waitFor("onInvited:1")
        waitUntil { screen.text(R.id.tv_invite) == "等待对方接受邀请..." }
        assertEquals("周先生", screen.text(R.id.tv_name))
        assertTrue(screen.shown(R.id.video_local))
        // As the caller, the lawyer sees their own picture and no answer control.
        assertFalse(screen.shown(R.id.ll_dialing))
        assertTrue(CallStatus.sharedInstance().isVideoCall)

        client.accept()
        waitUntil { screen.shown(R.id.ll_mute) && screen.shown(R.id.ll_handsfree) }
        // Once the client answers, ll_user hides while mute, hands-free and the timer show.
        assertFalse(screen.shown(R.id.ll_user))
        assertEquals("00:00", screen.text(R.id.tv_time))
        screen.tap(R.id.ll_mute)
        assertTrue(screen.findViewById<View>(R.id.img_mute).isActivated)

        // minimized, the remote picture moves to the floating window; tapping it brings the screen back
        ShadowSettings.setCanDrawOverlays(true)
        screen.tap(R.id.ic_zoom)
        assertTrue(screen.isFinishing)
        call.pause().stop().destroy()
        val window = binder.getVideo()!!.parent as View
        assertTrue(window.isShown)
        // While the screen is gone, the status holder still keeps the remote user "12".
        assertEquals("12", binder.getStatusHolder()!!.remoteId)
        window.performClick()
        val back = nextScreen(VideoCallActivity::class.java).get()
        waitUntil { back.shown(R.id.ll_mute) }
        assertFalse(window.isShown)
        assertTrue(back.findViewById<View>(R.id.img_mute).isActivated)
        // One invitation only: reopening rejoined the call instead of calling again.
        assertEquals(1, client.events.count { it.startsWith("onInvited") })

        client.hangup()
        waitUntil { back.isFinishing }
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast())
        // After the client hangs up, the floating service stops itself and CallStatus is cleared.
        assertTrue(shadowOf(binder.getService()).isStoppedBySelf)
        assertFalse(CallStatus.sharedInstance().isOncalling)
    }

    /** An unanswered video call rings 30 s, then the client counts as not answering; a rejected one closes at once. */
    @Test
    fun unansweredAndRejectedVideoCalls() {
        val client = Phone("12", video = true)
        runningService(FloatVideoWindowServices::class.java)
        val chat = openChat(ChatBean(12, "3", 1, 3))
        chat.action("视频通话")!!.performClick()
        val screen = nextScreen(VideoCallActivity::class.java).get()
        client.waitFor("onInvited:1")
        // At 29 s the call is not yet timed out; one more second reaches 30 s, the screen closes
        // with a no-response toast, and the client gets onCallingTimeout.
        later(29_000)
        assertFalse(screen.isFinishing)
        later(1_000)
        waitUntil { screen.isFinishing }
        assertEquals("周先生无响应", ShadowToast.getTextOfLatestToast())
        client.waitFor("onCallingTimeout")

        runningService(FloatVideoWindowServices::class.java)
        chat.action("视频通话")!!.performClick()
        val again = nextScreen(VideoCallActivity::class.java).get()
        // Events build up on the same Phone, so the second invitation makes the count 2.
        waitUntil { client.events.count { it.startsWith("onInvited") } == 2 }
        // The client rejecting closes the screen at once with a rejection toast.
        client.reject()
        waitUntil { again.isFinishing }
        assertEquals("周先生拒绝通话", ShadowToast.getTextOfLatestToast())
    }
}
