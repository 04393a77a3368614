/*
 * Drives the live-room screens against `server`, whose stored tables and request log the tests
 * read. It covers the application list in LiveRecordActivity, the request form in
 * LiveRequestActivity and the hand-off to LiveCaptureActivity. Each test logs in first.
 * openRecords then navigates by route and returns the list screen once its adapter exists, and
 * rows() must only be called after that. The paging test adds rows straight into the server's
 * lives table before the screen opens, so the first page already sees them. pickTime and find let
 * the form test drive the time dialogs, which are reached through the latest shown dialog.
 */
package cn.talravo.module_live

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.talravo.common.net.bean.LiveBean
import cn.talravo.loginAs
import cn.talravo.module_live.mvp.ui.activity.LiveCaptureActivity
import cn.talravo.module_live.mvp.ui.activity.LiveRecordActivity
import cn.talravo.module_live.mvp.ui.activity.LiveRequestActivity
import cn.talravo.module_live.mvp.ui.adapter.LiveRecordAdapter
import cn.talravo.nextActivity
import cn.talravo.pullUp
import cn.talravo.server
import cn.talravo.tapRow
import cn.talravo.waitUntil

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.io.File

@RunWith(RobolectricTestRunner::class)
class LiveRecordTest {
    /**
     * Navigates by route rather than building the activity, so the router's path mapping is
     * exercised too; rows() casts the adapter, so returning before it is attached would make that
     * cast fail.
     */
    private fun openRecords(): LiveRecordActivity {
        ARouter.getInstance().build("/live/live_record").navigation()
        // the screen attaches its adapter with the first page
        return nextActivity(LiveRecordActivity::class.java).also { records -> waitUntil { records.findViewById<RecyclerView>(R.id.rv_item).adapter != null } }
    }

    private fun LiveRecordActivity.rows() = findViewById<RecyclerView>(R.id.rv_item).adapter as LiveRecordAdapter

    /** My applications page ten at a time, page after page, up to the "no more" footer; a refused one says why, an approved one broadcasts. */
    @Test
    fun myApplicationsPageAndOpen() {
        loginAs()
        val lives = server.db.getAsJsonArray("lives")
        // Adds 18 copies of the stored row at index 3, with ids 101 to 118; with the user's 4
        // existing rows that makes 22, so pages of ten arrive as 10, then 20, then a short page of
        // 2.
        for (i in 1..18) lives.add(server.rows("lives")[3].deepCopy().apply { addProperty("id", 100 + i) })
        val records = openRecords()
        assertEquals("申请记录", records.findViewById<TextView>(R.id.public_toolbar_title).text.toString())
        val adapter = records.rows()
        waitUntil { adapter.data.size == 10 }
        // No footer while pages come back full; it only appears once the short last page has
        // loaded, which is why its check waits after the size reaches 22.
        assertEquals(0, adapter.footerLayoutCount)
        val srl = records.findViewById<SmartRefreshLayout>(R.id.smart_layout)
        assertTrue(srl.pullUp())
        waitUntil { adapter.data.size == 20 }
        assertEquals(0, adapter.footerLayoutCount)
        assertTrue(srl.pullUp())
        waitUntil { adapter.data.size == 22 }
        waitUntil { adapter.footerLayoutCount == 1 }

        val list = records.findViewById<RecyclerView>(R.id.rv_item)
        // Positions are looked up by id because the added copies shift the rows; id 5 is expected
        // to be a refused application that only shows its reason as a toast.
        list.tapRow(adapter.data.indexOfFirst { it.id == 5 })
        assertEquals("审核未通过", ShadowToast.getTextOfLatestToast())

        // Camera, audio and storage are granted before tapping approved row id 3, which must then
        // start LiveCaptureActivity with that row.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        list.tapRow(adapter.data.indexOfFirst { it.id == 3 })
        // Reads the intent the shadow application recorded, so the capture screen itself never
        // runs here; the row travels whole as a Serializable extra under live.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LiveCaptureActivity::class.java.name, intent.component!!.className)
        assertEquals("婚姻家庭法律讲堂", (intent.getSerializableExtra("live") as LiveBean).name)
    }

    /** Applying checks the form, uploads the cover and sends it; the server's refusal shows; once taken, my applications list it. */
    @Test
    fun applyingForARoom() {
        loginAs()
        val records = openRecords()
        // This user has four stored rows before the request; the later wait for five shows the
        // list reloaded after submitting.
        waitUntil { records.rows().data.size == 4 }
        records.findViewById<View>(R.id.public_toolbar_sub).performClick()
        val request = nextActivity(LiveRequestActivity::class.java)
        val submit = request.findViewById<View>(R.id.public_toolbar_sub)
        // With the form empty, the room name is the first field checked.
        submit.performClick()
        assertEquals("请输入房间名称", ShadowToast.getTextOfLatestToast())

        request.findViewById<EditText>(R.id.et_room_name).setText("合同纠纷直播")
        request.findViewById<EditText>(R.id.et_room_desc).setText("常见合同陷阱")
        request.findViewById<EditText>(R.id.et_content).setText("讲解合同签订要点")
        // With the three texts filled, the cover image is the next missing field.
        submit.performClick()
        assertEquals("请选择封面图", ShadowToast.getTextOfLatestToast())
        // The cover tile starts an activity for result; that result is fed back with the temp
        // file's URI, which is how a picked image reaches the form here.
        request.findViewById<View>(R.id.cl_img).performClick()
        // 64 bytes of content so the upload carries a non-empty file.
        val cover = File.createTempFile("cover", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(request).receiveResult(shadowOf(request).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(cover)))
        // Both times get zero extra days, end picked before start, so the end is not later than
        // the start and the order check must refuse the submit.
        pickTime(request, R.id.cl_end_time, 0)
        pickTime(request, R.id.cl_start_time, 0)
        submit.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "结束时间须晚于开始时间" }
        // An upload request is already in the log by the time that order toast appears.
        assertTrue(server.requests.any { it.endsWith("/common/upload") })

        // Moving the end one day ahead makes the pair valid.
        pickTime(request, R.id.cl_end_time, 1)
        submit.performClick()
        // The form finishing is the success signal; the toast read after it confirms the
        // submission.
        waitUntil { request.isFinishing }
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast())
        waitUntil { records.rows().data.size == 5 }
        // The new row is found by name; it carries the pending-review status text and an image
        // path that came from the upload.
        val mine = records.rows().data.first { it.name == "合同纠纷直播" }
        assertEquals("审核中", mine.allowLiveText)
        assertTrue(mine.image.contains("uploads/"))
    }

    /** Picks now plus [days] days in the time picker that [id] opens. */
    private fun pickTime(activity: Activity, id: Int, days: Int) {
        activity.findViewById<View>(id).performClick()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // Only a positive shift touches the DatePicker; with zero the dialog's preset value is
        // submitted unchanged.
        if (days > 0) (find(root) { it is DatePicker } as DatePicker).apply { updateDate(year, month, dayOfMonth + days) }
        // The dialog's confirm button is found by its submit tag, not by its text.
        root.findViewWithTag<View>("submit").performClick()
    }

    /**
     * Depth-first search in child order: the root is tested first, then each child's subtree in
     * turn, and the lazy sequence stops at the first hit. For a decor view holding a frame with a
     * DatePicker and then a button, the picker is returned before the button is visited. A tree
     * with no match gives null.
     */
    private fun find(root: View, match: (View) -> Boolean): View? = when {
        match(root) -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), match) }.firstOrNull()
        else -> null
    }
}

