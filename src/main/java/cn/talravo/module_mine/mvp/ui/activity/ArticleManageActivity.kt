/*
 * Shows a paged, pull-to-refresh list of the user's articles, filtered by article type, where each
 * row can be edited, shown or hidden, and deleted. Setup wires the toolbar, the list and the
 * refresh layout, then asks the presenter for the type list and the first page of articles. The
 * presenter answers through the View callbacks, which rebuild articleList, store the page as
 * lastData and decide whether load more stays on. selectedType is shared by refresh, load more,
 * the picker and update events: each reloads with its id, or 0 when none is chosen. Row actions go
 * through the presenter and change articleList locally in the blocks they pass.
 */
package cn.talravo.module_mine.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import cn.talravo.base.BaseDialog
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.defaultConfig
import cn.talravo.common.app.isVisibleStatus
import cn.talravo.common.app.showSuccessDialog
import cn.talravo.common.constant.AppConstant
import cn.talravo.common.dialog.DeleteDialog
import cn.talravo.common.event.UpdateArticleEvent
import cn.talravo.common.net.bean.ArticleBean
import cn.talravo.common.net.bean.ArticleTypeBean
import cn.talravo.common.net.bean.PageListBean
import cn.talravo.common.widget.SideSlipRecyclerView
import cn.talravo.module_mine.R
import cn.talravo.module_mine.di.component.DaggerArticleManageComponent
import cn.talravo.module_mine.di.module.ArticleManageModule
import cn.talravo.module_mine.mvp.contract.ArticleManageContract
import cn.talravo.module_mine.mvp.presenter.ArticleManagePresenter
import cn.talravo.module_mine.mvp.ui.adapter.ArticleAdapter
import cn.talravo.module_mine.utils.showDeleteDialog

