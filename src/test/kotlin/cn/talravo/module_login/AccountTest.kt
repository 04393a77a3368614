/*
 * Covers account changes for a logged-in user, each screen opened through its router path:
 * password change, phone change, and what happens when the token is no longer accepted. Each test
 * checks both the screen and the server's stored user record, which is read by mobile number. The
 * screen checks cover the toasts, the TextStatusView step and which step layout is shown. The
 * flows type the real SMS code from server.lastSmsCode once a code has been requested. In the
 * password flow a wrong code leaves the step unchanged.
 */
package cn.talravo.module_login

import android.widget.TextView

import cn.talravo.common.user.UserManager
import cn.talravo.common.widget.CountdownView
import cn.talravo.loginAs
import cn.talravo.module_login.mvp.ui.activity.LoginActivity
import cn.talravo.module_login.mvp.ui.activity.ModifyPhoneActivity
import cn.talravo.module_login.mvp.ui.activity.ModifyPwdActivity
import cn.talravo.module_login.widget.TextStatusView
import cn.talravo.nextActivity
import cn.talravo.server
import cn.talravo.shown
import cn.talravo.tap
import cn.talravo.toast
import cn.talravo.waitUntil

import com.alibaba.android.arouter.launcher.ARouter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Change password, change phone (both opened by path, as Account security does), an expired session. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * The step index goes 0, 1, 2: sending the code shows the second layout, a correct code shows
     * the third, and the button then reads as a submit.
     */
    @Test
    fun passwordIsChangedInThreeSteps() {
        loginAs()
        ARouter.getInstance().build("/login/forgot_password").navigation()
        val screen = nextActivity(ModifyPwdActivity::class.java)
        val status = screen.findViewById<TextStatusView>(R.id.tv_status)
        assertEquals(0, status.currentStep)
        screen.tap(R.id.btn_common)
        waitUntil { screen.shown(R.id.register_2) }
        // The phone is masked, keeping its first three and last four digits, so 13800000000 shows
        // as 138****0000.
        assertEquals("验证短信已发送到138****0000", screen.findViewById<TextView>(R.id.tv_auto_code).text.toString())
        assertEquals(1, status.currentStep)

        // 0000 is expected not to be the issued code; the refusal keeps the step at 1.
        screen.type(R.id.et_auto_code, "0000")
        screen.tap(R.id.btn_common)
        waitToast("验证码错误")
        assertEquals(1, status.currentStep)
        // Codes are looked up per mobile and event; resetpwd is the event this screen requests.
        screen.type(R.id.et_auto_code, server.lastSmsCode("13800000000", "resetpwd")!!)
        screen.tap(R.id.btn_common)
        waitUntil { screen.shown(R.id.register_3) }
        assertEquals(2, status.currentStep)
        assertEquals("确认提交", screen.findViewById<TextView>(R.id.btn_common).text.toString())

        screen.type(R.id.et_psw, "abcdef")
        screen.type(R.id.et_psw_confirm, "abcdeg")
        // The mismatch toast is read with no wait, so this check happens on the screen before any
        // request.
        screen.tap(R.id.btn_common)
        assertEquals("两次输入密码不一致", toast())
        screen.type(R.id.et_psw_confirm, "abcdef")
        screen.tap(R.id.btn_common)
        waitUntil { screen.isFinishing }
        assertEquals("修改完成", toast())
        // The server's record holds the new password as the plain string typed.
        assertEquals("abcdef", server.user("13800000000")!!.get("password").asString)
    }

    @Test
    fun phoneIsChangedThenLoginAgain() {
        loginAs()
        ARouter.getInstance().build("/login/modify_phone").navigation()
        val screen = nextActivity(ModifyPhoneActivity::class.java)
        assertEquals("修改手机号", screen.title.toString())
        // Seven digits fail the 11-digit check before any code is sent.
        screen.type(R.id.et_phone, "1380000")
        screen.tap(R.id.countdown)
        assertEquals("请输入11位手机号码", toast())
        screen.type(R.id.et_phone, "13800000077")
        screen.tap(R.id.countdown)
        // The countdown disabling itself marks the code as sent.
        waitUntil { !screen.findViewById<CountdownView>(R.id.countdown).isEnabled }
        screen.type(R.id.et_auto_code, server.lastSmsCode("13800000077", "changemobile")!!)
        screen.tap(R.id.btn_common)
        nextActivity(LoginActivity::class.java)
        // The new number now belongs to user id 1, so the same account moved rather than a new one
        // being made; the local token is cleared and Login opens.
        assertEquals(1, server.user("13800000077")!!.get("id").asInt)
        assertNull(UserManager.user.token)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun expiredSessionGoesBackToLogin() {
        loginAs()
        // Only the token is swapped, for a value the server does not accept; the stored user keeps
        // its other fields.
        UserManager.updateUser(UserManager.user.apply { token = "expired" }, false)
        ARouter.getInstance().build("/login/modify_phone").navigation()
        val screen = nextActivity(ModifyPhoneActivity::class.java)
        screen.type(R.id.et_phone, "13800000077")
        // 1234 is typed without requesting a code; the test expects the token refusal, Login, and
        // no user under the new number.
        screen.type(R.id.et_auto_code, "1234")
        screen.tap(R.id.btn_common)
        nextActivity(LoginActivity::class.java)
        assertEquals("token 失效，请重新登录", toast())
        assertNull(UserManager.user.token)
        assertTrue(screen.isFinishing)
        assertNull(server.user("13800000077"))
    }
}
