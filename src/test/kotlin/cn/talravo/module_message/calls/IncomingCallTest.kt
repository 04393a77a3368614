/*
 * Checks that calls placed by a Phone to user 1 reach the lawyer's app by three routes: a login
 * through LoginActivity, the provider at "/message/signal", and CallService. In each test the call
 * screen is found with nextScreen, and its texts are read only after isBinderInitialzed turns
 * true. setUp and tearDown clear call state with freshCalls. setUp sets the nicknames but logs
 * nobody in, leaving that to each test.
 */
package cn.talravo.module_message.calls

import android.app.Service
import android.widget.CheckBox
import android.widget.TextView

import cn.talravo.common.user.SignatureManager
import cn.talravo.later
import cn.talravo.loginAs
import cn.talravo.module_login.mvp.ui.activity.LoginActivity
import cn.talravo.module_message.R
import cn.talravo.module_message.im.floating.FloatVideoWindowServices
import cn.talravo.module_message.im.floating.FloatWindowServices
import cn.talravo.module_message.im.service.CallService
import cn.talravo.module_message.mvp.ui.activity.AudioCallActivity
import cn.talravo.module_message.mvp.ui.activity.VideoCallActivity
import cn.talravo.open
import cn.talravo.settle
import cn.talravo.shown
import cn.talravo.tap
import cn.talravo.waitUntil

import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.imsdk.TIMManager
import com.tencent.liteav.login.CallStatus
import com.tencent.liteav.login.ProfileManager

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    @Before
    fun setUp() {
        freshCalls()
        imNick("13", "吴女士")
        imNick("12", "周先生")
    }

    @After
    fun tearDown() = freshCalls()

    /** Once the lawyer has logged in, a client's voice call opens the call screen; answer; the client hangs up. */
    @Test
    fun voiceCallReachesTheLawyerAfterLogin() {
        // The signature and the IM login are cleared first, so the login made on the login screen
        // is what lets the call arrive.
        SignatureManager.clear()
        TIMManager.getInstance().logout(null)
        val login = open(LoginActivity::class.java).get()
        login.findViewById<TextView>(R.id.et_account).text = "13800000000"
        login.findViewById<TextView>(R.id.et_password).text = "123456"
        login.findViewById<CheckBox>(R.id.radio).isChecked = true
        login.tap(R.id.btn_login)
        waitUntil { login.isFinishing }

        runningService(FloatWindowServices::class.java)
        val client = Phone("13")
        client.call("1")
        val screen = nextScreen(AudioCallActivity::class.java).get()
        waitUntil { screen.isBinderInitialzed }
        assertEquals("邀请您语音通话", screen.text(R.id.tv_invite))
        assertEquals("吴女士", screen.text(R.id.tv_name))
        // For an incoming call the answer control shows and the in-call controls don't; tapping it
        // swaps them.
        assertTrue(screen.shown(R.id.ll_dialing))
        assertFalse(screen.shown(R.id.ll_mute))

        screen.tap(R.id.ll_dialing)
        // The client receives onUserEnter:1 when the lawyer answers.
        client.waitFor("onUserEnter:1")
        assertTrue(screen.shown(R.id.ll_mute))
        assertFalse(screen.shown(R.id.ll_dialing))
        settle()
        // When the client hangs up, the lawyer's screen closes with a toast and CallStatus no
        // longer reports a call.
        client.hangup()
        waitUntil { screen.isFinishing }
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast())
        assertFalse(CallStatus.sharedInstance().isOncalling)
    }

    /** The provider reached from the splash's saved session routes a video invitation; declining rejects it. */
    @Test
    fun videoInvitationDeclined() {
        loginAs()
        // Before routing, the call side's profile is logged in as user 1.
        ProfileManager.getInstance().login("1", "", null)
        ARouter.getInstance().build("/message/signal").navigation()

        runningService(FloatVideoWindowServices::class.java)
        val client = Phone("12", video = true)
        client.call("1")
        val screen = nextScreen(VideoCallActivity::class.java).get()
        waitUntil { screen.isBinderInitialzed }
        assertEquals("邀请您视频通话", screen.text(R.id.tv_invite))
        assertEquals("周先生", screen.text(R.id.tv_name))
        // On an unanswered invitation the hang-up control rejects, which the client receives as
        // onReject:1.
        screen.tap(R.id.ll_hangup)
        client.waitFor("onReject:1")
        assertTrue(screen.isFinishing)
        assertFalse(CallStatus.sharedInstance().isOncalling)
    }

    /** CallService, once started, keeps the lawyer reachable too; an unanswered call rings 30 s and times out. */
    @Test
    fun callServiceRingsUntilTimeout() {
        loginAs()
        SignatureManager.sig = "sig-1"
        val service = Robolectric.buildService(CallService::class.java).create()
        // START_STICKY asks the system to restart the service if it is killed, which is how it
        // keeps the lawyer reachable.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(null, 0, 1))

        runningService(FloatWindowServices::class.java)
        val client = Phone("13")
        client.call("1")
        val screen = nextScreen(AudioCallActivity::class.java).get()
        waitUntil { screen.isBinderInitialzed }
        assertEquals("邀请您语音通话", screen.text(R.id.tv_invite))
        // After 30 s with no answer, the screen closes with a timeout toast and the client gets
        // onNoResp:1.
        later(30_000)
        waitUntil { screen.isFinishing }
        assertEquals("吴女士 通话超时", ShadowToast.getTextOfLatestToast())
        client.waitFor("onNoResp:1")
        // Destroying the service keeps it from outliving the test.
        service.destroy()
    }
}