import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.visible
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class ArticleManageActivity: BaseSupportActivity<ArticleManagePresenter>(),ArticleManageContract.View {
    /**
     * Holds the most recent page from either kind of load. Its currentPage sets the next load-more
     * request and its page numbers feed checkLoadMore. It is assigned only when a callback gets
     * non-null data.
     */
    private lateinit var lastData: PageListBean<ArticleBean>

    /**
     * Builds the Dagger component from the app component and a module that holds this activity as
     * its view, then injects into this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerArticleManageComponent.builder()
                .appComponent(appComponent)
                .articleManageModule(ArticleManageModule(this))
                .build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_article_manage

    override fun initData(savedInstanceState: Bundle?) {
        // Registers before any load starts, so an UpdateArticleEvent posted later reaches
        // onUpdate.
        EventBusManager.getInstance().register(this)
        initToolbar()
        initRV()
        // Types load separately from articles, and the toolbar filter stays unclickable until
        // loadArticleTypeSuccess attaches its handler.
        mPresenter?.loadArticleType()
        initSmartLayout()
        loadData()

        // The confirm button opens the publish route with no extras, unlike a row tap, which
        // attaches the tapped ArticleBean under "article".
        val button = findViewById<AppCompatButton>(R.id.btn_confirm)
        button.click {
            //发布文章
            ARouter.getInstance()
                .build("/my/publish_article")
                .navigation()
        }
    }

    /**
     * This is the current filter. Null means no filter, which is sent to the presenter as id 0.
     */
    var selectedType: ArticleTypeBean? = null
    /**
     * loadArticleTypeSuccess fills this list and the picker's first column indexes it, so its
     * order must match the picker rows.
     */
    var articleTypeData: MutableList<ArticleTypeBean> = mutableListOf()
    /**
     * Reuses the toolbar sub-title view as the filter trigger: it sets the text and colour and
     * makes the view visible. The click handler is attached later, once the types arrive.
     */
    private fun initToolbar() {
        setTitle("文章管理")
        val view = findViewById<AppCompatTextView>(R.id.public_toolbar_sub)
        view.text = "文章分类"
        view.setTextColor(ContextCompat.getColor(view.context, R.color.app_font_black))
        view.visible()
    }

    fun initRV() {
        val rv = findViewById<SideSlipRecyclerView>(R.id.rv_item)
        rv.layoutManager = LinearLayoutManager(mContext)
        rv.adapter = adapter
    }

    /**
     * Load more asks for lastData.currentPage + 1, so a last page with currentPage 1 requests page
     * 2. Refresh goes through loadData, and its result replaces the whole list in
     * loadArticleSuccess.
     */
    fun initSmartLayout() {
        findViewById<SmartRefreshLayout>(R.id.smart_layout).setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            mPresenter?.loadMoreArticle(lastData.currentPage + 1, selectedType?.id?: 0)  //加载文章
        }
        // Load more stays off until the first page shows whether more pages exist.
        findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.smart_layout).setOnRefreshListener {
            loadData()
        }
    }

    fun loadData() {
        mPresenter?.loadArticle(selectedType?.id ?: 0)
    }

    fun onClick(view: View) {
        if(view.id== R.id.public_toolbar_sub){
            showTypeSelector()
        }
    }

    private fun showTypeSelector() {
        // The full type list is passed to the picker each time it opens.
        pvOptions.setPicker(articleTypeData)
        pvOptions.show()
    }

    /**
     * When data is null the type list stays empty, but the filter still becomes clickable.
     */
    override fun loadArticleTypeSuccess(data: List<ArticleTypeBean>?) {
        data?.let {
            articleTypeData.addAll(it)
        }
        val view = findViewById<AppCompatTextView>(R.id.public_toolbar_sub)  //显示筛选框
        view.click(::onClick)
    }



    /**
     * Replaces the list rather than appending to it. This path serves the first load, refresh,
     * filter changes and update events. The refresh indicator stops even when data is null, and in
     * that case the old rows stay.
     */
    override fun loadArticleSuccess(data: PageListBean<ArticleBean>?) {
        val smartLayout = findViewById<SmartRefreshLayout>(R.id.smart_layout)
        if (smartLayout.isRefreshing) {
            smartLayout.finishRefresh()
        }
        data?.run {
            lastData = this
            articleList.clear()
            articleList.addAll(this.data)
            adapter.setList(articleList)
            adapter.setEmptyView(cn.talravo.module_mine.R.layout.mine_empty_article)
            checkLoadMore()
        }
    }

    override fun deleteArticleSuccess() {
        showSuccessDialog(this, "删除成功") {

        }
    }

    //加载更多成功
    override fun loadMoreArticleSuccess(data: PageListBean<ArticleBean>?) {
        // finishLoadMore runs before the null check, so the footer stops even when no page comes
        // back. New rows are appended to the existing ones.
        findViewById<SmartRefreshLayout>(R.id.smart_layout).finishLoadMore()
        data?.run {
            lastData = this
            articleList.addAll(this.data)
            adapter.setList(articleList)
            checkLoadMore()
        }
    }

    override fun updateStatusSuccess(articleBean: ArticleBean?) {
    }

    /**
     * Load more stays on only while currentPage differs from lastPage. For example, currentPage 2
     * with lastPage 3 enables it, and 3 with 3 disables it.
     */
    fun checkLoadMore() {
        findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableLoadMore(lastData.currentPage != lastData.lastPage)
    }

    //返回的选中类型
    val pvOptions: OptionsPickerView<ArticleTypeBean> by lazy {
        // The picker has one column, so only the first index options1 is used to pick from
        // articleTypeData.
        defaultConfig(OptionsPickerBuilder(mContext) { options1, options2, options3, view ->
            selectedType = articleTypeData[options1]
            // Picking a type stores it in selectedType and reloads with its id, so the result
            // replaces the list just as a refresh does.
            mPresenter?.loadArticle(selectedType!!.id)  //加载文章
        })
            .build()
    }

    private val articleList: MutableList<ArticleBean> = mutableListOf()

    /**
     * The adapter is built over articleList, and child clicks are registered on the content area,
     * the visibility icon and the delete icon. The row position indexes articleList directly.
     */
    val adapter: ArticleAdapter by lazy {
        return@lazy ArticleAdapter(articleList).apply {
            addChildClickViewIds(R.id.cl_content,R.id.iv_visible,R.id.iv_delete)
            setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                when (view.id) {
                    R.id.cl_content -> {  // 内容区，侧滑未展开时进入编辑
                        // A tap on the content is ignored while the list reports a side menu as
                        // visible.
                        if(!findViewById<SideSlipRecyclerView>(R.id.rv_item).isSideVisible) {
                            ARouter.getInstance().build("/my/publish_article")
                                .withSerializable("article", articleList[position])
                                .navigation()
                        }
                    }

                    R.id.iv_visible -> {
                        val bean = articleList[position]
                        // Sends the opposite of the current state: a visible article sends 0 and a
                        // hidden one sends 1.
                        mPresenter?.updateStatus(
                            bean.id, if (!isVisibleStatus(bean)) {
                                1
                            } else {
                                0
                            }
                        ) {
                            // The passed block flips the local status to match: a visible article
                            // becomes ARTICLE_TYPE_INVISIBLE and any other becomes
                            // ARTICLE_TYPE_NORMAL. The icon is then redrawn from the new status.
                            bean.status = if (isVisibleStatus(bean)) {
                                AppConstant.Mine.ARTICLE_TYPE_INVISIBLE
                            } else {
                                AppConstant.Mine.ARTICLE_TYPE_NORMAL
                            }

                            view.findViewById<ImageView>(R.id.iv_visible).setImageResource(if (isVisibleStatus(bean)) R.mipmap.common_ic_show else R.mipmap.common_ic_hide)
                        }
                    }

                    R.id.iv_delete -> {
                        val bean = articleList[position]
                        showDeleteDialog(object : DeleteDialog.OnListener {
                            override fun onSure(dialog: BaseDialog?) {
                                // Closes the open side menu before deleting. The block passed to
                                // deleteArticle removes the captured position from articleList and
                                // hands the list back to the adapter.
                                findViewById<SideSlipRecyclerView>(R.id.rv_item).turnNormal()
                                mPresenter?.deleteArticle(bean.id){
                                    articleList.removeAt(position)
                                    this@apply.setList(articleList)
                                }
                                dialog?.hide()
                            }

                            override fun onCancel(dialog: BaseDialog?) {
                            }

                        })

                    }
                }
            }
            // Rows count as the same item when their ids match, and as unchanged when the beans
            // are equal.
            setDiffCallback(object : DiffUtil.ItemCallback<ArticleBean>() {
                override fun areItemsTheSame(oldItem: ArticleBean, newItem: ArticleBean): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: ArticleBean,
                    newItem: ArticleBean
                ): Boolean {
                    return oldItem == newItem
                }

            })
        }
    }

    /**
     * Any article update reloads the list for the current filter on the main thread, which
     * replaces the rows on screen.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onUpdate(event: UpdateArticleEvent) {
        mPresenter?.loadArticle(selectedType?.id ?: 0)
    }
}
