/*
 * Shows a filterable, paged list of orders backed by a presenter. At startup three filter lists
 * are requested (category, package, service). Each success callback adds a leading "全部" entry,
 * fills its adapter and makes a header tap open a dropdown popup. Picking a filter marks it,
 * closes the popup and reloads orders; the presenter then reads the choices back through the three
 * id getters. Refresh results replace the order list and load-more results append to it; after
 * both, the diffed list is pushed to the adapter and load-more is turned on or off by comparing
 * pages loaded with lastData.totalPage.
 */
package cn.talravo.module_home.mvp.ui.activity

import android.os.Bundle
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.mlog
import cn.talravo.common.constant.AppConstant
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.CategoryBean
import cn.talravo.common.net.bean.LawyerServiceBean
import cn.talravo.common.net.bean.OrderDetailBean
import cn.talravo.common.widget.SimpleItemDecoration
import cn.talravo.module_home.R
import cn.talravo.module_home.di.component.DaggerLegalSquareComponent
import cn.talravo.module_home.di.module.LegalSquareModule
import cn.talravo.module_home.mvp.contract.LegalSquareContract
import cn.talravo.module_home.mvp.presenter.LegalSquarePresenter
import cn.talravo.module_home.mvp.ui.adapter.OrderAdapter
import cn.talravo.module_home.mvp.ui.adapter.OrderServiceAdapter
import cn.talravo.module_home.mvp.ui.adapter.QuestionTypeAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.gone
import com.tamsiree.rxkit.RxDeviceTool
import com.zyyoona7.popup.EasyPopup

import kotlinx.android.synthetic.main.activity_legal_square.*

/**
 * @Description 案件广场页面
 */
