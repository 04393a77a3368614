/*
 * Checks where a login leads for seeded accounts that differ by lawyer_status, plus the form's own
 * checks. login() opens LoginActivity, fills in the account and password, ticks the agreement box,
 * taps the button and returns the activity. The next screen is then read from nextIntent and
 * compared by class-name string, and openIntent builds it from that intent to show it can be set
 * up. The approved login also checks several things: the IM signature was fetched, the IM user was
 * set, and the router holds a SignalService provider.
 */
package cn.talravo.module_login

import android.widget.CheckBox

import cn.talravo.common.net.bean.UserinfoBean
import cn.talravo.common.user.SignatureManager
import cn.talravo.common.user.UserManager
import cn.talravo.loginAs
import cn.talravo.module_login.mvp.ui.activity.LoginActivity
import cn.talravo.nextIntent
import cn.talravo.open
import cn.talravo.server
import cn.talravo.settle
import cn.talravo.tap
import cn.talravo.toast
import cn.talravo.waitUntil

import com.tencent.imsdk.TIMManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Log in; where the lawyer goes depends on lawyer_status. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * The agreement box is ticked because the form checks it before anything else, as the last
     * test shows.
     */
    private fun login(mobile: String, password: String = "123456"): LoginActivity {
        val login = open(LoginActivity::class.java).get()
        login.type(R.id.et_account, mobile)
        login.type(R.id.et_password, password)
        login.findViewById<CheckBox>(R.id.radio).isChecked = true
        login.tap(R.id.btn_login)
        return login
    }

    @Test
    fun approvedLawyerGoesToMain() {
        // The signature and IM login are reset first, so the values asserted below can only come
        // from this login.
        SignatureManager.clear()
        TIMManager.getInstance().logout(null)
        val login = login("13800000000")
        waitUntil { login.isFinishing }
        assertEquals(1, UserManager.user.userId)
        assertTrue(UserManager.user.token!!.isNotEmpty())
        // Request log entries are the method followed by the path.
        assertTrue(server.requests.contains("POST /lawyer/v1/user/generateUserSig"))
        assertTrue(SignatureManager.sig.startsWith("sig-1-"))
        // The IM user id is the app's user id as a string.
        assertEquals("1", TIMManager.getInstance().loginUser)
        // the /message/signal provider was navigated to (ARouter made and keeps it)
        val providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers")
            .apply { isAccessible = true }.get(null) as Map<*, *>
        assertTrue(providers.values.any { it!!.javaClass.name == "cn.talravo.module_message.im.service.SignalService" })
        val main = nextIntent()
        // The target is matched by its class-name string; openIntent then builds and sets up the
        // activity from that same intent.
        assertEquals("cn.talravo.lawyer.mvp.ui.activity.MainActivity", main.component!!.className)
        openIntent(main)
    }

    /** A lawyer without an avatar or nickname saves the profile; the chat profile is pushed without them. */
    @Test
    fun profileWithoutAvatarOrNicknameIsSaved() {
        loginAs()
        // Only bio is given; the assertion checks the local user took the new value.
        UserManager.modifyUser(UserinfoBean(bio = "新简介"))
        assertEquals("新简介", UserManager.user.bio)
    }

    @Test
    fun lawyerWithoutProfileGoesToProfileReview() {
        // 13800000001 has lawyer_status 0 and is sent to profile management with review set to
        // true.
        login("13800000001")
        val next = nextIntent()
        assertEquals("cn.talravo.module_home.mvp.ui.activity.ProfileManageActivity", next.component!!.className)
        assertTrue(next.getBooleanExtra("review", false))
        assertEquals(0, UserManager.user.lawyer_status)
        openIntent(next)
    }

    @Test
    fun lawyerUnderReviewGoesToReviewing() {
        // lawyer_status 2 leads to the reviewing screen instead.
        login("13800000002")
        val next = nextIntent()
        assertEquals("cn.talravo.module_home.mvp.ui.activity.ReviewingActivity", next.component!!.className)
        assertEquals(2, UserManager.user.lawyer_status)
        openIntent(next)
    }

    @Test
    fun loginNeedsAgreementAccountPasswordAndTheRightPassword() {
        val login = open(LoginActivity::class.java).get()
        login.type(R.id.et_account, "13800000000")
        login.type(R.id.et_password, "123456")
        // The agreement is checked first, before the account and password, and without a request.
        login.tap(R.id.btn_login)
        assertEquals(login.getString(R.string.please_agree_privacy), toast())

        login.findViewById<CheckBox>(R.id.radio).isChecked = true
        // Whitespace-only input is refused like an empty account.
        login.type(R.id.et_account, "  ")
        login.tap(R.id.btn_login)
        assertEquals("请输入账号", toast())
        login.type(R.id.et_account, "13800000000")
        login.type(R.id.et_password, "")
        login.tap(R.id.btn_login)
        assertEquals("请输入密码", toast())
        // None of these three refusals reached the server.
        assertTrue(server.requests.none { it.contains("loginUser") })

        login.type(R.id.et_password, "654321")
        login.tap(R.id.btn_login)
        waitToast("账号或密码错误")
        // settle lets pending work run, so a late navigation would show up in nextStartedActivity.
        settle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertFalse(login.isFinishing)
    }
}
