/*
 * Runs the home tab: a vertical order list sits under a header that holds an image banner, a grid
 * of shortcut entries and navigation tiles, and the list stays in step with the presenter through
 * pull-to-refresh and paged load-more. Dagger injects the presenter, and initData then registers
 * for events and wires up the refresh layout and the list. Each time the fragment becomes visible
 * it asks for the first page again. Presenter callbacks either replace or extend orderData, pass a
 * new list to the adapter's diff, and then decide whether load-more stays on.
 */
package cn.talravo.module_home.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.talravo.common.app.base.BaseSupportFragment
import cn.talravo.common.bean.BannerDataBean
import cn.talravo.common.bean.FuncDataBean
import cn.talravo.common.constant.AppConstant
import cn.talravo.common.event.PageEvent
import cn.talravo.common.event.RefreshEvent
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.OrderDetailBean
import cn.talravo.module_home.R
import cn.talravo.module_home.di.component.DaggerHomeComponent
import cn.talravo.module_home.di.module.HomeModule
import cn.talravo.module_home.mvp.contract.HomeContract
import cn.talravo.module_home.mvp.presenter.HomePresenter
import cn.talravo.module_home.mvp.ui.adapter.BannerImageAdapter
import cn.talravo.module_home.mvp.ui.adapter.HomeFuncAdapter
import cn.talravo.module_home.mvp.ui.adapter.OrderAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.lxj.androidktx.core.click
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class HomeFragment : BaseSupportFragment<HomePresenter>(), HomeContract.View {
    companion object {

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }

    }

    /**
     * Every update assigns a new list here and does not change the old one in place, so
     * setDiffNewData always compares the rows the adapter holds against a separate list.
     */
    var orderData: ArrayList<OrderDetailBean> = arrayListOf()
    /**
     * Holds the latest non-null page response and is unset until the first one arrives, which is
     * why handleLoadMore checks whether it is initialized before reading totalPage.
     */
    lateinit var lastData: BaseListBean<OrderDetailBean>

    private val funcAdapter by lazy {
        HomeFuncAdapter(getFuncItemData()).apply {
            // Positions follow the order of getFuncItemData. Position 1 posts a PageEvent instead
            // of opening a route.
            setOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> {
                        ARouter.getInstance().build("/home/quick_lobby").navigation()
                    }
                    1 -> {
                        EventBusManager.getInstance().post(PageEvent(1))
                    }
                    2 -> {
                        ARouter.getInstance().build("/home/home_manage").navigation()
                    }
                    else -> {
                        this@HomeFragment.showMessage("暂未实现")
                    }
                }
            }
        }
    }

    /**
     * Built on first access. It is inflated with rv_order only to get layout params and is not
     * attached (false). It needs the fragment's view to exist, because view!! throws when view is
     * null.
     */
    val homeHeader: View by lazy {
        LayoutInflater.from(mContext).inflate(
            R.layout.item_home_header,
            view!!.findViewById<RecyclerView>(R.id.rv_order),
            false
        ).apply {
            initBanner(this)
            initFunc(this)
            initOthers(this)
        }
    }

    /**
     * Building the adapter also builds homeHeader and adds it as the header, so this first needs a
     * live view.
     */
    val orderAdapter by lazy {
        OrderAdapter(orderData).apply {
            addHeaderView(homeHeader)
            // Keeps the header visible while the empty view is shown, so the banner and shortcuts
            // stay on screen when there are no orders.
            headerWithEmptyEnable = true
            // Reads the rows the adapter shows, which take a reassigned orderData only once its
            // diff has been applied.
            setOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/order/order_detail")
                    .withSerializable("order", data[position])
                    .navigation()
            }
            // Rows count as the same item when their ids match, and they are redrawn only when
            // equals reports a change.
            setDiffCallback(object : DiffUtil.ItemCallback<OrderDetailBean>() {
                override fun areItemsTheSame(
                    oldItem: OrderDetailBean,
                    newItem: OrderDetailBean
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: OrderDetailBean,
                    newItem: OrderDetailBean
                ): Boolean {
                    return oldItem == newItem
                }

            })
        }
    }

    /**
     * The order of this list sets the positions that funcAdapter's click listener switches on.
     */
    fun getFuncItemData() =
        arrayListOf(
            FuncDataBean(R.mipmap.ic_hall, "问答大厅", null),
            FuncDataBean(R.mipmap.ic_consultation, "我的咨询", null),
            FuncDataBean(R.mipmap.ic_homepage, "主页管理", null)
        )

    /**
     * Builds the component with this fragment as the contract view, and the injection fills
     * mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHomeComponent
            .builder()
            .appComponent(appComponent)
            .homeModule(HomeModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here and not earlier because initImmersionBar calls requireView to find
        // status_view.
        initImmersionBar()
    }

    override fun initImmersionBar() {
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this)
                .statusBarView(requireView().findViewById<View>(R.id.status_view))
                .statusBarColor(statusColor())
                .navigationBarColor(statusColor())
                .statusBarDarkFont(true)
                .init()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Pairs with the unregister in onDestroyView, so each registration lasts for one view
        // lifetime.
        EventBusManager.getInstance().register(this)
        // Runs before initAdapter. Both look up views through requireView, so the view must
        // already exist.
        initSmartLayout()
        initAdapter()
    }

    /**
     * Wires the header tiles and the button to their routes. It is called once, when homeHeader is
     * created.
     */
    private fun initOthers(view: View) {
        view.findViewById<ConstraintLayout>(R.id.cl_live).click {
            ARouter.getInstance().build("/live/live_list").navigation()
        }
        view.findViewById<ConstraintLayout>(R.id.cl_course).click {
            ARouter.getInstance().build("/home/law_dissemination").navigation()
        }
        view.findViewById<AppCompatButton>(R.id.btn_enterance).click {
            ARouter.getInstance().build("/home/legal_square").navigation()
        }
    }

    private fun initSmartLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).run {
            // A pull-down reloads the first page through the presenter, and onOrderUpdate later
            // replaces the whole list.
            setOnRefreshListener {
                loadUnionOrders()
            }
            setOnLoadMoreListener {
                // pages of 10 already loaded, a partial page counting as one
                val pageCount =
                    orderData.size / AppConstant.PAGE_COUNT + (if (orderData.size % AppConstant.PAGE_COUNT != 0) {
                        1
                    } else {
                        0
                    })
                // Asks for the page after those already held. For example, with a page size of 10,
                // 25 held orders give 2 + 1 = 3 pages, so page 4 is requested.
                mPresenter?.loadMoreOrders(pageCount + 1)
            }
        }

    }

    /**
     * Shows three copies of the same local image. The indicator's bottom margin is 65dp converted
     * to pixels for this device.
     */
    private fun initBanner(view: View) {
        val banners = arrayListOf<BannerDataBean>()
        banners.add(BannerDataBean(null, R.mipmap.home_banner))
        banners.add(BannerDataBean(null, R.mipmap.home_banner))
        banners.add(BannerDataBean(null, R.mipmap.home_banner))
        view.findViewById<Banner<BannerDataBean, BannerImageAdapter>>(R.id.banner)
            .setAdapter(BannerImageAdapter(banners))
            .setIndicator(CircleIndicator(context))
            .setIndicatorSelectedColor(resources.getColor(R.color.banner_indicator_select_color))
            .setIndicatorNormalColor(resources.getColor(R.color.banner_indicator_normal_color))
            .setIndicatorMargins(
                IndicatorConfig.Margins(
                    0,
                    0,
                    0,
                    ArmsUtils.dip2px(this.context!!, 65f)
                )
            )
            .setOnBannerListener(object : OnBannerListener<BannerDataBean> {
                override fun OnBannerClick(data: BannerDataBean?, position: Int) {

                }

            })
            .setOrientation(Banner.HORIZONTAL)
    }

    private fun initFunc(view: View) {
        view.findViewById<RecyclerView>(R.id.rv_open).run {
            // Four columns, with the shortcuts laid out in the order of getFuncItemData.
            layoutManager = GridLayoutManager(mContext, 4)
            adapter = funcAdapter
            // Stops the grid from taking nested scrolls, so scrolling inside the header moves the
            // outer order list.
            isNestedScrollingEnabled = false
            isFocusable = false
        }
    }

    fun initAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rv_order).run {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = orderAdapter
            isFocusable = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Reading homeHeader here can create the header if it does not exist yet. The banner
        // auto-plays only once its adapter is set.
        if (homeHeader.findViewById<Banner<BannerDataBean, BannerImageAdapter>>(R.id.banner).adapter != null) {
            homeHeader.findViewById<Banner<BannerDataBean, BannerImageAdapter>>(R.id.banner).start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pauses auto-play while the fragment is not visible, and onStart resumes it.
        homeHeader.findViewById<Banner<BannerDataBean, BannerImageAdapter>>(R.id.banner).stop()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads every time the page becomes visible, not only the first time.
        loadUnionOrders()
    }

    private fun loadUnionOrders() {
        mPresenter?.loadUnionOrders()
    }

    override fun onOrderUpdate(data: BaseListBean<OrderDetailBean>?) {
        // Stops the pull-to-refresh indicator only when one is running.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)?.run {
            if (isRefreshing) finishRefresh()
        }
        // The empty view is set here, so nothing appears as empty until the first response
        // arrives.
        orderAdapter.setEmptyView(R.layout.home_empty_order)
        // With null data, the previous orderData is submitted again unchanged.
        data?.let {
            lastData = it
            orderData = arrayListOf<OrderDetailBean>().apply {
                addAll(it.list)
            }
        }
        orderAdapter.setDiffNewData(orderData)
        handleLoadMore()
    }

    /**
     * Appends the next page to the held rows. For example, 10 held orders plus a page of 10 gives
     * 20.
     */
    override fun onMoreOrder(data: BaseListBean<OrderDetailBean>?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)?.run {
            finishLoadMore()
        }
        data?.let {
            lastData = it
            orderData = arrayListOf<OrderDetailBean>().apply {
                // Inside apply, orderData still refers to the old list, because the new list is
                // assigned to it only after apply returns.
                addAll(orderData)
                addAll(it.list)
            }
            orderAdapter.setDiffNewData(orderData)
        }
        // Runs even when data is null, so the load-more state is updated either way.
        handleLoadMore()
    }

    /**
     * Ends both indicators on any failure and leaves orderData unchanged.
     */
    override fun onLoadError() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)?.run {
            if (isRefreshing) finishRefresh()
            finishLoadMore()
        }
    }

    fun handleLoadMore() {
        // Load more stays enabled until the pages held match the server's totalPage, e.g. 25
        // orders is 3 pages, so with totalPage 3 it turns off. It stays off until a non-null
        // response has set lastData.
        val pageCount = orderData.size / AppConstant.PAGE_COUNT + (if (orderData.size % AppConstant.PAGE_COUNT != 0) {
            1
        } else {
            0
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableLoadMore(
            ::lastData.isInitialized && pageCount != lastData.totalPage
        )
    }

    /**
     * Delivered on the main thread. autoRefresh starts the refresh animation and triggers the
     * refresh listener, which calls loadUnionOrders.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun refresh(event: RefreshEvent) {
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)?.run {
            autoRefresh()
        }
    }

    override fun setData(data: Any?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters so events stop reaching this fragment once its view is gone. A later view
        // registers again in initData.
        EventBusManager.getInstance().unregister(this)
    }
}
