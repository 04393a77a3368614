/*
 * Builds MessageMainActivity's Dagger component through a MessageMainModule created with this
 * activity, so the injected presenter gets this screen as its view. It returns
 * activity_message_main as the layout to inflate, and its initData is left empty, so opening the
 * screen starts no requests.
 */
package cn.talravo.module_message.mvp.ui.activity

import android.os.Bundle

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.module_message.R
import cn.talravo.module_message.di.component.DaggerMessageMainComponent
import cn.talravo.module_message.di.module.MessageMainModule
import cn.talravo.module_message.mvp.contract.MessageMainContract
import cn.talravo.module_message.mvp.presenter.MessageMainPresenter

import com.jess.arms.di.component.AppComponent

class MessageMainActivity : BaseSupportActivity<MessageMainPresenter>(), MessageMainContract.View {


    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMessageMainComponent.builder()
            .appComponent(appComponent)
            .messageMainModule(MessageMainModule(this))
            .build()
            .inject(this)
    }
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_message_main
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
