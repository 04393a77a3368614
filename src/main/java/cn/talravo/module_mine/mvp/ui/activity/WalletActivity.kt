/*
 * Shows the wallet balance and a paged list of log entries in a pull-to-refresh layout. A full
 * load (on start, on pull-to-refresh and on a withdraw event) replaces the list, and a load-more
 * appends the next page to it. After each successful load, handleLoadMore compares the number of
 * pages already held with the server's totalPage to decide whether load-more stays enabled. The
 * event bus is registered in initData and unregistered in onDestroy, so onWithdraw only fires
 * while the screen exists.
 */
package cn.talravo.module_mine.mvp.ui.activity

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.constant.AppConstant
import cn.talravo.common.event.WithdrawEvent
import cn.talravo.common.net.bean.RechargeBean
import cn.talravo.module_mine.R
import cn.talravo.module_mine.di.component.DaggerWalletComponent
import cn.talravo.module_mine.di.module.WalletModule
import cn.talravo.module_mine.mvp.contract.WalletContract
import cn.talravo.module_mine.mvp.presenter.WalletPresenter
import cn.talravo.module_mine.mvp.ui.adapter.WalletLogAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.androidktx.core.click

import kotlinx.android.synthetic.main.activity_wallet.*

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class WalletActivity : BaseSupportActivity<WalletPresenter>(), WalletContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWalletComponent.builder()
            .appComponent(appComponent)
            .walletModule(WalletModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_wallet
    }

    /**
     * Holds the entries currently shown; each load builds a new list and assigns it here rather
     * than changing the old one.
     */
    private var walletLog: ArrayList<RechargeBean.LogListBean> = arrayListOf()
    /**
     * Set before every handleLoadMore call, which reads its totalPage; reading it before the first
     * successful load would throw.
     */
    private lateinit var lastData: RechargeBean
    override fun initData(savedInstanceState: Bundle?) {
        EventBusManager.getInstance().register(this)
        initToolbar()
        initSmartLayout()
        mPresenter?.loadMoneyLog()
        initListener()
    }

    fun initListener() {
        ll_withdraw.click {
            ARouter.getInstance().build("/my/withdraw").navigation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    fun initToolbar() {
        setTitle("我的钱包")
    }

    fun initSmartLayout() {
        // A refresh reloads the first page, replacing the list and the balance.
        smart_layout.setOnRefreshListener {
            mPresenter?.loadMoneyLog()
        }
        // Load-more starts off and is turned on only by handleLoadMore after data arrives.
        smart_layout.setEnableLoadMore(false)
        smart_layout.setOnLoadMoreListener {
            // Rounds up to whole pages. With a page size of 10 and 25 entries, this gives 2 + 1 =
            // 3 pages held, so page 4 is requested.
            val alreadyLoadPage =
                walletLog.size / AppConstant.PAGE_COUNT + if ((walletLog.size % AppConstant.PAGE_COUNT) != 0) 1 else 0
            mPresenter?.loadMoreLog(alreadyLoadPage + 1)
        }
    }

    /**
     * Built on first use, which also attaches the layout manager and the adapter to rv_item; until
     * a load succeeds, the list has no adapter.
     */
    private val adapter by lazy {
        WalletLogAdapter(walletLog).apply {
            rv_item.layoutManager = LinearLayoutManager(mContext)
            rv_item.adapter = this
            setDiffCallback(object : DiffUtil.ItemCallback<RechargeBean.LogListBean>() {
                override fun areItemsTheSame(
                    oldItem: RechargeBean.LogListBean,
                    newItem: RechargeBean.LogListBean
                ): Boolean {
                    // Entries with the same id are treated as the same row, and their contents are
                    // then compared with equals.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: RechargeBean.LogListBean,
                    newItem: RechargeBean.LogListBean
                ): Boolean {
                    return oldItem == newItem
                }
            })
            setEmptyView(R.layout.empty_record)
        }

    }


    override fun loadMoneyLogSuccess(data: RechargeBean?) {
        // The refresh is finished even when data is null, and in that case the balance and the
        // list keep their old values.
        if (smart_layout.isRefreshing) {
            smart_layout.finishRefresh()
        }
        if (data != null) {
            tv_money.text = data.amount
            lastData = data
            // A new list is passed to setDiffNewData so that it can be diffed against the previous
            // contents.
            walletLog = arrayListOf<RechargeBean.LogListBean>().apply {
                addAll(data.logList)
            }
            adapter.setDiffNewData(walletLog)
            handleLoadMore()
        }
    }

    override fun loadMoreLogSuccess(data: RechargeBean?) {
        smart_layout?.finishLoadMore()
        if (data != null) {
            lastData = data
            // Inside apply, walletLog still refers to the previous list, because the property is
            // reassigned only after the block returns. The new page is therefore appended after
            // the old entries.
            walletLog = arrayListOf<RechargeBean.LogListBean>().apply {
                addAll(walletLog)
                addAll(data.logList)
            }
            adapter.setDiffNewData(walletLog)
            handleLoadMore()
        }
    }

    fun handleLoadMore() {
        //是否可以加载更多
        val alreadyLoadPage =
            walletLog.size / AppConstant.PAGE_COUNT + if ((walletLog.size % AppConstant.PAGE_COUNT) != 0) 1 else 0
        // For example, 30 entries with a page size of 10 gives 3 pages; if totalPage is 3,
        // load-more is disabled.
        smart_layout.setEnableLoadMore(alreadyLoadPage != lastData.totalPage)
    }

    /**
     * Receives the event that WithDrawActivity posts after a successful withdrawal, and reloads
     * the balance and log on the main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onWithdraw(event: WithdrawEvent) {
        mPresenter?.loadMoneyLog()
    }


}
