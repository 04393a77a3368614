/*
 * Opens SchemeActivity two ways, from the single clickable span in Login's agreement text and by
 * route with scheme_type 1. For each it checks the title and the text loaded from the server.
 * schemeText waits until the text view is filled, since the body arrives after the screen is
 * shown.
 */
package cn.talravo.module_login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView

import cn.talravo.module_login.mvp.ui.activity.LoginActivity
import cn.talravo.module_login.mvp.ui.activity.SchemeActivity
import cn.talravo.nextActivity
import cn.talravo.open
import cn.talravo.waitUntil

import com.alibaba.android.arouter.launcher.ARouter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The privacy policy from the Login link, user agreement with scheme_type 1 (as Settings opens it). */
@RunWith(RobolectricTestRunner::class)
class SchemeTest {

    private fun schemeText(screen: SchemeActivity): String {
        val view = screen.findViewById<TextView>(R.id.tv_scheme)
        waitUntil { view.text.isNotEmpty() }
        return view.text.toString()
    }

    @Test
    fun privacyPolicyAndUserAgreementShowTheServersText() {
        val link = open(LoginActivity::class.java).get().findViewById<TextView>(R.id.tv_check_shceme)
        val text = link.text as Spanned
        // single() fails the test if the text holds no span, or more than one.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(link)
        val privacy = nextActivity(SchemeActivity::class.java)
        assertEquals("隐私政策", privacy.title.toString())
        assertTrue(schemeText(privacy).contains("我们非常重视您的个人信息保护"))

        // Without scheme_type the screen shows the privacy policy; 1 selects the user agreement.
        ARouter.getInstance().build("/login/privacy_scheme").withInt("scheme_type", 1).navigation()
        val agreement = nextActivity(SchemeActivity::class.java)
        assertEquals("用户协议", agreement.title.toString())
        assertTrue(schemeText(agreement).contains("欢迎使用律师端"))
    }
}
