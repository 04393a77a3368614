/*
 * Hosts the order main screen: Dagger builds its OrderMainPresenter with this activity as the
 * view, and it inflates activity_order_main.
 */
package cn.talravo.module_order.mvp.ui.activity

import android.os.Bundle

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.module_order.R
import cn.talravo.module_order.di.component.DaggerOrderMainComponent
import cn.talravo.module_order.di.module.OrderMainModule
import cn.talravo.module_order.mvp.contract.OrderMainContract
import cn.talravo.module_order.mvp.presenter.OrderMainPresenter

import com.jess.arms.di.component.AppComponent

class OrderMainActivity : BaseSupportActivity<OrderMainPresenter>(), OrderMainContract.View {
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerOrderMainComponent
            .builder()
            .appComponent(appComponent)
            .orderMainModule(OrderMainModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_order_main
    }

    /**
     * Left empty, so after injection the screen starts no request, listener or subscription of its
     * own.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }


}
