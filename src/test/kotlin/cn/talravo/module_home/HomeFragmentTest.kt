package cn.talravo.module_home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.common.event.PageEvent
import cn.talravo.common.event.RefreshEvent
import cn.talravo.loginAs
import cn.talravo.module_home.mvp.ui.activity.HomeManagerActivity
import cn.talravo.module_home.mvp.ui.activity.LawDisseminationActivity
import cn.talravo.module_home.mvp.ui.activity.LegalSquareActivity
import cn.talravo.module_home.mvp.ui.activity.QuestionLobbyActivity
import cn.talravo.module_home.mvp.ui.fragment.HomeFragment
import cn.talravo.server
import cn.talravo.settle
import cn.talravo.texts

import com.jess.arms.integration.EventBusManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.simple.eventbus.Subscriber

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private fun openHome(): HomeFragment {
        loginAs()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = HomeFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(HostActivity.CONTAINER, fragment).commitNow()
        return fragment
    }

    private fun squareRequests() = server.requests.count { it.endsWith("LayCaseSquare/getUnionOrders") }

}
