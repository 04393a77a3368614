/*
 * Shows a paged list of comment messages with pull-to-refresh and load-more. initData asks the
 * presenter for the first page. loadMessageSuccess replaces msgData and loadMoreMessageSuccess
 * appends to it. Both record the page in lastData and call checkLoadMore, which decides whether
 * load-more stays enabled. The SmartRefreshLayout listeners call back into the presenter and take
 * the next page number from lastData.
 */
package cn.talravo.module_message.mvp.ui.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.net.bean.CommentMsgBean
import cn.talravo.common.net.bean.PageListBean
import cn.talravo.module_message.R
import cn.talravo.module_message.di.component.DaggerCommentMsgComponent
import cn.talravo.module_message.di.module.CommentMsgModule
import cn.talravo.module_message.mvp.contract.CommentMsgContract
import cn.talravo.module_message.mvp.presenter.CommentMsgPresenter
import cn.talravo.module_message.mvp.ui.adapter.CommentMsgAdapter

import com.jess.arms.di.component.AppComponent
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class CommentMsgActivity: BaseSupportActivity<CommentMsgPresenter>(),CommentMsgContract.View {
    /**
     * Backing list shared with the adapter: cleared and refilled on refresh, extended on
     * load-more.
     */
    private val msgData=ArrayList<CommentMsgBean>()
    /**
     * Built on first access, which also attaches it to the RecyclerView with a vertical
     * LinearLayoutManager and sets the empty view. Nothing is shown until the first non-null page
     * arrives.
     */
    val adapter:CommentMsgAdapter by lazy {
        CommentMsgAdapter(msgData).also { adapter ->
            findViewById<RecyclerView>(R.id.rv_item).apply {
                layoutManager= LinearLayoutManager(mContext)
                this.adapter=adapter
            }
            adapter.setEmptyView(R.layout.message_empty_comment)
        }
    }
    /**
     * The last page received, read by the load-more listener and by checkLoadMore. It is set only
     * in the success callbacks, and load-more stays disabled until one of them has run, so the
     * listener never reads it unset.
     */
    lateinit var lastData: PageListBean<CommentMsgBean>
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCommentMsgComponent.builder()
                .appComponent(appComponent)
                .commentMsgModule(CommentMsgModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int =R.layout.activity_comment_msg

    override fun initData(savedInstanceState: Bundle?) {
        initToolbar()
        initSmartLayout()
        mPresenter?.loadCommentMsg()
    }

    fun initSmartLayout(){
        findViewById<SmartRefreshLayout>(R.id.smart_layout).apply {
            setOnRefreshListener { mPresenter?.loadCommentMsg() }
            // Requests the page after the last one received; for example, currentPage 2 asks for
            // page 3.
            setOnLoadMoreListener { mPresenter?.loadMoreMsg(lastData.currentPage+1) }
            // Off until checkLoadMore turns it on from the first page.
            setEnableLoadMore(false)
        }
    }

    fun initToolbar(){
        setTitle("评论消息")
    }

    override fun loadMessageSuccess(data: PageListBean<CommentMsgBean>?) {
        findViewById<SmartRefreshLayout>(R.id.smart_layout).apply {
            // Guarded so that the first load, which runs without a pull, does not finish a refresh
            // that never started.
            if (isRefreshing)
                finishRefresh()
        }
        // A null page leaves both the list and lastData as they were.
        if (data!=null){
            lastData=data
            msgData.clear()
            msgData.addAll(data.data)
            adapter.setList(msgData)
            checkLoadMore()
        }
    }

    override fun loadMoreMessageSuccess(data: PageListBean<CommentMsgBean>?) {
        findViewById<SmartRefreshLayout>(R.id.smart_layout).apply {
            // Called before the null check, so the footer stops even when no data came back.
            finishLoadMore()
        }
        if (data!=null){
            lastData=data
            msgData.addAll(data.data)
            adapter.setList(msgData)
            checkLoadMore()
        }
    }

    // Load more stays on only while there are pages left after the current one.
    fun checkLoadMore(){
        // For example, lastPage 3 with currentPage 1 keeps load-more on, currentPage 3 turns it
        // off, and a lastPage of 0 always turns it off.
        findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableLoadMore(
                lastData.lastPage!=0
                        &&
                        lastData.currentPage!=lastData.lastPage
        )
    }
}
