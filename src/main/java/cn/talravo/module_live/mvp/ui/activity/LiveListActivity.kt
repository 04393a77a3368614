/*
 * Shows a paged list of live broadcasts in a RecyclerView inside a pull-to-refresh, load-more
 * layout. Each onStart and each pull-to-refresh ask the presenter for the first page, which
 * arrives in onLiveLoad and replaces liveList. Load-more requests arrive in onMoreLiveLoad and are
 * appended to it. After either one, the no-more footer and the load-more switch are recomputed
 * from liveList's size against the response's totalCount and totalPage. An empty first page hides
 * the list and asks for HTML content, which onCourseEmptyDataLoad shows in a WebView.
 */
package cn.talravo.module_live.mvp.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.mlog
import cn.talravo.common.constant.AppConstant
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.CourseEmptyBean
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.module_live.R
import cn.talravo.module_live.di.component.DaggerLiveListComponent
import cn.talravo.module_live.di.module.LiveListModule
import cn.talravo.module_live.mvp.contract.LiveListContract
import cn.talravo.module_live.mvp.presenter.LiveListPresenter
import cn.talravo.module_live.mvp.ui.adapter.LiveAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.visible

import kotlinx.android.synthetic.main.activity_live_list.*

class LiveListActivity : BaseSupportActivity<LiveListPresenter>(), LiveListContract.View {

    // Holds the latest response; handleLoadMore reads its totalPage, and while it is null load
    // more stays enabled.
    var lastLiveData: BaseListBean<LiveBean>? = null

    //是否全部加载完数据   ps:  totalCount == liveList.size
    var allLoad = false

    // Inflated once, so the same instance can be added and later removed from the adapter.
    val mFooterView: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.live_no_more_data, null, false)
    }

    // The first access, in onLiveLoad, also attaches the layout manager and this adapter to
    // rv_item.
    private val adapter: LiveAdapter by lazy {
        LiveAdapter(arrayListOf()).apply {
            rv_item.layoutManager = LinearLayoutManager(mContext)
            rv_item.adapter = this
            // The tapped LiveBean is passed to the detail route as the serializable extra "live".
            this.setOnItemClickListener { _, _, position ->
                getItem(position)?.let {
                    //跳转直播详情
                    ARouter.getInstance().build("/live/live")
                            .withSerializable("live",it).navigation()
                }

            }
            //设置差分更新
            this.setDiffCallback(object : DiffUtil.ItemCallback<LiveBean>() {
                // Rows match by id, so a changed broadcast updates in place rather than being
                // removed and re-inserted.
                override fun areItemsTheSame(oldItem: LiveBean, newItem: LiveBean): Boolean {
                    return oldItem.id == newItem.id
                }

                // Row content counts as changed whenever equals reports a difference.
                override fun areContentsTheSame(oldItem: LiveBean, newItem: LiveBean): Boolean {
                    return oldItem == newItem
                }

            })
        }
    }
    // Each load assigns a new ArrayList here instead of changing the list already given to the
    // adapter.
    var liveList: MutableList<LiveBean> = arrayListOf()
    // Builds the Dagger component with LiveListModule bound to this view, which injects
    // mPresenter.
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLiveListComponent
                .builder()
                .appComponent(appComponent)
                .liveListModule(LiveListModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_live_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        initToolbar()
        initSmartLayout()
    }

    /**
     * toolbar
     */
    fun initToolbar() {
        setTitle("直播普法")
        public_toolbar_sub.apply {
            text = "开启直播"
            setTextColor(ContextCompat.getColor(context, R.color.app_font_black))
            visible()
            click {
                //跳转直播记录
                ARouter.getInstance().build("/live/live_record").navigation()
            }
        }
    }

    fun initSmartLayout() {
        smart_layout.apply {
            setOnRefreshListener {
                //刷新数据
                mPresenter?.loadLiveData(true)
            }
            setOnLoadMoreListener {
                // With a page size of 10, 20 items request page 3, while 25 items request page 4.
                val page = if (liveList.size % AppConstant.PAGE_COUNT != 0)
                    liveList.size / AppConstant.PAGE_COUNT + 1 + 1
                else liveList.size / AppConstant.PAGE_COUNT + 1

                mPresenter?.loadMoreLive(page)
            }
            // Stays off until handleLoadMore turns it on after a page has arrived.
            setEnableLoadMore(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the activity becomes visible, so coming back from another screen reloads
        // the first page.
        mPresenter?.loadLiveData(false)
    }

    override fun onLiveLoad(data: BaseListBean<LiveBean>) {
        // Only a pull-to-refresh leaves the layout refreshing; the load started in onStart does
        // not.
        if (smart_layout.isRefreshing) {
            smart_layout.finishRefresh()
        }
        lastLiveData = data

        liveList = ArrayList<LiveBean>().apply {
            addAll(data.list)
        }

        adapter.setDiffNewData(liveList)

        // An empty result returns early with load more off, the footer hidden with the list.
        if (data.list.isEmpty()) {
            rv_item.visibility = View.INVISIBLE
            smart_layout.setEnableLoadMore(false)
            // The reply is shown by onCourseEmptyDataLoad.
            mPresenter?.loadCourseEmptyData()
            return
        }
        rv_item.visibility = View.VISIBLE
        // Hides the empty-state page that an earlier empty response may have shown.
        webview_article.visibility = View.GONE

        //尾部处理
        handleFooterView(data)
        //处理加载更多
        handleLoadMore()
    }

    override fun onMoreLiveLoad(data: BaseListBean<LiveBean>) {
        smart_layout.finishLoadMore()
        lastLiveData = data
        liveList = ArrayList<LiveBean>().apply {
            // Here liveList is still the old accumulated list, because the property is reassigned
            // only after apply finishes.
            addAll(liveList)
            addAll(data.list)
        }

        adapter.setDiffNewData(liveList)
        //尾部处理
        handleFooterView(data)
        //处理加载更多
        handleLoadMore()

    }

    override fun onCourseEmptyDataLoad(emptyBean: CourseEmptyBean) {
        //加载到空界面，内容由h5编辑
        //显示空界面
        webview_article.visibility = View.VISIBLE
        // Relative links in the HTML resolve against the given base URL.
        webview_article.loadDataWithBaseURL("http://h5.example/", emptyBean.content, "text/html", "UTF-8", "")
    }

    fun handleFooterView(listBean: BaseListBean<LiveBean>) {
        // All data counts as loaded when totalCount equals the size of the accumulated liveList.
        allLoad = listBean.totalCount == liveList.size
        mlog(allLoad.toString())
        // The footer is added only when none is present and removed only when exactly one is, so
        // it never appears twice.
        if (allLoad) {
            if (adapter.footerLayoutCount == 0)
                adapter.addFooterView(mFooterView)
        } else {
            if (adapter.footerLayoutCount == 1)
                adapter.removeFooterView(mFooterView)
        }
    }

    fun handleLoadMore(){
        //已加载的页数
        val page = if (liveList.size % AppConstant.PAGE_COUNT != 0)
            liveList.size / AppConstant.PAGE_COUNT + 1
        else liveList.size / AppConstant.PAGE_COUNT

        // If 3 pages are loaded and totalPage is 3, load more turns off; with totalPage 5 it stays
        // on.
        smart_layout.setEnableLoadMore(lastLiveData == null || page != lastLiveData!!.totalPage)
    }


}
