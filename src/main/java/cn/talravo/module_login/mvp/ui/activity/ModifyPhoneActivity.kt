/*
 * Lets the user change the account's phone number by entering a new number and an SMS code,
 * handing both to the presenter. Both clickable views share one onClick, which matches the tapped
 * view against views found by id. The countdown view checks the number and requests a
 * "changemobile" SMS, and it starts counting only when the presenter calls sendSmsSuccess. The
 * submit button sends the trimmed number and code through changeMobile, and changeMobileSuccess
 * sends the user to the login screen.
 */
package cn.talravo.module_login.mvp.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.isPhone
import cn.talravo.common.app.utils.ActivityUtils
import cn.talravo.common.widget.CountdownView
import cn.talravo.common.widget.LawyerCheckView
import cn.talravo.module_login.R
import cn.talravo.module_login.di.component.DaggerModifyPhoneComponent
import cn.talravo.module_login.di.module.ModifyPhoneModule
import cn.talravo.module_login.mvp.contract.ModifyPhoneContract
import cn.talravo.module_login.mvp.presenter.ModifyPhonePresenter
import com.jess.arms.di.component.AppComponent
import com.lxj.androidktx.core.click

class ModifyPhoneActivity : BaseSupportActivity<ModifyPhonePresenter>(), ModifyPhoneContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component from the shared AppComponent and a module wrapping this
        // view, then injects into this activity.
        DaggerModifyPhoneComponent
            .builder()
            .appComponent(appComponent)
            .modifyPhoneModule(
                ModifyPhoneModule(
                    this
                )
            )
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_modify_phone
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitle("修改手机号")
        // Both views get the same handler through a method reference, so onClick has to tell them
        // apart itself.
        findViewById<CountdownView>(R.id.countdown).click(::onClick)
        findViewById<LawyerCheckView>(R.id.btn_common).click(::onClick)
    }

    fun onClick(
        v: View
    ) {
        // Each branch looks its view up again and compares it with the tapped view, so a view with
        // any other id falls through and does nothing.
        when (v) {
            findViewById<CountdownView>(R.id.countdown) -> {//验证码接口
                // Trimming drops surrounding spaces before checking and sending. A missing field
                // returns without any message.
                val mPhone = findViewById<AppCompatEditText>(R.id.et_phone)?.text?.trim() ?: return
                if (mPhone.isNullOrBlank()) {
                    showMessage("手机号码不能为空")
                    return
                }
                if (mPhone.toString().isPhone()) {
                    // If the send fails, sendSmsSuccess never runs, so the countdown does not
                    // start and the user can tap again.
                    mPresenter?.sendSms(mPhone.toString(), "changemobile")
                } else {
                    showMessage("请输入11位手机号码")
                }
            }
            findViewById<LawyerCheckView>(R.id.btn_common) -> {//修改手机号接口
                // Unlike the SMS branch, a missing field leaves its string empty instead of
                // returning. Only a present but blank field stops the request.
                val mPhone = findViewById<AppCompatEditText>(R.id.et_phone)?.text?.trim()
                var mPhoneNumStr = ""
                if (mPhone != null) {
                    if (mPhone.isBlank()) {
                        showMessage("手机号码不能为空")
                        return
                    } else {
                        mPhoneNumStr = mPhone.toString()
                    }
                }
                val mCode = findViewById<AppCompatEditText>(R.id.et_auto_code)?.text?.trim()
                var mCodeStr = ""
                if (mCode != null) {
                    if (mCode.isBlank()) {
                        showMessage("验证码为空")
                        return
                    } else {
                        mCodeStr = mCode.toString()
                    }
                }
                mPresenter?.changeMobile(mPhoneNumStr, mCodeStr)
            }
        }
    }

    override fun sendSmsSuccess(msg: String?) {
        // The countdown starts only after the presenter reports a successful send.
        findViewById<CountdownView>(R.id.countdown).startCount()
    }

    override fun changeMobileSuccess() {
        ActivityUtils.goLoginActivity()
    }
}
