/*
 * Shows one order's details and lets the user accept, reject or finish it, or open a chat about
 * it, sending each action to OrderPresenter and taking results back through the OrderContract.View
 * callbacks. onOrderDetailGet stores the fetched order in the shared order field, rebuilds the
 * adapter rows and toggles the action panels by status. The getters read that same field.
 * Event-bus registration in initData is paired with unregistration in onDestroy.
 */
package cn.talravo.module_order.mvp.ui.activity

import android.os.Build
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import cn.talravo.base.BaseDialog
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.bean.OrderItemBean
import cn.talravo.common.dialog.ClearCacheDialog
import cn.talravo.common.event.OrderFinishEvent
import cn.talravo.common.event.RefreshEvent
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.bean.ChatBean
import cn.talravo.common.net.bean.OrderDetailBean
import cn.talravo.module_order.R
import cn.talravo.module_order.di.component.DaggerOrderComponent
import cn.talravo.module_order.di.module.OrderModule
import cn.talravo.module_order.mvp.contract.OrderContract
import cn.talravo.module_order.mvp.presenter.OrderPresenter
import cn.talravo.module_order.mvp.ui.adapter.OrderDetailAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.gone
import com.lxj.androidktx.core.visible

import kotlinx.android.synthetic.main.activity_order.*

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class OrderActivity : BaseSupportActivity<OrderPresenter>(), OrderContract.View {
    override fun setupActivityComponent(appComponent: AppComponent) {
        // Dagger injects mPresenter here; every `?.` call below does nothing while it is null.
        DaggerOrderComponent
            .builder()
            .appComponent(appComponent)
            .orderModule(OrderModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_order
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Injection must run before the check below, since it fills order and isSquare from the
        // intent.
        ARouter.getInstance().inject(this)
        EventBusManager.getInstance().register(this)
        initToolbar()
        // Without an order extra, no request is made at start. Later reloads from accepting the
        // order or from OrderFinishEvent have no such guard.
        order?.let { loadDetail() }
        initBtn()
    }

    fun initToolbar() {
        setTitle("订单详情")
    }

    /**
     * 进行详情网络请求
     */
    fun loadDetail() {
        // isSquare, read from the "form_suqare" extra, picks which of the two detail requests
        // runs.
        if (isSquare) {
            mPresenter?.getSquareOrderDetail()
        } else {
            mPresenter?.getOrderDetail()
        }
    }

    val itemData = ArrayList<OrderItemBean>()

    val orderAdapter by lazy {
        OrderDetailAdapter(itemData)
    }

    private fun initBtn() {
        btn_go_chat.click {
            mPresenter?.addChat()
        }
        // Finishing and rejecting both wait for the dialog's confirm button, while accepting sends
        // comfirmOrder at once.
        btn_finish.click {
            //确认结单，再次确认是否确认
            ClearCacheDialog
                .Builder(this@OrderActivity)
                .setContent(getString(R.string.check_finish_order))
                .setListener(object : ClearCacheDialog.OnListener {
                    override fun onSure(dialog: BaseDialog?) {
                        //点击确定后
                        mPresenter?.finishOrder()
                    }

                    override fun onCancel(dialog: BaseDialog?) {
                    }

                }).show()
        }

        btn_comfirm.click {
            //接单
            mPresenter?.comfirmOrder()
        }
        btn_reject.click {
            //拒绝订单
            //再次确认是否确认
            ClearCacheDialog
                .Builder(this@OrderActivity)
                .setContent(getString(R.string.check_reject_order))
                .setListener(object : ClearCacheDialog.OnListener {
                    override fun onSure(dialog: BaseDialog?) {
                        //点击确定后
                        mPresenter?.rejectOrder()
                    }

                    override fun onCancel(dialog: BaseDialog?) {
                    }

                }).show()

        }
    }

    @JvmField
    var order: OrderDetailBean? = null

    @JvmField
    var isSquare = false

    /**
     * A null bean still empties the list and adapter but keeps the stored order. The rows are one
     * TYPE_USER row, then one TYPE_ITEM per orderAttrs entry, then an optional TYPE_TIME row, so
     * two attrs give three or four rows.
     */
    override fun onOrderDetailGet(bean: OrderDetailBean?) {
        itemData.clear()
        bean?.let {
            order = it
            itemData.add(
                OrderItemBean(
                    OrderItemBean.TYPE_USER,
                    "http://app.example/" + bean.avatar,
                    bean.username
                )
            )
            it.orderAttrs.forEach {
                itemData.add(
                    OrderItemBean(
                        OrderItemBean.TYPE_ITEM,
                        itemName = it.name,
                        value = it.value
                    )
                )
            }
            // The countdown row needs orderType "1", orderStatus 1 and API 24 or higher; on older
            // devices it is left out.
            if (bean.orderType == "1" && bean.orderStatus == 1 && Build.VERSION.SDK_INT >= 24) {
                //显示剩余时间倒计时
                itemData.add(
                    OrderItemBean(
                        OrderItemBean.TYPE_TIME,
                        itemName = "剩余时间",
                        time = it.endTime
                    )
                )
            }
        }
        rv_order_detail.let {
            it.layoutManager = LinearLayoutManager(it.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            it.adapter = orderAdapter
        }
        orderAdapter.setList(itemData)
        val status = bean?.orderStatus
        // Status 0 shows the inviting panel and 1 shows the accept panel, without hiding the other
        // one. Statuses 2 and 3 hide both, and any other value or a null bean leaves visibility
        // unchanged.
        when (status) {
            0 -> {
                ll_inviting.visible()
            }
            1 -> {
                ll_accept.visible()
            }
            2, 3 -> {
                ll_inviting.gone()
                ll_accept.gone()
            }
        }
    }

    /**
     * The panels switch to the accept state at once, before the reload started by loadDetail
     * returns.
     */
    override fun onOrderComfirmed() {
        loadDetail()
        ll_inviting.gone()
        ll_accept.visible()
        //接单成功  刷新接单界面
    }

    override fun onOrderFinished() {
        finish()
    }

    /**
     * RefreshEvent is posted before finishing so its subscribers can reload their order lists.
     */
    override fun onOrderRejected() {
        //拒绝成功  返回主页,刷新订单主界面
        EventBusManager.getInstance().post(RefreshEvent())
        showMessage("订单已拒绝")
        finish()
    }

    /**
     * These getters throw ParamNullException while order is null instead of returning a default.
     */
    override fun getOrderNo(): String {
        return order?.orderNo ?: throw ParamNullException("订单号为空")
    }

    override fun getOrderId(): Int {
        return order?.id ?: throw ParamNullException("订单号为空")
    }

    override fun getUserId(): Int {
        return order?.uId ?: throw ParamNullException("id为空")
    }

    override fun getOrderType(): String {
        return order?.orderType ?: throw ParamNullException("订单类型为空")
    }

    /**
     * A null ChatBean is ignored; otherwise it goes to the "/message/chat" route as the "chat"
     * extra.
     */
    override fun addChatSuccess(bean: ChatBean?) {
        bean?.let {
            ARouter.getInstance()
                .build("/message/chat")
                .withSerializable("chat", it)
                .navigation()
        }
    }

    /**
     * This runs on the main thread, so loadDetail may update views.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onOrderFinish(event: OrderFinishEvent) {
        loadDetail()
    }

    /**
     * Without this, the bus would keep referencing the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }
}
