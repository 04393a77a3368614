/*
 * Robolectric tests of profile editing against the test server. UserProfileActivity starts
 * ProfileEditActivity for a result for the nickname and bio rows. Robolectric does not run that
 * round trip, so openEdit builds the edit screen from the captured intent, and the test hands its
 * result back with receiveResult. Gender is chosen from a list dialog and the avatar through
 * pickPhoto. Saving must update both the server's user row and UserManager.user.
 */
package cn.talravo.module_mine

import android.app.Activity
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.common.user.UserManager
import cn.talravo.latestDialog
import cn.talravo.loginAs
import cn.talravo.module_mine.mvp.ui.activity.ProfileEditActivity
import cn.talravo.module_mine.mvp.ui.activity.UserProfileActivity
import cn.talravo.open
import cn.talravo.server
import cn.talravo.texts
import cn.talravo.toast
import cn.talravo.waitUntil

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /** Taps profile row [row], which opens /my/profile_edit for a result; returns the edit screen and the request. */
    private fun openEdit(profile: Activity, row: Int): Pair<ProfileEditActivity, android.content.Intent> {
        // row() lays the list out first, so a view holder exists for the position before it is
        // clicked.
        profile.findViewById<RecyclerView>(R.id.rv_item).row(row).performClick()
        var started: android.content.Intent? = null
        // The start request may be posted, so the loop polls until one appears and keeps its
        // intent.
        waitUntil { shadowOf(profile).nextStartedActivityForResult?.also { started = it.intent } != null }
        // The edit screen is built from the same intent the profile screen sent, so it receives
        // the same extras.
        return Robolectric.buildActivity(ProfileEditActivity::class.java, started).setup().get() to started!!
    }

    /** Avatar, nickname and bio (edited for a result), gender, saved on the server and in the stored user. */
    @Test
    fun profileIsEditedAndSaved() {
        loginAs()
        // the address is not edited here, but the stored one goes out with the profile
        UserManager.user = UserManager.user.apply { address = "上海市浦东新区" }
        val profile = open(UserProfileActivity::class.java).get()
        val rows = profile.findViewById<RecyclerView>(R.id.rv_item)
        // Called only to force a layout, so texts() sees every row that is bound.
        rows.row(0)
        assertTrue(texts(rows).containsAll(listOf("昵称", "张律师", "性别", "男", "个人简介")))

        // Row 1 edits the nickname; row 3 edits the bio further down.
        val (name, nameRequest) = openEdit(profile, 1)
        assertEquals("编辑昵称", name.title.toString())
        val nameInput = name.findViewById<EditText>(R.id.et_input_name)
        assertEquals("张律师", nameInput.text.toString())
        // The padding around the name should be trimmed, which the check of row 1 expects as the
        // plain name.
        nameInput.setText("  王律师 ")
        name.findViewById<TextView>(R.id.btn_common).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(name).resultCode)
        // The result is delivered with the original request intent, so the profile screen matches
        // it to the request it made.
        shadowOf(profile).receiveResult(nameRequest, Activity.RESULT_OK, shadowOf(name).resultIntent)

        val (bio, bioRequest) = openEdit(profile, 3)
        assertEquals("编辑个人简介", bio.title.toString())
        bio.findViewById<EditText>(R.id.et_input).setText("擅长合同纠纷")
        bio.findViewById<TextView>(R.id.btn_common).performClick()
        shadowOf(profile).receiveResult(bioRequest, Activity.RESULT_OK, shadowOf(bio).resultIntent)

        rows.row(2).performClick()
        (latestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        profile.findViewById<RecyclerView>(R.id.rv_item).row(0).performClick()
        val photo = pickPhoto(profile)
        assertTrue(texts(rows.row(1)).contains("王律师"))
        assertTrue(texts(rows.row(2)).contains("女"))

        // A single save sends everything edited above, together with the address already stored.
        profile.findViewById<TextView>(R.id.btn_common).performClick()
        waitUntil { profile.isFinishing }
        assertEquals("保存成功", toast())
        // The user is looked up by the phone number that loginAs signs in with.
        val saved = server.user("13800000000")!!
        assertEquals("王律师", saved.get("nickname").asString)
        assertEquals("擅长合同纠纷", saved.get("bio").asString)
        assertEquals(1, saved.get("gender").asInt)
        assertEquals("上海市浦东新区", saved.get("address").asString)
        assertArrayEquals(photo.readBytes(), server.file(saved.get("avatar").asString))
        val user = UserManager.user
        assertEquals("王律师", user.nickname)
        assertEquals(saved.get("avatar").asString, user.avatar)
        // Saving the profile must not drop the login token from the stored user.
        assertTrue(user.token != null)
    }

    /** A blank nickname is refused on the edit screen; an empty bio is accepted. */
    @Test
    fun blankNicknameIsRefused() {
        loginAs()
        val profile = open(UserProfileActivity::class.java).get()
        val (name, _) = openEdit(profile, 1)
        // Input made only of spaces counts as blank.
        name.findViewById<EditText>(R.id.et_input_name).setText("   ")
        name.findViewById<TextView>(R.id.btn_common).performClick()
        assertEquals("请输入昵称", toast())
        assertFalse(name.isFinishing)

        val (bio, _) = openEdit(profile, 3)
        bio.findViewById<EditText>(R.id.et_input).setText("")
        bio.findViewById<TextView>(R.id.btn_common).performClick()
        // An empty bio still comes back as a result, with an empty string rather than a missing
        // extra.
        assertEquals("", shadowOf(bio).resultIntent.getStringExtra("edit_value"))
    }
}
