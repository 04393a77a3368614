/*
 * Shows a paged list of consultation questions inside a pull-to-refresh layout, fetching pages
 * through the presenter and rendering them with a diffing adapter. A refresh replaces the list
 * with the first page, while load-more asks for the page after those already held and appends it.
 * Both success callbacks hand the adapter a fresh list, then recompute whether more pages remain.
 * The type string must be set through setData before the first refresh runs, and a category event
 * reloads the list with the new filter.
 */
package cn.talravo.module_home.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import cn.talravo.common.app.base.BaseSupportFragment
import cn.talravo.common.constant.AppConstant
import cn.talravo.common.event.UpdateQuestionEvent
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.GraphicConsultationBean
import cn.talravo.module_home.R
import cn.talravo.module_home.di.component.DaggerQuestionComponent
import cn.talravo.module_home.di.module.QuestionModule
import cn.talravo.module_home.mvp.contract.QuestionContract
import cn.talravo.module_home.mvp.presenter.QuestionPresenter
import cn.talravo.module_home.mvp.ui.adapter.QuestionListAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import kotlinx.android.synthetic.main.fragment_question.*
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class QuestionFragment : BaseSupportFragment<QuestionPresenter>() , QuestionContract.View {

    /**
     * Assigned only by setData and read on every request, so it must be set before the first
     * refresh or category event.
     */
    lateinit var type : String
    /**
     * Turns true after the first successful refresh, so onResume starts an automatic refresh only
     * until data has arrived once.
     */
    var inited = false

    //填充数据
    private var questionData : ArrayList<GraphicConsultationBean> = ArrayList()
    /**
     * Empty until an UpdateQuestionEvent supplies a category.
     */
    var categoryId = ""

    /**
     * Holds the latest non-null response, whose totalPage decides whether load-more stays enabled.
     */
    lateinit var lastData : BaseListBean<GraphicConsultationBean>

    /**
     * Built on first access, which also attaches it to rv_item, so it can only be touched once the
     * view exists. Items match by id and their contents compare with equals; a tap opens the quick
     * answer route with that question.
     */
    val adapter : QuestionListAdapter by lazy {
        val questionAdapter = QuestionListAdapter(questionData)
        rv_item.layoutManager = LinearLayoutManager(context)
        rv_item.adapter = questionAdapter
        questionAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/home/quick_answer").withSerializable("question",questionAdapter.data[position]).navigation()
        }
        questionAdapter.setEmptyView(R.layout.empty_data)
        questionAdapter.setDiffCallback(object : DiffUtil.ItemCallback<GraphicConsultationBean>() {
            /**
             * 是不是相同的元素
             */
            override fun areItemsTheSame(
                oldItem: GraphicConsultationBean,
                newItem: GraphicConsultationBean
            ): Boolean {
                return oldItem.id == newItem.id
            }

            /**
             * 更新item内容，
             */
            override fun areContentsTheSame(
                oldItem: GraphicConsultationBean,
                newItem: GraphicConsultationBean
            ): Boolean {
                // NOTE: if you use equals, your object must properly override Object#equals()
                // Incorrectly returning false here will result in too many animations.
                return oldItem == newItem
            }
        })
        questionAdapter
    }
    companion object {
        fun newInstance() :QuestionFragment = QuestionFragment()
    }

    /**
     * Builds the Dagger graph that injects mPresenter, with this fragment as its view.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerQuestionComponent.builder().appComponent(appComponent).questionModule(QuestionModule(this)).build().inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_question,container,false)

    override fun initData(savedInstanceState: Bundle?) {
        EventBusManager.getInstance().register(this)
        initSmartLayout()
    }

    /**
     * Maps 0, 1 and 2 to "time", "hot" and "comment" and any other Int to an empty string; non-Int
     * data leaves type as it was.
     */
    override fun setData(data: Any?) {
        if(data != null && data is Int){
            type = when(data){
                0 -> "time"
                1 -> "hot"
                2 -> "comment"
                else -> ""
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if(!inited){
            loadQuestionData()
        }
    }

    fun loadQuestionData(){
        // Shows the refresh animation and fires the refresh listener, which requests the first
        // page.
        smart_layout.autoRefresh()
    }

    fun initSmartLayout(){
        smart_layout.setOnRefreshListener {
            mPresenter?.loadQuestion(type,categoryId)
        }
        smart_layout.setOnLoadMoreListener {
            // A partial page rounds up: with a page size of 10, 25 items count as 3 pages, so page
            // 4 is requested.
            val pageNum = questionData.size/AppConstant.PAGE_COUNT + (if(questionData.size%AppConstant.PAGE_COUNT == 0) 0 else 1)
            mPresenter?.loadMoreQuestion(type,categoryId,pageNum + 1)
        }
    }

    override fun loadQuestionSuccess(listBean: BaseListBean<GraphicConsultationBean>?) {
        if(!inited){
            inited = true
        }
        // The spinner is only finished when it is running; a load started by updateCategory never
        // shows it.
        if(smart_layout != null && smart_layout.isRefreshing){
            smart_layout.finishRefresh()
        }
        if(listBean != null){
            // A new list drops the old items, so a refresh shows exactly this page.
            questionData = ArrayList()
            lastData = listBean
            questionData.addAll(listBean.list)
            adapter.setDiffNewData(questionData)
        }
        handleLoadMore()
    }

    override fun loadMoreQuestionSuccess(listBean: BaseListBean<GraphicConsultationBean>?) {
        if(smart_layout != null ){
            smart_layout.finishLoadMore()
        }
        if(listBean != null){
            lastData = listBean
            // Copies the held items into a new list before appending, so the adapter's current
            // list is not altered before the diff.
            val newList = ArrayList<GraphicConsultationBean>()
            newList.addAll(questionData)
            questionData = newList
            questionData.addAll(listBean.list)
            adapter.setDiffNewData(questionData)
        }
        handleLoadMore()
    }

    fun handleLoadMore(){
        val pageNum = questionData.size/AppConstant.PAGE_COUNT + (if(questionData.size%AppConstant.PAGE_COUNT == 0) 0 else 1)
        // Load more stays enabled until the loaded page count equals totalPage, e.g. 30 items with
        // totalPage 3 turns it off. It stays off until a non-null response has set lastData; the
        // view can be gone when a late response arrives.
        smart_layout?.setEnableLoadMore(::lastData.isInitialized && pageNum != lastData.totalPage)
    }


    /**
     * Runs on the main thread, stores the category and reloads the first page directly without the
     * refresh animation; the result replaces the list through loadQuestionSuccess.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateCategory(event : UpdateQuestionEvent){
        categoryId = event.category
        mPresenter?.loadQuestion(type,categoryId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the subscription that initData registered.
        EventBusManager.getInstance().unregister(this)
    }
}
