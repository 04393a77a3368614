/*
 * Robolectric tests of the article screens, run against the in-process server the shared helpers
 * expose as server. Each test logs in, drives ArticleManageActivity or PublishArticleActivity
 * through clicks, text input and dialogs, and then checks both what the list shows and the rows of
 * the server's articles table. Steps that wait on a network reply are wrapped in waitUntil,
 * because the screens load and save asynchronously. The private helpers find the list, look an
 * article up by id and tell whether the newest dialog is showing a given text.
 */
package cn.talravo.module_mine

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.talravo.click
import cn.talravo.latestDialog
import cn.talravo.loginAs
import cn.talravo.module_mine.mvp.ui.activity.ArticleManageActivity
import cn.talravo.module_mine.mvp.ui.activity.PublishArticleActivity
import cn.talravo.module_mine.mvp.ui.adapter.ArticleAdapter
import cn.talravo.nextActivity
import cn.talravo.open
import cn.talravo.pullUp
import cn.talravo.server
import cn.talravo.texts
import cn.talravo.toast
import cn.talravo.waitUntil

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ArticleTest {
    /**
     * Looked up again on each call rather than cached, so every check reads the adapter the
     * activity currently holds.
     */
    private fun list(manage: ArticleManageActivity) = manage.findViewById<RecyclerView>(R.id.rv_item)
    /**
     * Returns null once the row is gone, which is what the delete check relies on.
     */
    private fun article(id: Int) = server.rows("articles").firstOrNull { it.get("id").asInt == id }
    /**
     * False when no dialog has been shown or the latest one is dismissed; the == true turns the
     * nullable result into a plain Boolean.
     */
    private fun dialogSays(text: String) = ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains(text) } == true

    /** Pages, type filter, show/hide and delete, each on the server. */
    @Test
    fun manageArticles() {
        loginAs()
        // Together with the 3 seeded articles this makes 12, so a first page of 10 leaves exactly
        // 2 for the second page.
        addRows("articles", 9) { i ->
            addProperty("lawyer_id", 1); addProperty("type_id", 1); addProperty("title", "普法文章$i"); addProperty("content", "内容$i")
            addProperty("image", "uploads/article/$i.png"); addProperty("status", "1"); addProperty("createtime", 1700000000 + i)
        }
        val manage = open(ArticleManageActivity::class.java).get()
        val smart = manage.findViewById<SmartRefreshLayout>(R.id.smart_layout)
        waitUntil { list(manage).adapter!!.itemCount == 10 }
        assertTrue(smart.pullUp())
        waitUntil { list(manage).adapter!!.itemCount == 12 }
        // The second pull up is expected to return false because all 12 rows are already loaded.
        assertFalse(smart.pullUp())

        // Opens the type filter from the toolbar, and pick(1) chooses the second wheel entry; only
        // seeded article 2 matches it.
        manage.findViewById<View>(R.id.public_toolbar_sub).performClick()
        pick(1)
        waitUntil { list(manage).adapter!!.itemCount == 1 }
        val row = list(manage).row(0)
        assertTrue(texts(row).contains("一起加班费纠纷的胜诉经过"))
        row.findViewById<View>(R.id.iv_visible).performClick()
        // Hiding an article changes its status on the server from "1" to "0" rather than removing
        // it.
        waitUntil { article(2)!!.get("status").asString == "0" }

        list(manage).row(0).findViewById<View>(R.id.iv_delete).performClick()
        latestDialog().click("确定")
        // The delete is confirmed first, so the row must be gone from the server and the adapter
        // only after the success dialog appears.
        waitUntil { dialogSays("删除成功") }
        assertNull(article(2))
        assertTrue((list(manage).adapter as ArticleAdapter).data.isEmpty())
    }

    /** With no first page (the server is down) a pull up asks for nothing. */
    @Test
    fun noLoadMoreWithoutAFirstPage() {
        loginAs()
        // Stopping the server before the activity opens makes the first page load fail, and the
        // generic error toast shows.
        server.stop()
        val manage = open(ArticleManageActivity::class.java).get()
        waitUntil { toast() == "未知错误" }
        // With no page loaded, the pull up must not start a load-more request.
        assertFalse(manage.findViewById<SmartRefreshLayout>(R.id.smart_layout).pullUp())
    }

    /** Publishing checks its fields, uploads the cover and adds the article; the list then shows it. */
    @Test
    fun publishWithCover() {
        loginAs()
        val manage = open(ArticleManageActivity::class.java).get()
        // Only the 3 seeded articles exist here, so the count is 3 before publishing and 4 after.
        waitUntil { list(manage).adapter!!.itemCount == 3 }
        manage.findViewById<View>(R.id.btn_confirm).performClick()
        val publish = nextActivity(PublishArticleActivity::class.java)
        val button = publish.findViewById<TextView>(R.id.btn_common)
        assertEquals("发布", button.text.toString())

        // Each step fills one more field; the first does nothing, so the form is submitted empty
        // on the first pass.
        val fills = listOf<() -> Unit>({ }, { publish.findViewById<EditText>(R.id.et_article_title).setText("劳动合同怎么签") },
            { publish.findViewById<EditText>(R.id.et_content).setText("签订劳动合同要注意试用期和社保。") },
            { publish.findViewById<View>(R.id.cl_type).performClick(); pick(2) })
        // Zipping pairs each step with the toast expected after it, so the message always names
        // the first field still missing: title, content, type, and finally the cover.
        for ((fill, message) in fills.zip(listOf("请输入文章标题", "请输入文章内容", "请选择文章类型", "请选择封面"))) {
            // Waiting until the type row has a click listener keeps pick() from running before the
            // type choices are ready.
            waitUntil { publish.findViewById<View>(R.id.cl_type).hasOnClickListeners() }
            fill()
            button.performClick()
            assertEquals(message, toast())
        }
        // pick(2) chooses the third entry, whose label shows here and which the server stores as
        // type_id 3.
        assertEquals("法规解读", publish.findViewById<TextView>(R.id.tv_type).text.toString())
        publish.findViewById<View>(R.id.iv_cover).performClick()
        val cover = pickPhoto(publish)
        button.performClick()
        waitUntil { dialogSays("发布成功") }
        val added = server.rows("articles").last()
        // A new article is stored with status "1", the same shown state the seeded rows use.
        assertEquals("劳动合同怎么签|3|1", listOf("title", "type_id", "status").joinToString("|") { added.get(it).asString })
        // The uploaded cover must match the picked PNG byte for byte, so the file path saved on
        // the article points at the real upload.
        assertArrayEquals(cover.readBytes(), server.file(added.get("image").asString))

        latestDialog().click("确定")
        waitUntil { publish.isFinishing }
        // After the success dialog is confirmed, the publish screen closes and the list reloads
        // with the new article first.
        waitUntil { list(manage).adapter!!.itemCount == 4 }
        assertTrue(texts(list(manage).row(0)).contains("劳动合同怎么签"))
    }

    /** A row opens the editor filled in; saving without a new cover keeps the old one. */
    @Test
    fun editKeepsTheCover() {
        loginAs()
        val manage = open(ArticleManageActivity::class.java).get()
        waitUntil { list(manage).adapter!!.itemCount == 3 }
        // The cover path is read before editing so it can be compared after a save that picks no
        // new image.
        val before = article(3)!!.get("image").asString
        // Row 0 is article 3, the newest of the seeded articles.
        list(manage).row(0).findViewById<View>(R.id.cl_content).performClick()
        val edit = nextActivity(PublishArticleActivity::class.java)
        val title = edit.findViewById<EditText>(R.id.et_article_title)
        assertEquals("民法典婚姻家庭编要点", title.text.toString())
        assertEquals("法规解读", edit.findViewById<TextView>(R.id.tv_type).text.toString())
        assertEquals("保存", edit.findViewById<TextView>(R.id.btn_common).text.toString())

        title.setText("民法典婚姻家庭编十大要点")
        edit.findViewById<View>(R.id.btn_common).performClick()
        waitUntil { dialogSays("修改成功") }
        assertEquals("民法典婚姻家庭编十大要点", article(3)!!.get("title").asString)
        // Saving without choosing a cover must leave the stored image path unchanged.
        assertEquals(before, article(3)!!.get("image").asString)
        latestDialog().click("确定")
        waitUntil { texts(list(manage).row(0)).contains("民法典婚姻家庭编十大要点") }
    }
}
