/*
 * Shows a paged list of live-stream application records and opens the capture screen for entries
 * that allow it. `initData` registers on the event bus, sets up the toolbar and refresh layout,
 * and asks the presenter for the first page. The presenter answers through `onLiveRecordLoad`,
 * which replaces the list, or `onMoreLiveRecordLoad`, which appends to it. Both push a new list to
 * the adapter, then update the footer and the load-more switch from the page's `total` and
 * `lastPage`. A `LiveRefreshEvent` reloads the first page, and `onDestroy` drops the event-bus
 * registration.
 */
package cn.talravo.module_live.mvp.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.mlog
import cn.talravo.common.constant.AppConstant
import cn.talravo.common.event.LiveRefreshEvent
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.common.net.bean.PageListBean
import cn.talravo.module_live.R
import cn.talravo.module_live.di.component.DaggerLiveRecordComponent
import cn.talravo.module_live.di.module.LiveRecordModule
import cn.talravo.module_live.mvp.contract.LiveRecordContract
import cn.talravo.module_live.mvp.presenter.LiveRecordPresenter
import cn.talravo.module_live.mvp.ui.adapter.LiveRecordAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.visible
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class LiveRecordActivity : BaseSupportActivity<LiveRecordPresenter>(), LiveRecordContract.View {

    /**
     * Holds every item loaded so far and drives the page arithmetic; each load assigns a new list
     * instead of mutating this one.
     */
    var liveList: MutableList<LiveBean> = mutableListOf()
    /**
     * Most recent page response; while null, `handleLoadMore` keeps load-more enabled.
     */
    var lastLiveData: PageListBean<LiveBean>? = null
    /**
     * Set only by `handleFooterView`: true once the loaded count equals the server's `total`.
     */
    var allLoad = false

    /**
     * Inflated once and reused, so the footer checks in `handleFooterView` add and remove the same
     * view instance.
     */
    val mFooterView: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.live_no_more_data, null, false)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLiveRecordComponent.builder().appComponent(appComponent).liveRecordModule(
            LiveRecordModule(this)
        ).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_live_record
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventBusManager.getInstance().register(this)
        initToolbar()
        initSmartLayout()
        mPresenter?.loadLiveRecordData()
    }

    fun initToolbar() {
        setTitle("申请记录")
        findViewById<AppCompatTextView>(R.id.public_toolbar_sub).apply {
            text = "申请直播"
            setTextColor(ContextCompat.getColor(context, R.color.app_font_black))
            visible()
            click {
                ARouter.getInstance().build("/live/live_request").navigation()
            }
        }
    }

    /**
     * The first access, normally in `onLiveRecordLoad`, binds the RecyclerView, the click handler
     * and the diff callback, so this setup runs only once.
     */
    private val adapter by lazy {
        val adapter = LiveRecordAdapter(mutableListOf())

        findViewById<RecyclerView>(R.id.rv_item).apply {
            layoutManager = LinearLayoutManager(mContext)
            this.adapter = adapter
        }

        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.apply {
                // Only `allowLive == 1` opens the stream; any other value shows the
                // server-supplied `allowLiveText` instead.
                if (allowLive == 1) {
                    openLive(this)
                } else {
                    showMessage(allowLiveText)
                }
            }

        }

        // Items match by `id`, and their contents match by `equals`, so `setDiffNewData` updates
        // only rows whose data changed.
        adapter.setDiffCallback(object : DiffUtil.ItemCallback<LiveBean>() {
            override fun areItemsTheSame(oldItem: LiveBean, newItem: LiveBean) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: LiveBean, newItem: LiveBean) =
                oldItem == newItem
        })

        return@lazy adapter
    }

    fun initSmartLayout() {
        findViewById<SmartRefreshLayout>(R.id.smart_layout).apply {
            // Pull-to-refresh refetches the first page, and `onLiveRecordLoad` then replaces the
            // whole list.
            setOnRefreshListener {
                mPresenter?.loadLiveRecordData()
            }
            setOnLoadMoreListener {
                // Pages already loaded (10 items per page, rounded up); request the next one
                var currentPage = liveList.size / AppConstant.PAGE_COUNT + let {
                    if ((liveList.size % AppConstant.PAGE_COUNT) == 0) 0 else 1
                }
                mPresenter?.loadMoreLiveRecord(++currentPage)
            }
            // Load-more stays off until the first response, when `handleLoadMore` decides.
            setEnableLoadMore(false)
        }
    }

    override fun onLiveRecordLoad(data: PageListBean<LiveBean>) {
        // The first load is not a pull, so `finishRefresh` is called only when a refresh is
        // actually running.
        if (findViewById<SmartRefreshLayout>(R.id.smart_layout).isRefreshing) {
            findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh()
        }
        lastLiveData = data
        liveList = mutableListOf<LiveBean>().apply {
            addAll(data.data)
        }
        adapter.setDiffNewData(liveList)
        // The empty view is attached only after the first result, so it never flashes before data
        // arrives.
        if (!adapter.hasEmptyView()) adapter.setEmptyView(R.layout.live_empty_data)
        handleFooterView(data)
        handleLoadMore()
    }

    override fun onMoreLiveRecordLoad(data: PageListBean<LiveBean>) {
        findViewById<SmartRefreshLayout>(R.id.smart_layout).finishLoadMore()
        lastLiveData = data
        // Copies the old items first, then the new page, keeping server order.
        liveList = mutableListOf<LiveBean>().apply {
            addAll(liveList)
            addAll(data.data)
        }
        adapter.setDiffNewData(liveList)
        handleFooterView(data)
        handleLoadMore()
    }

    /**
     * Navigates like `openLive` but without the permission request.
     */
    override fun onLiveOpen(bean: LiveBean) {
        ARouter.getInstance()
            .build("/live/live_capture")
            .withSerializable("live", bean)
            .navigation()
    }

    fun handleFooterView(listBean: PageListBean<LiveBean>) {
        // Compares total with the accumulated liveList.
        allLoad = listBean.total == liveList.size
        mlog(this, allLoad.toString())
        if (allLoad) {
            // The count checks keep the single footer from being added twice or removed when
            // absent.
            if (adapter.footerLayoutCount == 0) adapter.addFooterView(mFooterView)
        } else {
            if (adapter.footerLayoutCount == 1) adapter.removeFooterView(mFooterView)
        }
    }

    fun handleLoadMore() {
        // Uses the same rounding as the load-more listener. For example, 20 items with page size
        // 10 give page 2; if `lastPage` is 2, load-more is disabled.
        var currentPage = liveList.size / AppConstant.PAGE_COUNT + let {
            if ((liveList.size % AppConstant.PAGE_COUNT) == 0) 0 else 1
        }
        findViewById<SmartRefreshLayout>(R.id.smart_layout)
            .setEnableLoadMore(lastLiveData == null || currentPage != lastLiveData!!.lastPage)
    }

    fun openLive(liveBean: LiveBean) {
        // Runtime permissions exist only from API 23, so older devices navigate directly.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.permission(
                PermissionConstants.STORAGE,
                PermissionConstants.MICROPHONE,
                PermissionConstants.CAMERA
            ).callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    ARouter.getInstance()
                        .build("/live/live_capture")
                        .withSerializable("live", liveBean)
                        .navigation()
                }

                override fun onDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>
                ) {
                    // Any denial, temporary or permanent, shows a message and does not navigate.
                    showMessage("权限未开启")
                }
            }).request()
        } else {
            ARouter.getInstance()
                .build("/live/live_capture")
                .withSerializable("live", liveBean)
                .navigation()
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread, where the presenter call and its view updates
     * run.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun liveRecordRefresh(event: LiveRefreshEvent) {
        mPresenter?.loadLiveRecordData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the `register` call in `initData`, so the destroyed activity no longer
        // receives refresh events.
        EventBusManager.getInstance().unregister(this)
    }
}
