/*
 * Tests the law course list, LawDisseminationActivity, and a course's detail,
 * DisseminationCourceDetailActivity. The list tests add rows to the test server's tables, then
 * page with SmartRefreshLayout and check the "no more" footer. They also check that an empty table
 * shows the server's placeholder HTML. The detail test reaches the comment list's end through
 * reflection, using RecyclerView's private setScrollState. It reads the presenter's private
 * mPresenter field to wait until a failed page has finished loading, so the next scroll is not
 * ignored.
 */
package cn.talravo.module_home

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.common.net.bean.CourseBean
import cn.talravo.common.net.bean.CourseReviewsBean
import cn.talravo.frames
import cn.talravo.loginAs
import cn.talravo.module_home.mvp.presenter.DisseminationCourceDetailPresenter
import cn.talravo.module_home.mvp.ui.activity.DisseminationCourceDetailActivity
import cn.talravo.module_home.mvp.ui.activity.LawDisseminationActivity
import cn.talravo.module_home.mvp.ui.adapter.DisseminationCourseReviewsAdapter
import cn.talravo.module_home.mvp.ui.adapter.LawDisseminationAdapter
import cn.talravo.nextActivity
import cn.talravo.open
import cn.talravo.server
import cn.talravo.tapRow
import cn.talravo.waitClock

