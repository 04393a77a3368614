/*
 * Builds MessageActivity's Dagger component with a MessageModule bound to this activity, which
 * injects the presenter that BaseSupportActivity holds. It then inflates activity_message and
 * loads nothing when it starts, because initData is empty, so no data flows through the screen
 * yet.
 */
package cn.talravo.module_message.mvp.ui.activity

import android.os.Bundle

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.module_message.R
import cn.talravo.module_message.di.component.DaggerMessageComponent
import cn.talravo.module_message.di.module.MessageModule
import cn.talravo.module_message.mvp.contract.MessageContract
import cn.talravo.module_message.mvp.presenter.MessagePresenter

import com.jess.arms.di.component.AppComponent

class MessageActivity : BaseSupportActivity<MessagePresenter>(), MessageContract.View {


    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMessageComponent.builder()
            .appComponent(appComponent)
            .messageModule(MessageModule(this))
            .build()
            .inject(this)
    }
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_message
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
