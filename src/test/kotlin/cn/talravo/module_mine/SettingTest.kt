/*
 * Robolectric tests of the settings and account security screens against the test server. They
 * cover the update check through download, the install permission prompt and the install intent,
 * then clearing the cache, the privacy and agreement screens, logging out and deleting the
 * account. Steps that wait on the network or on a dialog use waitUntil. Screens from the login
 * module are checked only by waiting for nextActivity to start them.
 */
package cn.talravo.module_mine

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.talravo.click
import cn.talravo.common.user.UserManager
import cn.talravo.findText
import cn.talravo.latestDialog
import cn.talravo.loginAs
import cn.talravo.module_login.mvp.ui.activity.LoginActivity
import cn.talravo.module_login.mvp.ui.activity.ModifyPhoneActivity
import cn.talravo.module_login.mvp.ui.activity.ModifyPwdActivity
import cn.talravo.module_login.mvp.ui.activity.SchemeActivity
import cn.talravo.module_mine.mvp.ui.activity.AccountSecurityActivity
import cn.talravo.module_mine.mvp.ui.activity.SettingActivity
import cn.talravo.nextActivity
import cn.talravo.open
import cn.talravo.server
import cn.talravo.texts
import cn.talravo.toast
import cn.talravo.waitUntil

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    /**
     * Both screens keep their entries in a RecyclerView with the same id, so one helper serves
     * SettingActivity and AccountSecurityActivity.
     */
    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rv_item)

    /**
     * Matches through findText on the latest dialog's views instead of collecting every text.
     */
    private fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.let { it.isShowing && findText(it.window!!.decorView, text) != null } == true

    /** Check update: the same version says so; a newer one downloads from the server and, once allowed, asks to install. */
    @Test
    fun checkUpdateDownloadsAndInstalls() {
        loginAs()
        val setting = open(SettingActivity::class.java).get()
        // Row 1 is the update entry, which shows the current version.
        assertTrue(texts(rows(setting).row(1)).contains("当前版本1.0.0"))
        rows(setting).row(1).performClick()
        waitUntil { toast() == "已是最新版本" }

        // Raising the server's version to 2 makes the next check report a newer version.
        server.appVersion().addProperty("version", 2)
        rows(setting).row(1).performClick()
        waitUntil { dialogShows("立即更新") }
        latestDialog().click("立即更新")
        // installing from this app is not allowed yet: the prompt leads to the system setting
        waitUntil(10000) { dialogShows("请打开权限") }
        latestDialog().click("确定")
        var allow: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitUntil { shadowOf(setting).nextStartedActivityForResult?.also { allow = it } != null }
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow!!.intent.action)
        // Install permission is granted before the result comes back, so the app sees it allowed
        // when it checks again.
        shadowOf(setting.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(setting).receiveResult(allow!!.intent, Activity.RESULT_OK, null)

        // The install intent is read from the application's queue, so that is where it is started.
        val install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK is shared through a FileProvider with this authority.
        assertEquals("cn.talravo.lawyer.fileprovider", install.data!!.authority)
        val apk = File(setting.getExternalFilesDir("apk"), "lawyer-release.apk")
        // The saved APK must match the server's file byte for byte.
        assertArrayEquals(server.file("download/lawyer-release.apk"), apk.readBytes())
    }

    /** Cache size and clearing; the privacy and agreement screens show the server's texts. */
    @Test
    fun clearCacheAndTerms() {
        loginAs()
        // 4096 bytes make the cache size shown in row 2 something other than 0.0B.
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "image.cache").apply { writeBytes(ByteArray(4096)) }
        val setting = open(SettingActivity::class.java).get()
        assertFalse(texts(rows(setting).row(2)).contains("0.0B"))
        rows(setting).row(2).performClick()
        latestDialog().click("确定")
        assertEquals("清理完成", toast())
        assertFalse(cached.exists())
        // After clearing, the file is gone and the row shows zero.
        assertTrue(texts(rows(setting).row(2)).contains("0.0B"))

        // Rows 3 and 4 open the privacy and agreement texts, each loaded from the server.
        for ((row, text) in listOf(3 to "我们非常重视您的个人信息保护", 4 to "欢迎使用律师端")) {
            rows(setting).row(row).performClick()
            val scheme = nextActivity(SchemeActivity::class.java)
            // The view id comes from the login module's R, since SchemeActivity lives there.
            val content = scheme.findViewById<TextView>(cn.talravo.module_login.R.id.tv_scheme)
            waitUntil { content.text.contains(text) }
        }
    }

    /** Log out reaches the server with the session still set, then the login screen opens with the token gone. */
    @Test
    fun logoutEndsTheSessionThenOpensLogin() {
        loginAs()
        // The token is kept before logout so that, afterwards, the server can be asked directly
        // whether it is still valid.
        val token = UserManager.user.token!!
        val setting = open(SettingActivity::class.java).get()
        // Row 5 holds the log-out button rather than a plain entry.
        rows(setting).row(5).findViewById<View>(R.id.btn_common).performClick()
        assertTrue(dialogShows("确定要退出登录吗？"))
        latestDialog().click("退出登录")
        nextActivity(LoginActivity::class.java)
        assertNull(UserManager.user.token)
        assertTrue(setting.isFinishing)
        // The log-out call must reach the server, not only clear the token on the device.
        assertTrue(server.requests.contains("POST /lawyer/v1/user/loginOut"))
        val answer = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "lawyer/v1/user/checkLogin")
            .header("token", token).post(ByteArray(0).toRequestBody()).build()).execute().body!!.string()
        // The old token now gets code 401, so the server ended the session as well; the answer is
        // the assertion message.
        assertTrue(answer, answer.contains("\"code\":401"))
    }

    /** Change password and change phone open the login module's screens; deleting the account ends at Login. */
    @Test
    fun accountSecurity() {
        loginAs()
        val screen = open(AccountSecurityActivity::class.java).get()
        // Rows 0 and 1 only open the login module's change password and change phone screens.
        rows(screen).row(0).performClick()
        nextActivity(ModifyPwdActivity::class.java)
        rows(screen).row(1).performClick()
        nextActivity(ModifyPhoneActivity::class.java)

        rows(screen).row(2).performClick()
        latestDialog().click("取消")
        // Cancelling the dialog must leave the account on the server.
        assertTrue(server.user("13800000000") != null)
        rows(screen).row(2).performClick()
        assertTrue(dialogShows(screen.getString(R.string.check_delete_account)))
        latestDialog().click("确定")
        nextActivity(LoginActivity::class.java)
        // After the deletion is confirmed, the user is gone from the server and the token is
        // cleared.
        assertNull(server.user("13800000000"))
        assertNull(UserManager.user.token)
    }
}