class LegalSquareActivity : BaseSupportActivity<LegalSquarePresenter>(),
    LegalSquareContract.View {
    // Each popup stays null until its header is first tapped, is built once, and is reused after
    // that.
    var mCategoryWindow: EasyPopup? = null
    var mPackageWindow: EasyPopup? = null
    var mServiceWindow: EasyPopup? = null
    // Holds the last non-null page response; handleLoadMore reads its totalPage.
    lateinit var lastData: BaseListBean<OrderDetailBean>
    // Reassigned to a new list on every load rather than changed in place, so the adapter's diff
    // compares the old and new instances.
    private var orderData: ArrayList<OrderDetailBean> = arrayListOf()
    // These filter lists only grow: every success callback appends its leading entry and the
    // fetched items again.
    private val categoryList = mutableListOf<CategoryBean>()
    private val packageList = mutableListOf<CategoryBean>()
    private val serviceList = mutableListOf<LawyerServiceBean>()

    // A click selects the row, closes its popup and reloads orders from the first page, so
    // getCategotyId returns the new choice.
    private val categoryAdapter: QuestionTypeAdapter by lazy {
        val arrayList = mutableListOf<CategoryBean>()
        val questionAdapter = QuestionTypeAdapter(arrayList)
        questionAdapter.setOnItemClickListener { _, _, position ->
            questionAdapter.setSelectedItemPosition(position)
            mCategoryWindow?.dismiss()
            mPresenter?.loadUnionOrders()
        }
        questionAdapter
    }
    // Same flow as categoryAdapter, feeding getPackageId.
    private val packageAdapter: QuestionTypeAdapter by lazy {
        val arrayList = mutableListOf<CategoryBean>()
        val questionAdapter = QuestionTypeAdapter(arrayList)
        questionAdapter.setOnItemClickListener { _, _, position ->
            questionAdapter.setSelectedItemPosition(position)
            mPackageWindow?.dismiss()
            mPresenter?.loadUnionOrders()
        }
        questionAdapter
    }
    // Same flow as categoryAdapter, feeding getServiceId.
    private val serviceAdapter: OrderServiceAdapter by lazy {
        val arrayList = mutableListOf<LawyerServiceBean>()
        val orderServiceAdapter = OrderServiceAdapter(arrayList)
        orderServiceAdapter.setOnItemClickListener { _, _, position ->
            orderServiceAdapter.setSelectedItemPosition(position)
            mServiceWindow?.dismiss()
            mPresenter?.loadUnionOrders()
        }
        orderServiceAdapter
    }

    // The first access also attaches the adapter and a layout manager to rv_item, so it has to
    // come after the layout is inflated; in this class the first use is in loadUnionOrdersSuccess.
    val orderAdapter: OrderAdapter by lazy {
        val adapter = OrderAdapter(orderData)
        rv_item.layoutManager = LinearLayoutManager(this@LegalSquareActivity.mContext)
        rv_item.adapter = adapter
        // A tap opens the order detail route, passing the tapped order and a boolean flag.
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/order/order_detail").withSerializable("order", adapter.data[position])
                .withBoolean("form_suqare", true).navigation()
        }
        // Rows match by id and redraw only when equals differs, so a refresh animates just the
        // orders that changed.
        adapter.setDiffCallback(object : DiffUtil.ItemCallback<OrderDetailBean>() {
            override fun areItemsTheSame(oldItem: OrderDetailBean, newItem: OrderDetailBean): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: OrderDetailBean, newItem: OrderDetailBean): Boolean {
                return oldItem == newItem
            }

        })
        adapter
    }


    // Builds the Dagger component with a module for this view and injects this activity.
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLegalSquareComponent
            .builder()
            .appComponent(appComponent)
            .legalSquareModule(LegalSquareModule(this))
            .build()
            .inject(this)
    }

    // Returns the layout resource for the base class to inflate.
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_legal_square
    }


    // The filter lists are requested before the first order load, so that load uses whatever each
    // adapter has selected at that time.
    override fun initData(savedInstanceState: Bundle?) {
        initToolbar()
        loadCategory()
        loadService()
        loadPackage()
        initSmartLayout()
        mPresenter?.loadUnionOrders()
    }

    fun initToolbar() {
        setTitle("案件广场")
        dividing_line.gone()
    }

    fun loadCategory() {
        mPresenter?.loadCategory()
    }

    fun loadService() {
        mPresenter?.loadService()
    }

    fun loadPackage() {
        mPresenter?.loadPackage()
    }

    // Pull-to-refresh reloads the first page with the current filters.
    fun initSmartLayout() {
        smart_layout.setOnRefreshListener {
            mPresenter?.loadUnionOrders()
        }

        smart_layout.setOnLoadMoreListener {
            // pages loaded so far, 10 orders per page
            val page = (orderData.size % AppConstant.PAGE_COUNT).let { if (it == 0) 0 else 1 } + (orderData.size / AppConstant.PAGE_COUNT)
            // Example with PAGE_COUNT 10 and 25 orders held: 25 % 10 = 5 adds 1 and 25 / 10 = 2,
            // so 3 pages are counted and page 4 is requested.
            mPresenter?.loadMoreOrders(page + 1)
        }
    }

    // A null list leaves categoryList unchanged, but the adapter is still set and the header still
    // opens the popup. The highlight color set on tap is reset by the popup's dismiss listener.
    override fun loadCategorySuccess(domainList: List<CategoryBean>?) {
        domainList?.let {
            categoryList.add(CategoryBean(0, "全部", ""))
            categoryList.addAll(it)
        }
        categoryAdapter.setList(categoryList)
        cl_category_type.click {
            tv_category_type.setTextColor(ContextCompat.getColor(mContext, R.color.app_pop_selected))
            showCategoryWindow()
        }
    }

    // Same flow as loadCategorySuccess for the package filter, with a log line on tap.
    override fun loadPackageSuccess(data: List<CategoryBean>?) {
        data?.let {
            packageList.add(CategoryBean(0, "全部", ""))
            packageList.addAll(data)
        }
        packageAdapter.setList(packageList)
        cl_package_type.click {
            tv_package_type.setTextColor(ContextCompat.getColor(mContext, R.color.app_pop_selected))
            showPackageWindow()
            mlog("cl_package_type")
        }
    }

    // Same flow as loadCategorySuccess for the service filter.
    override fun loadServiceSuccess(data: List<LawyerServiceBean>?) {
        data?.let {
            serviceList.add(LawyerServiceBean(0, "全部", ""))
            serviceList.addAll(it)
        }
        serviceAdapter.setList(serviceList)
        cl_order_type.click {
            tv_order_type.setTextColor(ContextCompat.getColor(mContext, R.color.app_pop_selected))
            showServiceWindow()
            mlog("cl_order_type")
        }
    }

    // Handles a first-page result and finishes the refresh animation only if one is running. On
    // null data the previous orderData is kept and sent to the adapter again unchanged.
    override fun loadUnionOrdersSuccess(data: BaseListBean<OrderDetailBean>?) {
        if(smart_layout!=null&&smart_layout.isRefreshing)
        smart_layout.finishRefresh()
        orderAdapter.setEmptyView(R.layout.home_empty_order)
        data?.let {
            lastData = it
            // Copying into a fresh list keeps orderData separate from the response's own list.
            val list = arrayListOf<OrderDetailBean>()
            list.addAll(data.list)
            orderData = list
        }
        orderAdapter.setDiffNewData(orderData)
        handleLoadMore()

    }

    // Appends a page. The copy holds the old orders followed by the new ones, and diffing it
    // against the previous list adds only the new rows. Null data just stops the load-more
    // animation.
    override fun loadMoreOrdersSuccess(data: BaseListBean<OrderDetailBean>?) {
        if(smart_layout!=null)
        smart_layout?.finishLoadMore()
        data?.let {
            lastData = it
            val list = arrayListOf<OrderDetailBean>()
            list.addAll(orderData)
            list.addAll(it.list)
            orderData = list
            orderAdapter.setDiffNewData(orderData)
        }
        handleLoadMore()

    }

    // Counts pages loaded the same way as the load-more listener, i.e. size divided by PAGE_COUNT
    // rounded up. With totalPage 3, holding 30 or 25 orders gives 3 pages and turns load-more off;
    // 20 orders gives 2 and keeps it on.
    fun handleLoadMore() {
        val page = (orderData.size % AppConstant.PAGE_COUNT).let { if (it == 0) 0 else 1 } + (orderData.size / AppConstant.PAGE_COUNT)
        // Load more stays off until a non-null response has set lastData.
        smart_layout.setEnableLoadMore(::lastData.isInitialized && page != lastData.totalPage)
    }

    // The presenter reads the current category choice from here when it builds its order requests.
    override fun getCategotyId(): Int {
        return categoryAdapter.getSelectedId()
    }

    override fun getServiceId(): Int {
        return serviceAdapter.getSelectedId()
    }

    override fun getPackageId(): Int {
        return packageAdapter.getSelectedId()
    }

    // On first use, builds a popup as wide as the screen and as tall as its content, binds its
    // list to categoryAdapter and shows it under cl_sort. Later calls only re-show it. All three
    // popups drop down from the same anchor, cl_sort.
    private fun showCategoryWindow() {
        if (mCategoryWindow == null) {
            mCategoryWindow = EasyPopup.create().setContentView(mContext, R.layout.home_pop_window, RxDeviceTool.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener { tv_category_type.setTextColor(ContextCompat.getColor(mContext, R.color.app_font_black)) }.apply()
            mCategoryWindow?.findViewById<RecyclerView>(R.id.rv_pop)?.let {
                it.layoutManager = LinearLayoutManager(mContext)
                it.addItemDecoration(SimpleItemDecoration(mContext))
                it.adapter = categoryAdapter
            }
            mCategoryWindow?.setNeedReMeasureWH(true)
            mCategoryWindow?.showAsDropDown(cl_sort)

        } else {
            mCategoryWindow?.showAsDropDown(cl_sort)
        }
    }

    // Same construction as showCategoryWindow, bound to packageAdapter and resetting
    // tv_package_type on dismiss.
    private fun showPackageWindow() {
        if (mPackageWindow == null) {
            mPackageWindow = EasyPopup.create().setContentView(mContext, R.layout.home_pop_window, RxDeviceTool.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener { tv_package_type.setTextColor(ContextCompat.getColor(mContext, R.color.app_font_black)) }.apply()
            mPackageWindow?.findViewById<RecyclerView>(R.id.rv_pop)?.let {
                it.layoutManager = LinearLayoutManager(mContext)
                it.addItemDecoration(SimpleItemDecoration(mContext))
                it.adapter = packageAdapter
            }
            mPackageWindow?.setNeedReMeasureWH(true)
            mPackageWindow?.showAsDropDown(cl_sort)

        } else {
            mPackageWindow?.showAsDropDown(cl_sort)
        }
    }

    // Same construction as showCategoryWindow, bound to serviceAdapter and resetting tv_order_type
    // on dismiss.
    private fun showServiceWindow() {
        if (mServiceWindow == null) {
            mServiceWindow = EasyPopup.create().setContentView(mContext, R.layout.home_pop_window, RxDeviceTool.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener { tv_order_type.setTextColor(ContextCompat.getColor(mContext, R.color.app_font_black)) }.apply()
            mServiceWindow?.findViewById<RecyclerView>(R.id.rv_pop)?.let {
                it.layoutManager = LinearLayoutManager(mContext)
                it.addItemDecoration(SimpleItemDecoration(mContext))
                it.adapter = serviceAdapter
            }
            mServiceWindow?.setNeedReMeasureWH(true)
            mServiceWindow?.showAsDropDown(cl_sort)

        } else {
            mServiceWindow?.showAsDropDown(cl_sort)
        }
    }
}
