/*
 * Sets up Dagger injection of MinePresenter with this activity as its view and supplies the
 * activity_mine layout. initData is empty, so the screen shows only what that layout defines.
 */
package cn.talravo.module_mine.mvp.ui.activity

import android.os.Bundle

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.module_mine.R
import cn.talravo.module_mine.di.component.DaggerMineComponent
import cn.talravo.module_mine.di.module.MineModule
import cn.talravo.module_mine.mvp.contract.MineContract
import cn.talravo.module_mine.mvp.presenter.MinePresenter

import com.jess.arms.di.component.AppComponent

class MineActivity : BaseSupportActivity<MinePresenter>(), MineContract.View {
    /**
     * The module receives this activity as the contract view the presenter talks to.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .mineModule(MineModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_mine
    }

    /**
     * No data loading or view setup happens here.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }
}
