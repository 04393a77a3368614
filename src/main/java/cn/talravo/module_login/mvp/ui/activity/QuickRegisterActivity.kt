package cn.talravo.module_login.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.isPhone
import cn.talravo.common.widget.ClearEditText
import cn.talravo.common.widget.CountdownView
import cn.talravo.common.widget.LawyerCheckView
import cn.talravo.common.widget.PasswordEditText
import cn.talravo.module_login.R
import cn.talravo.module_login.di.component.DaggerQuickRegisterComponent
import cn.talravo.module_login.di.module.QuickRegisterModule
import cn.talravo.module_login.mvp.contract.QuickRegisterContract
import cn.talravo.module_login.mvp.presenter.QuickRegisterPresenter
import cn.talravo.module_login.widget.TextStatusView
import com.jess.arms.di.component.AppComponent
import com.lxj.androidktx.core.click
import com.tamsiree.rxkit.RxKeyboardTool

/**
 * 快速注册 / 找回密码. The extra forget_or_quick_register picks the mode: true resets the password,
 * absent or false registers a new account. Step 0 sends the SMS code (countdown) and checks it,
 * step 1 submits the password; the step advances only in the success callbacks.
 */
class QuickRegisterActivity : BaseSupportActivity<QuickRegisterPresenter>(), QuickRegisterContract.View {

    /**
     * Read from the "forget_or_quick_register" extra in initData, before anything else uses it.
     */
    private var forgetPwd = false

    /**
     * Set when the code is submitted in step 0 and reused by the request of step 1, so a number
     * edited after the check is not sent.
     */
    private var mobile: String = ""
    private var code: String = ""
    var currentPosition = 0

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerQuickRegisterComponent.builder().appComponent(appComponent)
            .quickRegisterModule(QuickRegisterModule(this))
            .build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_quick_register
    }

    override fun initData(savedInstanceState: Bundle?) {
        forgetPwd = intent.getBooleanExtra("forget_or_quick_register", false)
        setTitle(if (forgetPwd) "找回密码" else "快速注册")
        findViewById<View>(R.id.register_2).visibility = View.VISIBLE
        findViewById<View>(R.id.register_3).visibility = View.GONE
        findViewById<LawyerCheckView>(R.id.btn_common).text = "下一步"
        findViewById<CountdownView>(R.id.countdown).click(::onClick)
        findViewById<LawyerCheckView>(R.id.btn_common).click(::onClick)
    }

    override fun isForgetPwd(): Boolean = forgetPwd

    fun onClick(v: View) {
        when (v) {
            findViewById<CountdownView>(R.id.countdown) -> {//获取验证码
                val mPhone = findViewById<ClearEditText>(R.id.et_phone)?.text?.trim() ?: return
                if (mPhone.isBlank()) {
                    showMessage("手机号码不能为空")
                    return
                }
                if (mPhone.toString().isPhone()) {
                    mPresenter?.sendSms(mPhone.toString())
                } else {
                    showMessage("请输入11位手机号码")
                }
            }
            findViewById<LawyerCheckView>(R.id.btn_common) -> {
                setWidgetVisibility(currentPosition)
            }
        }
    }

    private fun setWidgetVisibility(position: Int) {
        when (position) {
            0 -> {//验证验证码
                val mPhone = findViewById<ClearEditText>(R.id.et_phone)?.text?.trim() ?: return
                if (mPhone.isBlank()) {
                    showMessage("手机号码不能为空")
                    return
                } else if (!mPhone.toString().isPhone()) {
                    showMessage("请输入11位手机号码")
                    return
                }
                val mCode = findViewById<ClearEditText>(R.id.et_auto_code)?.text?.trim() ?: return
                if (mCode.isBlank()) {
                    showMessage("验证码不能为空")
                    return
                } else if (mCode.length != 4) {
                    showMessage("验证码格式不正确")
                    return
                }
                mobile = mPhone.toString()
                code = mCode.toString()
                mPresenter?.checkSms(mobile, code)
            }
            1 -> {//注册或重置密码
                RxKeyboardTool.hideSoftInput(mContext as Activity?)
                val mPsw = findViewById<PasswordEditText>(R.id.et_psw)?.text?.trim() ?: return
                if (mPsw.isBlank()) {
                    showMessage("密码不能为空")
                    return
                } else if (mPsw.length < 6 || mPsw.length > 16) {
                    showMessage("密码长度为[6-16]")
                    return
                }
                val mPswConfirm = findViewById<PasswordEditText>(R.id.et_psw_confirm)?.text?.trim() ?: return
                if (mPswConfirm.isBlank()) {
                    showMessage("密码不能为空")
                    return
                } else if (mPswConfirm.length < 6 || mPswConfirm.length > 16) {
                    showMessage("密码长度为[6-16]")
                    return
                }
                if (mPsw.toString() != mPswConfirm.toString()) {
                    showMessage("两次输入密码不一致")
                    return
                }
                if (forgetPwd)
                    mPresenter?.resetPwd(mobile, mPsw.toString(), code)
                else
                    mPresenter?.register(mobile, code, mPsw.toString())
            }
        }
    }

    /**
     * The countdown starts only after the server accepted the request, so a failed send leaves
     * the button usable. The first code sent moves the indicator to 验证身份.
     */
    override fun sendSmsSuccess(msg: String?) {
        findViewById<CountdownView>(R.id.countdown).startCount()
        val status = findViewById<TextStatusView>(R.id.tv_status)
        if (status.currentStep == 0) status.next()
    }

    override fun checkSmsSuccess(msg: String?) {
        findViewById<View>(R.id.register_2).visibility = View.GONE
        findViewById<View>(R.id.register_3).visibility = View.VISIBLE
        findViewById<LawyerCheckView>(R.id.btn_common).text = if (forgetPwd) "确认提交" else "注册"
        findViewById<TextStatusView>(R.id.tv_status).next()
        // Moves the flow to step 1, where the button submits the password.
        currentPosition++
    }

    /**
     * Back to the login page below, where the user logs in with the new account.
     */
    override fun registerSuccess(msg: String?) {
        showMessage("注册成功")
        finish()
    }

    override fun resetPwdSuccess(msg: String?) {
        showMessage("修改完成")
        finish()
    }
}
