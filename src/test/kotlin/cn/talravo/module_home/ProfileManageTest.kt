/*
 * Drives the home module's profile screens under Robolectric against the test server: the
 * review-mode submission, an edit outside review, the domain and service pickers, the reviewing
 * status page, and saving with no profile loaded. Helpers open the profile through its route, set
 * the visible wheels of whichever picker dialog is showing, and run EditActivity by hand before
 * feeding its result back to the profile. The pickers report through EventBus events, which tests
 * catch with anonymous subscribers registered just around the confirm click. Assertions check the
 * screen, the toasts, and the rows and request log kept by the server.
 */
package cn.talravo.module_home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.common.event.DomainEvent
import cn.talravo.common.event.ServeEvent
import cn.talravo.common.event.UpdateHomeEvent
import cn.talravo.latestDialog
import cn.talravo.loginAs
import cn.talravo.module_home.mvp.ui.activity.DomainSelectActivity
import cn.talravo.module_home.mvp.ui.activity.EditActivity
import cn.talravo.module_home.mvp.ui.activity.ProfileManageActivity
import cn.talravo.module_home.mvp.ui.activity.ReviewingActivity
import cn.talravo.module_home.mvp.ui.activity.ServeProjectActivity
import cn.talravo.module_home.mvp.ui.widget.ProfileItemView
import cn.talravo.nextActivity
import cn.talravo.nextIntent
import cn.talravo.open
import cn.talravo.server
import cn.talravo.settle
import cn.talravo.tapRow
import cn.talravo.toast
import cn.talravo.waitClock
import cn.talravo.waitUntil

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.integration.EventBusManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.simple.eventbus.Subscriber

