/*
 * Shows one status tab of the order list, fetched a page at a time through the injected presenter,
 * with pull-to-refresh and load-more. initData registers for events and wires the list and the
 * refresh layout. Resume and refresh load the first page, and load-more asks for the next page.
 * The presenter's success callbacks rebuild orderData, pass it to the adapter as a diff, and then
 * let handleLoadMore enable or disable paging. `type` must be set, through setData or its setter,
 * before resume or refresh, since both assert it is non-null.
 */
package cn.talravo.module_order.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import cn.talravo.common.app.base.BaseSupportFragment
import cn.talravo.common.app.mlog
import cn.talravo.common.event.RefreshEvent
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.OrderDetailBean
import cn.talravo.module_order.R
import cn.talravo.module_order.di.component.DaggerOrderStatusComponent
import cn.talravo.module_order.di.module.OrderStatusModule
import cn.talravo.module_order.mvp.contract.OrderStatusContract
import cn.talravo.module_order.mvp.presenter.OrderStatusPresenter
import cn.talravo.module_order.mvp.ui.adapter.OrderListAdater

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager

import kotlinx.android.synthetic.main.fragment_order_status.*

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class OrderStatusFragment : BaseSupportFragment<OrderStatusPresenter>(),OrderStatusContract.View {

    companion object {
        fun newInstance(): OrderStatusFragment {
            return OrderStatusFragment()
        }
    }
    // Kept in the arguments, so a page the pager restores without createFragment keeps its type
    var type:String?
        get() = arguments?.getString("type")
        set(value) { arguments = Bundle().apply { putString("type", value) } }
    /**
     * Given to the adapter when it is created; each success callback replaces it with a new list,
     * and its size is what the page count is worked out from.
     */
    var orderData:ArrayList<OrderDetailBean> = ArrayList<OrderDetailBean>()
    /**
     * Latest non-null response; handleLoadMore compares its totalPage with the pages loaded.
     */
    lateinit var lastData:BaseListBean<OrderDetailBean>


    /**
     * Built on first use in initRecycleview.
     */
    val adapter:OrderListAdater by lazy{
        val adater = OrderListAdater(orderData)
        // Passes the bean at the clicked position in the adapter's current data to the detail
        // route.
        adater.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/order/order_detail")
                .withSerializable("order",adater.data[position])
                .navigation()
        }
        adater.setDiffCallback(object : DiffUtil.ItemCallback<OrderDetailBean>() {
            override fun areItemsTheSame(oldItem: OrderDetailBean, newItem: OrderDetailBean): Boolean {
                // Rows are matched by id, so a changed order with the same id is updated in place
                // rather than removed and re-added.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: OrderDetailBean, newItem: OrderDetailBean): Boolean {
                // Relies on the bean's equals to decide whether a matched row must be rebound.
                return oldItem== newItem
            }

        })
        adater
    }


    override fun setupFragmentComponent(appComponent: AppComponent
    ) {
        DaggerOrderStatusComponent
            .builder()
            .appComponent(appComponent)
            .orderStatusModule(OrderStatusModule(this))
            .build()
            .inject(this)

    }

    override fun initView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        return inflater.inflate(R.layout.fragment_order_status, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Needed for changePage to receive events; paired with the unregister in onDestroyView.
        EventBusManager.getInstance().register(this)
        initRecycleview()
        initSmartLayout()
    }

    fun loadOrderData(){
        // Shows the refresh state and fires the refresh listener, which loads the first page.
        smart_layout.autoRefresh()
    }

    private fun initRecycleview(){
        rv_order.layoutManager = LinearLayoutManager(context).apply { orientation =LinearLayoutManager.VERTICAL }

        rv_order.adapter = adapter
    }

    fun initSmartLayout(){
        smart_layout.setOnRefreshListener { it?.let {
            mPresenter?.loadOrder(type!!)
        } }
        smart_layout.setOnLoadMoreListener{ it?.apply {
            // Pages already loaded, at 10 orders per page
            var current = orderData.size/10 + if((orderData.size)%10!=0){1}else{0}
            // With 20 orders shown, current is 2 and page 3 is requested.
            mPresenter?.loadMoreOrder(type!!,current+1)
        } }
    }

    override fun setData(data: Any?) {
        // Values that are not a String are ignored and leave the type unchanged.
        if(data is String)type = data
    }


    override fun onResume() {
        super.onResume()
        mlog(this,"onResume"+type)
        // Reloads the first page on every resume, so returning from the detail screen shows fresh
        // data.
        mPresenter?.loadOrder(type!!)
    }

    override fun loadOrderSuccess(data: BaseListBean<OrderDetailBean>?) {
        // The null check covers responses that arrive after the view is gone.
        if(smart_layout!=null&& smart_layout.isRefreshing)smart_layout.finishRefresh()
        data?.let {
            // A fresh list gives the diff a separate old and new list to compare.
            orderData = ArrayList<OrderDetailBean>().apply { addAll(it.list) }
            lastData = it
            adapter.setDiffNewData(orderData)
        }
        // Shown whenever the first page leaves the list empty.
        adapter.setEmptyView(R.layout.empty_order)
        handleLoadMore()
    }

    override fun loadMoreOrderSuccess(data: BaseListBean<OrderDetailBean>?) {
        if(smart_layout!=null) smart_layout.finishLoadMore()
        data?.let {
            lastData = it
            // Appends the new page to a copy of the loaded orders; a null response leaves both the
            // list and lastData unchanged.
            orderData= ArrayList<OrderDetailBean>().apply { addAll(orderData); addAll(it.list) }
            adapter.setDiffNewData(orderData)
        }
        handleLoadMore()
    }

    /**
     * With 30 orders and totalPage 3, current is 3, so load-more is turned off; with 20 orders it
     * stays on.
     */
    fun handleLoadMore(){
        // No more loading once the loaded pages reach the server's total
        val current = orderData.size/10 + if((orderData.size)%10!=0){1}else{0}
        // Off until a non-null response has set `lastData`; the view can be gone when a late
        // response arrives.
        smart_layout?.setEnableLoadMore(::lastData.isInitialized && !(current == lastData.totalPage))
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun changePage(event: RefreshEvent){
        // Any posted RefreshEvent reloads the first page on the main thread.
        smart_layout?.apply { autoRefresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops events once the view is gone, matching the register in initData.
        EventBusManager.getInstance().unregister(this)
    }

}
