/*
 * Collects an account, a name and an amount for a withdrawal and hands the request to the
 * presenter. Pressing confirm disables the button before calling withdraw, and both the success
 * and failure callbacks enable it again. On success, dismissing the dialog posts a WithdrawEvent
 * and closes the screen, which makes an open WalletActivity reload its data. Each getter trims its
 * field and throws ParamNullException with a prompt message when the result is empty.
 */
package cn.talravo.module_mine.mvp.ui.activity

import android.os.Bundle

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.showSuccessDialog
import cn.talravo.common.event.WithdrawEvent
import cn.talravo.common.exception.ParamNullException
import cn.talravo.module_mine.R
import cn.talravo.module_mine.di.component.DaggerWithDrawComponent
import cn.talravo.module_mine.di.module.WithDrawModule
import cn.talravo.module_mine.mvp.contract.WithDrawContract
import cn.talravo.module_mine.mvp.presenter.WithDrawPresenter

import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.androidktx.core.click

import kotlinx.android.synthetic.main.activity_with_draw.*

class WithDrawActivity : BaseSupportActivity<WithDrawPresenter>(), WithDrawContract.View {


    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWithDrawComponent.builder()
            .appComponent(appComponent)
            .withDrawModule(WithDrawModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_with_draw
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitle("提现")
        btn_confirm.click {
            // Disabling the button first stops repeated taps from sending duplicate requests while
            // one is in progress.
            btn_confirm.isEnabled = false
            mPresenter?.withdraw()
        }
    }

    override fun withdrawFail() {
        btn_confirm.isEnabled = true
    }

    override fun withdrawSuccess() {
        btn_confirm.isEnabled = true
        showSuccessDialog(this, "提现成功") {
            // The event is posted before finish, so the wallet screen reloads as this screen
            // closes.
            EventBusManager.getInstance().post(WithdrawEvent())
            finish()
        }
    }

    override fun getAccount(): String {
        // Whitespace is trimmed first, so input made only of spaces counts as empty and throws.
        val account = et_account.text.trim().toString()
        if (account.isEmpty()) {
            throw ParamNullException("请输入账户名")
        } else {
            return account
        }
    }

    override fun getName(): String {
        val name = et_name.text.trim().toString()
        if (name.isEmpty()) {
            throw ParamNullException("请输入姓名")
        } else {
            return name
        }
    }

    override fun getMoney(): String {
        // The value is returned as text; no number format or range is checked here.
        val money = et_money.text.trim().toString()
        if (money.isEmpty()) {
            throw ParamNullException("请输入提现金额")
        } else {
            return money
        }
    }

}
