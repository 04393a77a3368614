/*
 * Checks the splash screen's first-run consent dialog and its delayed hand-off. The first_open
 * flag in the app_status preferences decides whether the dialog shows. Confirming stores false and
 * opens Login; cancelling finishes the splash and leaves the flag as it was. The first test also
 * checks that the test Application built the ArmsUtils component before any screen opens.
 */
package cn.talravo.module_login

import cn.talravo.click
import cn.talravo.findText
import cn.talravo.latestDialog
import cn.talravo.module_login.mvp.ui.activity.LoginActivity
import cn.talravo.module_login.mvp.ui.activity.SplashActivity
import cn.talravo.nextActivity
import cn.talravo.open
import cn.talravo.server
import cn.talravo.settle

import cn.talravo.common.user.UserManager

import com.blankj.utilcode.util.SPUtils
import com.jess.arms.base.TestBaseApplication
import com.jess.arms.utils.ArmsUtils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /** The manifest's Application ran the ConfigModules; the first open asks for the privacy terms, then Login. */
    @Test
    fun firstOpenShowsPrivacyThenLogin() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is TestBaseApplication)
        val component = ArmsUtils.obtainAppComponentFromContext(app)
        assertTrue(component.repositoryManager() != null)

        // With no token, the splash is expected to go to Login after consent without calling
        // checkLogin.
        UserManager.clearToken()
        val splash = open(SplashActivity::class.java).get()
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(findText(dialog.window!!.decorView, "确定"))
        dialog.click("确定")
        // getBoolean defaults to true here, so only a stored false passes.
        assertFalse(SPUtils.getInstance("app_status").getBoolean("first_open", true))

        val login = nextActivity(LoginActivity::class.java)
        assertTrue(login.findViewById<android.view.View>(R.id.et_account).isShown)
        assertTrue(server.requests.none { it.contains("checkLogin") })
        assertTrue(splash.isFinishing)
    }

    @Test
    fun cancellingThePrivacyTermsQuits() {
        val splash = open(SplashActivity::class.java).get()
        latestDialog().click("取消")
        assertTrue(splash.isFinishing)
        // With the default of true, an unwritten flag passes as well.
        assertEquals(true, SPUtils.getInstance("app_status").getBoolean("first_open", true))
    }

    @Test
    fun leavingWithinTheWaitOpensNothing() {
        // first_open set to false skips the dialog, leaving only the timed hand-off.
        SPUtils.getInstance("app_status").put("first_open", false)
        open(SplashActivity::class.java).pause().stop().destroy()
        // 1500 ms is expected to outlast the splash's wait; destroying the screen first must leave
        // nothing started.
        settle(1500)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
