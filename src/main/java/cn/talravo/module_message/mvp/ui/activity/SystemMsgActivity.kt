/*
 * Shows the system messages as a paged list with pull-to-refresh and load-more. initData wires the
 * refresh layout and asks the presenter for the first page. loadMessageSuccess replaces the list
 * and loadMoreMessageSuccess appends to it. Both store the page in lastData and call
 * checkLoadMore, which enables load-more only while pages remain. msgData is the single list
 * backing the adapter.
 */
package cn.talravo.module_message.mvp.ui.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.net.bean.PageListBean
import cn.talravo.common.net.bean.SystemMsgBean
import cn.talravo.module_message.R
import cn.talravo.module_message.di.component.DaggerSystemMsgComponent
import cn.talravo.module_message.di.module.SystemMsgModule
import cn.talravo.module_message.mvp.contract.SystemMsgContract
import cn.talravo.module_message.mvp.presenter.SystemMsgPresenter
import cn.talravo.module_message.mvp.ui.adapter.SystemMsgAdapter

import com.jess.arms.di.component.AppComponent
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SystemMsgActivity : BaseSupportActivity<SystemMsgPresenter>(), SystemMsgContract.View {
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSystemMsgComponent.builder()
            .appComponent(appComponent)
            .systemMsgModule(SystemMsgModule(this))
            .build()
            .inject(this)
    }
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_system_msg
    }

    override fun initData(savedInstanceState: Bundle?) {
        initToolbar()
        initSmartLayout()
        mPresenter?.loadSystemMsg()
    }

    fun initToolbar() {
        title = "系统消息"
    }

    fun initSmartLayout() {
        val smartLayout = findViewById<SmartRefreshLayout>(R.id.smart_layout)
        smartLayout.apply {
            setOnRefreshListener {
              mPresenter?.loadSystemMsg()
            }

            setOnLoadMoreListener {
                // Requests the page after the last one received. Load more is off until
                // checkLoadMore has a page, so lastData is set by then.
                mPresenter?.loadMoreMsg(lastData.currentPage + 1)
            }
            setEnableLoadMore(false)
        }

    }

    // region 系统消息列表
    private val msgData = ArrayList<SystemMsgBean>()
    /**
     * On first access, which happens in the first success callback, this attaches itself to the
     * RecyclerView and sets the empty view; until then the list has no adapter.
     */
    val adapter by lazy {
        SystemMsgAdapter(msgData).apply msgAdapter@{
            findViewById<RecyclerView>(R.id.rv_item).apply {
                layoutManager = LinearLayoutManager(mContext)
                adapter = this@msgAdapter
            }
            setEmptyView(R.layout.message_empty_message)
        }
    }
    /**
     * Reading this before any page arrives throws UninitializedPropertyAccessException, which is
     * why load-more starts disabled.
     */
    lateinit var lastData: PageListBean<SystemMsgBean>

    /**
     * 初始化系统消息成功
     */
    override fun loadMessageSuccess(data: PageListBean<SystemMsgBean>?) {
        val smartlayout = findViewById<SmartRefreshLayout>(R.id.smart_layout)

        // The first load from initData is not a refresh gesture, so the refresh is finished only
        // when one is running.
        if (smartlayout.isRefreshing) {
            smartlayout.finishRefresh()
        }

        // A null page leaves the list and lastData unchanged; the spinner has already been stopped
        // above.
        data?.apply {
            lastData = this
            // Clearing first makes a refresh replace the list instead of adding duplicates.
            msgData.clear()
            msgData.addAll(data.data)
            adapter.setList(msgData)
            checkLoadMore()
        }


    }

    /**
     * 加载更多
     */
    override fun loadMoreMessageSuccess(data: PageListBean<SystemMsgBean>?) {
        // Stopped before the null check, so the footer never stays spinning after a failed or
        // empty response.
        findViewById<SmartRefreshLayout>(R.id.smart_layout).finishLoadMore()

        data?.apply {
            lastData = this
            msgData.addAll(data.data)
            adapter.setList(msgData)
            checkLoadMore()
        }

    }


    fun checkLoadMore() {
        findViewById<SmartRefreshLayout>(R.id.smart_layout).apply {
            // With currentPage 2 and lastPage 5 load-more stays on; with 5 and 5, or with lastPage
            // 0, it turns off.
            setEnableLoadMore( (lastData.lastPage != 0 && lastData.currentPage != lastData.lastPage ) )
        }
    }
    // endregion
}