import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileManageTest {
    private fun ProfileManageActivity.item(id: Int) = findViewById<ProfileItemView>(id)
    /**
     * Saving is the toolbar's sub button. Callers read the resulting toast straight away, so
     * settle runs before returning.
     */
    private fun ProfileManageActivity.save() { findViewById<View>(R.id.public_toolbar_sub).performClick(); settle() }

    /** Opens the profile screen as the login (review) or the homepage's 编辑 does. */
    private fun openProfile(mobile: String, review: Boolean): ProfileManageActivity {
        loginAs(mobile)
        // The review flag selects the mode. True is the submission checked in the first test, and
        // false is the plain edit that toasts 更新成功 and closes.
        ARouter.getInstance().build("/home/profile_manage").withBoolean("review", review).navigation()
        val profile = nextActivity(ProfileManageActivity::class.java)
        // The years field gets its 年 suffix only from loaded profile data, so this wait marks the
        // screen as filled before any test touches it.
        waitClock { profile.item(R.id.piv_old).getSub().endsWith("年") }
        return profile
    }

    /** Chooses in the picker dialog that is showing: one value per visible wheel, then confirms. */
    private fun pick(vararg values: Int) {
        val root = latestDialog().window!!.decorView
        val wheels = mutableListOf<NumberPicker>()
        // Walks the dialog's views depth first, so wheels are collected in layout order and hidden
        // wheels take no index. values[i] therefore lands on the i-th visible wheel.
        fun collect(v: View) {
            if (v is NumberPicker && v.visibility == View.VISIBLE) wheels.add(v)
            else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(root)
        // Fewer values than wheels leave the remaining wheels as they were. More values than
        // wheels throw an IndexOutOfBoundsException.
        values.forEachIndexed { i, value -> wheels[i].value = value }
        root.findViewWithTag<View>("submit").performClick()
    }

    /** Opens the text editor from [item], types [text] and brings the result back. */
    private fun edit(profile: ProfileManageActivity, item: Int, field: Int, text: String): EditActivity {
        profile.item(item).performClick()
        // The item starts EditActivity for a result. That request is taken from the shadow and
        // built into a real activity with the same intent, so the editor starts from the text the
        // profile passed.
        val started = shadowOf(profile).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(EditActivity::class.java, started.intent).setup().get()
        editor.findViewById<EditText>(field).setText(text)
        editor.findViewById<View>(R.id.btn_common).performClick()
        assertTrue(editor.isFinishing)
        // The editor runs as a separate activity, so its result code and intent are handed to the
        // profile by hand, as onActivityResult would receive them.
        shadowOf(profile).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        return editor
    }

    /** Review mode, with the domain and service pickers: each missing value is named; the licence uploads first; then /home/reviewing. */
    @Test
    fun reviewSubmissionUploadsLicenceThenOpensReviewing() {
        val profile = openProfile("13800000001", review = true)
        assertEquals("资料管理", profile.title)
        // Each save with a gap toasts one missing field. The test fills them in the order they are
        // named: licence, area, office, domain, then service.
        profile.save()
        assertEquals("请选择律师资格证", toast())

        // licence from the system picker
        profile.item(R.id.piv_lisence).performClick()
        val request = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The picker reply needs a readable image, so a real 4×4 PNG is written to a temp file and
        // returned as a file Uri.
        val png = File.createTempFile("licence", ".png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(profile).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        profile.save()
        assertEquals("请选择地区", toast())

        profile.item(R.id.piv_area).performClick()
        // Three values set the three area wheels. The ids saved below for this choice are 110000,
        // 110100 and 110108.
        pick(1, 0, 1)
        assertEquals("北京市北京市海淀区", profile.item(R.id.piv_area).getSub())
        profile.item(R.id.piv_old).performClick()
        // The years dialog has one visible wheel. Setting it to 8 shows 8年 and is saved as
        // lawyer_old 8.
        pick(8)
        assertEquals("8年", profile.item(R.id.piv_old).getSub())
        profile.save()
        assertEquals("请输入律师事务所", toast())

        // The typed office name has leading and trailing spaces. The profile shows it trimmed, and
        // the trimmed name is what gets saved.
        edit(profile, R.id.piv_office, R.id.et_input_office, "  明理律师事务所 ")
        assertEquals("明理律师事务所", profile.item(R.id.piv_office).getSub())
        profile.save()
        assertEquals("请选择擅长领域", toast())

        profile.item(R.id.piv_domain).performClick()
        val domains = nextActivity(DomainSelectActivity::class.java)
        val grid = domains.findViewById<RecyclerView>(R.id.rv_domain)
        waitClock { grid.adapter!!.itemCount == 8 }
        // Rows 0 and 2 of the eight domains are shown joined by a comma and saved as
        // legal_category_ids 1,3.
        grid.tapRow(0)
        grid.tapRow(2)
        domains.findViewById<View>(R.id.btn_common).performClick()
        settle()
        assertEquals("婚姻家庭,合同纠纷", profile.item(R.id.piv_domain).getSub())

        edit(profile, R.id.piv_introduce, R.id.et_input, "专注合同纠纷")
        profile.save()
        assertEquals("请选择服务项目", toast())

        profile.item(R.id.piv_service).performClick()
        val services = nextActivity(ServeProjectActivity::class.java)
        val rows = services.findViewById<RecyclerView>(R.id.rv_item)
        waitClock { rows.adapter!!.itemCount == 5 }
        // Row 0 of the five services is saved as legal_service_ids 1.
        rows.tapRow(0)
        services.findViewById<View>(R.id.btn_common).performClick()
        settle()
        assertEquals("法律咨询", profile.item(R.id.piv_service).getSub())

        profile.save()
        waitClock { profile.isFinishing }
        val uploaded = server.requests.indexOfFirst { it.endsWith("/common/upload") }
        // indexOfFirst gives -1 for a request that never happened. The check therefore fails if
        // either request is missing, or if the upload came after editLawyerInfo.
        assertTrue(uploaded >= 0 && uploaded < server.requests.indexOfFirst { it.endsWith("editLawyerInfo") })
        assertEquals(ReviewingActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        val saved = server.rows("profiles").first { it.get("lawyer_id").asInt == 2 }
        // The stored licence must be a path under uploads/, which is what the upload returned, not
        // the local file Uri.
        assertTrue(saved.get("business_license").asString.startsWith("uploads/"))
        // Seven columns are read as strings and joined with commas. legal_category_ids already
        // holds "1,3", so the expected text has eight parts.
        assertEquals("110000,110100,110108,8,明理律师事务所,1,3,1",
            listOf("province_id", "city_id", "country_id", "lawyer_old", "lawyer_office", "legal_category_ids", "legal_service_ids")
                .joinToString(",") { saved.get(it).asString })
        // The submission also changes the user's lawyer_status, checked here as 2.
        assertEquals(2, server.user("13800000001")!!.get("lawyer_status").asInt)
    }

    /** The editor, and saving outside review mode: the editor starts from the current text and returns the new one; saving toasts, posts UpdateHomeEvent and closes. */
    @Test
    fun editedIntroduceIsSaved() {
        val profile = openProfile("13800000000", review = false)
        assertEquals("广东省广州市天河区", profile.item(R.id.piv_area).getSub())
        val editor = edit(profile, R.id.piv_introduce, R.id.et_input, "执业十年，专注婚姻家庭。")
        assertEquals("律师简介", editor.title)
        assertEquals("执业十年，专注婚姻家庭。", profile.item(R.id.piv_introduce).getSub())

        var updates = 0
        // An anonymous object with a @Subscriber method counts UpdateHomeEvent posts. It is
        // registered only around the save, so exactly one post is expected.
        val listener = object {
            @Subscriber
            fun onUpdate(event: UpdateHomeEvent) { updates++ }
        }
        EventBusManager.getInstance().register(listener)
        profile.save()
        waitClock { profile.isFinishing }
        EventBusManager.getInstance().unregister(listener)
        assertEquals("更新成功", toast())
        assertEquals(1, updates)
        assertEquals("执业十年，专注婚姻家庭。", server.rows("profiles").first { it.get("lawyer_id").asInt == 1 }.get("introduce").asString)
    }

    /** The preselected areas are checked, a fourth is refused, the confirmed list goes out as DomainEvent. */
    @Test
    fun domainPickerAllowsAtMostThree() {
        loginAs()
        val events = mutableListOf<DomainEvent>()
        val listener = object {
            @Subscriber
            fun onDomain(event: DomainEvent) { events.add(event) }
        }
        EventBusManager.getInstance().register(listener)
        // The preselection string "1,2," checks rows 0 and 1. The trailing comma adds no third
        // choice, since one more tap is still accepted below.
        ARouter.getInstance().build("/home/domain").withString("domain_item", "1,2,").navigation()
        val domains = nextActivity(DomainSelectActivity::class.java)
        assertEquals("擅长领域", domains.title)
        val grid = domains.findViewById<RecyclerView>(R.id.rv_domain)
        waitClock { grid.adapter!!.itemCount == 8 }
        grid.tapRow(4)
        // With rows 0 and 1 preselected, row 4 makes three. Row 5 would be a fourth, so it is
        // refused with the toast.
        grid.tapRow(5)
        assertEquals("至多可选三个领域", toast())
        // Unchecking row 0 frees a place, so row 5 is accepted this time. The event then carries
        // rows 1, 4 and 5.
        grid.tapRow(0)
        grid.tapRow(5)
        domains.findViewById<View>(R.id.btn_common).performClick()
        settle()
        EventBusManager.getInstance().unregister(listener)
        // single() fails on zero events or on more than one, so the confirm must post exactly
        // once.
        assertEquals(listOf("劳动纠纷", "刑事辩护", "房产纠纷"), events.single().data.map { it.name })
        assertTrue(domains.isFinishing)
    }

    /** The preselected services are checked, taps toggle, the checked ones go out as ServeEvent. */
    @Test
    fun servicePickerReturnsCheckedItems() {
        loginAs()
        val events = mutableListOf<ServeEvent>()
        val listener = object {
            @Subscriber
            fun onServe(event: ServeEvent) { events.add(event) }
        }
        EventBusManager.getInstance().register(listener)
        // Ids 1, 2 and 4 start checked. Tapping rows 1 and 2 unchecks id 2 and checks id 3, which
        // leaves 1, 3 and 4 in the event.
        ARouter.getInstance().build("/home/serve_project").withString("serve_item", "1,2,4").navigation()
        val services = nextActivity(ServeProjectActivity::class.java)
        assertEquals("服务项目", services.title)
        val rows = services.findViewById<RecyclerView>(R.id.rv_item)
        waitClock { rows.adapter!!.itemCount == 5 }
        assertTrue(rows.rowTexts(0).contains("法律咨询"))
        rows.tapRow(1)
        rows.tapRow(2)
        services.findViewById<View>(R.id.btn_common).performClick()
        settle()
        EventBusManager.getInstance().unregister(listener)
        assertEquals(listOf(1, 3, 4), events.single().data.map { it.id })
        assertTrue(services.isFinishing)
    }

    /** The status page opened after a review submission closes on its button. */
    @Test
    fun reviewingPageCloses() {
        loginAs("13800000002")
        ARouter.getInstance().build("/home/reviewing").navigation()
        val reviewing = nextActivity(ReviewingActivity::class.java)
        assertEquals("律师状态", reviewing.title)
        reviewing.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(reviewing.isFinishing)
    }

    /** With no profile loaded (the server is down), saving asks for the licence and the service picker opens with nothing chosen. */
    @Test
    fun withoutAProfileSaveAsksForTheLicence() {
        loginAs()
        // With the server stopped, the profile request fails. The 未知错误 toast marks that failure
        // before the save is tried.
        server.stop()
        val profile = open(ProfileManageActivity::class.java).get()
        waitUntil { toast() == "未知错误" }
        profile.save()
        assertEquals("请选择律师资格证", toast())
        profile.item(R.id.piv_service).performClick()
        // With no profile loaded, the service picker's intent carries no serve_item extra at all.
        assertNull(nextIntent().getStringExtra("serve_item"))
    }
}
