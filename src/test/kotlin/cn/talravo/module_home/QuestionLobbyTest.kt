package cn.talravo.module_home

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.talravo.common.net.bean.GraphicConsultationBean
import cn.talravo.loginAs
import cn.talravo.module_home.mvp.ui.activity.QuestionLobbyActivity
import cn.talravo.module_home.mvp.ui.activity.QuickAnswerActivity
import cn.talravo.module_home.mvp.ui.fragment.QuestionFragment
import cn.talravo.open
import cn.talravo.server
import cn.talravo.settle
import cn.talravo.tapRow
import cn.talravo.waitClock

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens the Q&A lobby and waits for the page of [tab] to show its first page. */
fun openLobby(): QuestionLobbyActivity {
    loginAs()
    val lobby = open(QuestionLobbyActivity::class.java).get()
    waitClock { lobby.page(0)?.inited == true }
    return lobby
}

fun QuestionLobbyActivity.page(tab: Int): QuestionFragment? =
    supportFragmentManager.findFragmentByTag("f$tab") as QuestionFragment?

fun QuestionFragment.titles(): List<String> = adapter.data.map { it.title }

@RunWith(RobolectricTestRunner::class)
class QuestionLobbyTest {
    /** Three sort tabs, paging, the category filter reloads every page, an item opens its detail. */
    @Test
    fun sortPageFilterAndOpen() {
        loginAs()
        addRows("consultations", 9) { """{"user_id": 10, "category_id": 2, "title": "问题$it", "content": "<p>内容</p>", "cover": "", "images": [], "hot": 1, "createtime": ${1700000000 + it}}""" }
        val lobby = openLobby()
        assertEquals("问答大厅", lobby.title)
        val byTime = lobby.page(0)!!
        assertEquals(10, byTime.adapter.data.size)
        assertEquals("网购合同被单方取消能索赔吗？", byTime.titles()[0])

        // page 2 holds the rest, then load more turns off
        val smart = byTime.requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)
        assertTrue(smart.loadMoreOn)
        waitClock { smart.state == RefreshState.None }
        smart.autoLoadMore()
        waitClock { byTime.adapter.data.size == 13 }
        settle()
        assertFalse(smart.loadMoreOn)

        // 热度 sorts by heat
        lobby.findViewById<ViewPager2>(R.id.pager2).currentItem = 1
        waitClock { lobby.page(1)?.inited == true }
        assertEquals("物业费可以拒交吗？", lobby.page(1)!!.titles()[0])

        // category 婚姻家庭 reloads both pages with it
        lobby.findViewById<android.view.View>(R.id.tv_type).performClick()
        val types = lobby.mPopWindow!!.findViewById<RecyclerView>(R.id.rv_pop)
        settle()
        assertEquals("全部", types.rowTexts(0)[0])
        types.tapRow(1)
        waitClock { byTime.titles() == listOf("离婚时彩礼需要返还吗？") && lobby.page(1)!!.titles() == listOf("离婚时彩礼需要返还吗？") }
        assertTrue(server.requests.count { it.endsWith("getPTCList") } >= 5)

        // the item opens its detail with the consultation
        val rows = lobby.page(1)!!.requireView().findViewById<RecyclerView>(R.id.rv_item)
        rows.tapRow(0)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(QuickAnswerActivity::class.java.name, intent.component!!.className)
        assertEquals("离婚时彩礼需要返还吗？", (intent.getSerializableExtra("question") as GraphicConsultationBean).title)
    }

    /** A first load that brings no questions (after a failed request) leaves load more off. */
    @Test
    fun noQuestionsLeaveLoadMoreOff() {
        loginAs()
        server.stop()
        val lobby = open(QuestionLobbyActivity::class.java).get()
        waitClock { lobby.page(0)?.isResumed == true }
        lobby.page(0)!!.loadQuestionSuccess(null)
        assertFalse(lobby.page(0)!!.requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).loadMoreOn)
    }
}
