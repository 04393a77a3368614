/*
 * Exercises /login/register in its two uses, reached by tapping the quick-register or
 * forgot-password link on Login. walk() drives the shared three-step flow for a given mobile and
 * SMS event name. It checks that the third step replaced the second, then taps the final submit.
 * Each caller then waits for the screen to finish and checks the server's user record. The last
 * test goes through the refusals in the order the screen applies them.
 */
package cn.talravo.module_login

import cn.talravo.common.widget.CountdownView
import cn.talravo.module_login.mvp.ui.activity.LoginActivity
import cn.talravo.module_login.mvp.ui.activity.QuickRegisterActivity
import cn.talravo.module_login.widget.TextStatusView
import cn.talravo.nextActivity
import cn.talravo.open
import cn.talravo.server
import cn.talravo.shown
import cn.talravo.tap
import cn.talravo.toast
import cn.talravo.waitUntil

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Quick register and forgotten password, both on /login/register, reached from Login. */
@RunWith(RobolectricTestRunner::class)
class QuickRegisterTest {

    private fun fromLogin(link: Int): QuickRegisterActivity {
        open(LoginActivity::class.java).get().tap(link)
        return nextActivity(QuickRegisterActivity::class.java)
    }

    /** Phone, SMS code (sent and checked), then the password twice and the button. */
    private fun QuickRegisterActivity.walk(mobile: String, event: String, password: String) {
        // The SMS event name, register or resetpwd, tells the two uses apart on the server.
        type(R.id.et_phone, mobile)
        tap(R.id.countdown)
        // Waiting for the countdown to disable means a code exists before it is read.
        waitUntil { !findViewById<CountdownView>(R.id.countdown).isEnabled }
        type(R.id.et_auto_code, server.lastSmsCode(mobile, event)!!)
        tap(R.id.btn_common)
        waitUntil { shown(R.id.register_3) }
        assertFalse(shown(R.id.register_2))
        assertEquals(2, findViewById<TextStatusView>(R.id.tv_status).currentStep)
        type(R.id.et_psw, password)
        type(R.id.et_psw_confirm, password)
        tap(R.id.btn_common)
    }

    @Test
    fun quickRegisterCreatesTheAccount() {
        val screen = fromLogin(R.id.tv_quick_register)
        assertEquals("快速注册", screen.title.toString())
        screen.walk("13800000099", "register", "abc12345")
        waitUntil { screen.isFinishing }
        assertEquals("注册成功", toast())
        val user = server.user("13800000099")!!
        assertEquals("abc12345", user.get("password").asString)
        // A new account starts with lawyer_status 0, the value LoginTest sends to profile review.
        assertEquals(0, user.get("lawyer_status").asInt)
    }

    @Test
    fun forgottenPasswordIsReset() {
        val screen = fromLogin(R.id.tv_forget)
        assertEquals("找回密码", screen.title.toString())
        screen.walk("13800000000", "resetpwd", "newpass1")
        waitUntil { screen.isFinishing }
        assertEquals("修改完成", toast())
        assertEquals("newpass1", server.user("13800000000")!!.get("password").asString)
    }

    @Test
    fun wrongPhoneCodeOrPasswordsAreRefused() {
        val screen = fromLogin(R.id.tv_quick_register)
        screen.type(R.id.et_phone, "12345")
        screen.tap(R.id.countdown)
        assertEquals("请输入11位手机号码", toast())
        screen.type(R.id.et_phone, "13800000000")
        screen.tap(R.id.countdown)
        // A registered number is refused by the server and the countdown stays enabled, so no wait
        // starts.
        waitToast("该手机号已被注册")
        assertTrue(screen.findViewById<CountdownView>(R.id.countdown).isEnabled)

        screen.type(R.id.et_phone, "13800000098")
        screen.tap(R.id.countdown)
        // Waits on the server having issued a code rather than on the button.
        waitUntil { server.lastSmsCode("13800000098", "register") != null }
        screen.type(R.id.et_auto_code, "0000")
        screen.tap(R.id.btn_common)
        waitToast("验证码错误")
        assertFalse(screen.shown(R.id.register_3))

        screen.type(R.id.et_auto_code, server.lastSmsCode("13800000098", "register")!!)
        screen.tap(R.id.btn_common)
        waitUntil { screen.shown(R.id.register_3) }
        screen.type(R.id.et_psw, "abc12345")
        screen.type(R.id.et_psw_confirm, "abc12346")
        screen.tap(R.id.btn_common)
        assertEquals("两次输入密码不一致", toast())
        // The password is 8 characters and valid, yet this 3-character confirmation gets the
        // length message rather than the mismatch one, so the confirmation's length is checked
        // before the two are compared.
        screen.type(R.id.et_psw_confirm, "abc")
        screen.tap(R.id.btn_common)
        assertEquals("密码长度为[6-16]", toast())
        // None of the refusals created the account.
        assertTrue(server.user("13800000098") == null)
    }
}