import com.jess.arms.base.BaseActivity
import com.google.gson.JsonPrimitive
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LawCourseTest {
    /**
     * Logs in and opens the list, returning only once the first page has attached an adapter.
     */
    private fun openCourses(): LawDisseminationActivity {
        loginAs()
        // the screen attaches its adapter with the first page
        return open(LawDisseminationActivity::class.java).get().also { list -> waitClock { list.findViewById<RecyclerView>(R.id.rv_item).adapter != null } }
    }

    private fun LawDisseminationActivity.courses() = findViewById<RecyclerView>(R.id.rv_item).adapter as LawDisseminationAdapter

    /** Lets the comment list report a scroll at its end, as a user's fling does. */
    private fun RecyclerView.scrollToEnd() {
        // Scrolling to the last item brings the list's end on screen before the state change is
        // reported.
        scrollToPosition(adapter!!.itemCount - 1)
        frames()
        // setScrollState is private; going to DRAGGING and then back to IDLE makes RecyclerView
        // report a change to IDLE, as the end of a fling does.
        val state = RecyclerView::class.java.getDeclaredMethod("setScrollState", Int::class.java).apply { isAccessible = true }
        state.invoke(this, RecyclerView.SCROLL_STATE_DRAGGING)
        state.invoke(this, RecyclerView.SCROLL_STATE_IDLE)
    }

    /**
     * mPresenter is a private field of BaseActivity, so it is read by reflection.
     */
    private val DisseminationCourceDetailActivity.presenter
        get() = BaseActivity::class.java.getDeclaredField("mPresenter").apply { isAccessible = true }.get(this) as DisseminationCourceDetailPresenter

    /** The course list pages; after the last page the load finishes and the "no more" footer shows; a course opens its detail. */
    @Test
    fun coursesPageToTheEndAndOpen() {
        // Ten added courses on top of the three the server already holds make 13: a full page of
        // 10, then a last page of 3.
        addRows("courses", 10) { """{"name": "课程$it", "desc": "简介$it", "image": "", "video_url": "videos/c$it.mp4", "start_time": ${1600000000 + it}}""" }
        val list = openCourses()
        assertEquals("普法课程", list.title)
        waitClock { list.courses().data.size == 10 }
        // There is no footer while more pages may follow.
        assertEquals(0, list.courses().footerLayoutCount)

        val smart = list.findViewById<SmartRefreshLayout>(R.id.smart_layout)
        smart.autoLoadMore()
        waitClock { list.courses().data.size == 13 }
        // the footer spinner finishes (it stayed "loading" before)
        waitClock { smart.state == RefreshState.None }
        assertFalse(smart.loadMoreOn)
        // After the last page, load more is off and the "no more" footer is added.
        assertEquals(1, list.courses().footerLayoutCount)

        smart.autoRefresh()
        waitClock { list.courses().data.size == 10 }
        // A refresh brings back page 1 and removes the footer, so paging can go on again.
        assertEquals(0, list.courses().footerLayoutCount)

        list.findViewById<RecyclerView>(R.id.rv_item).tapRow(0)
        val intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DisseminationCourceDetailActivity::class.java.name, intent.component!!.className)
        // The first row's course travels as the serializable "cource" extra.
        assertEquals("合同风险防范", (intent.getSerializableExtra("cource") as CourseBean).name)
    }

    /** With no course at all, the server's placeholder page shows instead. */
    @Test
    fun emptyListShowsThePlaceholderPage() {
        loginAs()
        // Removing every row leaves the course table empty.
        server.db.getAsJsonArray("courses").let { while (it.size() > 0) it.remove(0) }
        val list = openCourses()
        val web = list.findViewById<WebView>(R.id.webview_article)
        waitClock { shadowOf(web).lastLoadDataWithBaseURL != null }
        assertEquals(View.VISIBLE, web.visibility)
        // The placeholder arrives as HTML loaded with loadDataWithBaseURL, so it is checked there.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("暂无内容，敬请期待"))
    }

    /** The detail sets up the video and header, pages the comments (also after a failed page), and a sent comment appears. */
    @Test
    fun courseDetailVideoCommentsAndPaging() {
        // Twelve added comments give a first page of 10 and a second page of 2.
        addRows("course_comments", 12) { """{"course_id": 3, "user_id": 10, "content": "评论$it", "createtime": ${1714400000 + it}}""" }
        val list = openCourses()
        waitClock { list.courses().data.size == 3 }
        list.findViewById<RecyclerView>(R.id.rv_item).tapRow(0)
        val detail = nextActivity(DisseminationCourceDetailActivity::class.java)
        waitClock { detail.findViewById<TextView>(R.id.tv_course_title)?.text?.toString() == "合同风险防范" }
        val player = detail.findViewById<StandardGSYVideoPlayer>(R.id.video_player)
        assertEquals("合同风险防范", player.titleTextView.text.toString())
        assertNotNull(player.thumbImageView)

        val rv = detail.findViewById<RecyclerView>(R.id.rv_item)
        val comments = rv.adapter as DisseminationCourseReviewsAdapter
        waitClock { comments.data.size == 10 }

        // a page request that fails does not block the next one
        val table = server.db.getAsJsonArray("course_comments")
        // A row that is not an object makes the next comment page request fail.
        table.add(JsonPrimitive("broken"))
        rv.scrollToEnd()
        // Two requests: the first page and the failed second page.
        waitClock { server.requests.count { it.endsWith("getLiveCommentList") } == 2 }
        waitClock { !detail.presenter.isLoadingMore }
        // Once the broken row is gone, the same second page succeeds and brings the last 2
        // comments.
        table.remove(table.size() - 1)
        rv.scrollToEnd()
        waitClock { comments.data.size == 12 }
        // After the last page the footer shows.
        assertEquals(1, comments.footerLayoutCount)

        detail.findViewById<EditText>(R.id.et_input).setText("讲得好")
        detail.findViewById<Button>(R.id.btn_input_submit).performClick()
        waitClock { comments.data.firstOrNull()?.content == "讲得好" }
        // After the comment is sent, the list holds 10 rows again, with the new comment first.
        assertEquals(10, comments.data.size)
    }

    /** The comment adapter shows the comments it is created with. */
    @Test
    fun reviewsAdapterShowsItsList() {
        assertEquals(1, DisseminationCourseReviewsAdapter(mutableListOf(CourseReviewsBean(content = "讲得好"))).itemCount)
    }
}
