/*
 * Runs a three-step password reset from one button, with currentPosition choosing what each tap
 * does. Step 0 asks the presenter to send a "resetpwd" SMS to the mobile stored for the current
 * user. Step 1 checks a four-character code. Step 2 checks two matching passwords of 6–16
 * characters and resets the password with the mobile and saved code. The step moves forward only
 * in the presenter's success callbacks, which also swap the visible panels and move the status
 * view along. A failed request leaves the step unchanged, so the next tap retries it.
 */
package cn.talravo.module_login.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.user.UserManager
import cn.talravo.common.widget.ClearEditText
import cn.talravo.common.widget.PasswordEditText
import cn.talravo.module_login.R
import cn.talravo.module_login.di.component.DaggerModifyPwdComponent
import cn.talravo.module_login.di.module.ModifyPwdModule
import cn.talravo.module_login.mvp.contract.ModifyPwdContract
import cn.talravo.module_login.mvp.presenter.ModifyPwdPresenter
import cn.talravo.module_login.widget.TextStatusView
import com.jess.arms.di.component.AppComponent
import com.tamsiree.rxkit.RxKeyboardTool

class ModifyPwdActivity : BaseSupportActivity<ModifyPwdPresenter>(), ModifyPwdContract.View,
    View.OnClickListener {

    /**
     * Read once when the activity is created. Every step uses mobile!!, so a null number throws on
     * the first tap.
     */
    var mobile: String? = UserManager.user.mobile
    /**
     * Assigned in step 1 just before checkSms and read in step 2. Step 2 is reached only through
     * checkSmsSuccess, so it is set by then.
     */
    lateinit var code: String
    /**
     * Runs 0 → 1 → 2, advanced only by sendSmsSuccess and checkSmsSuccess.
     */
    var currentPosition = 0
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerModifyPwdComponent.builder().appComponent(appComponent)
            .modifyPwdModule(ModifyPwdModule(this))
            .build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_modify_pwd
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitle("找回密码")
        findViewById<AppCompatButton>(R.id.btn_common).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            findViewById<AppCompatButton>(R.id.btn_common).id -> {
                setWidgetVisibility(currentPosition)
            }
        }

    }

    private fun setWidgetVisibility(position: Int) {
        when (position) {
            0 -> {//获取验证码
                mPresenter?.sendSms(mobile!!, "resetpwd")
            }
            1 -> {//验证验证码
                // This local shadows the code property, which is why the assignment below goes
                // through this.code.
                val code = findViewById<ClearEditText>(R.id.et_auto_code)?.text?.trim()
                if (code != null) {
                    if (code.isBlank()) {
                        showMessage("验证码不能为空")
                        return
                    } else if (code.length != 4) {
                        showMessage("验证码格式不正确")
                        return
                    } else {
                        this.code = code.toString()
                    }
                    mPresenter?.checkSms(mobile!!, this.code, "resetpwd")
                }
            }
            2 -> {//确认重置密码
                // The keyboard is hidden before validation, so it also closes when a message is
                // shown.
                RxKeyboardTool.hideSoftInput(mContext as Activity?)
                val mPsw = findViewById<PasswordEditText>(R.id.et_psw)?.text?.trim()
                // A missing password view gives null instead of returning, and the null check
                // further down then skips the request.
                val mPswStr = if (mPsw == null) {
                    null
                } else if (mPsw.isBlank()) {
                    showMessage("密码不能为空")
                    return
                } else if (mPsw.length < 6 || mPsw.length > 16) {
                    showMessage("密码长度为[6-16]")
                    return
                } else {
                    mPsw.toString()
                }
                val mPswConfirm = findViewById<PasswordEditText>(R.id.et_psw_confirm)?.text?.trim()
                var mPswConfirmStr = if (mPswConfirm == null) {
                    null
                } else if (mPswConfirm.isBlank()) {
                    showMessage("密码不能为空")
                    return
                } else if (mPswConfirm.length < 6 || mPswConfirm.length > 16) {
                    showMessage("密码长度为[6-16]")
                    return
                } else {
                    mPswConfirm.toString()
                }
                // Both fields must have passed the checks above, and they must match exactly,
                // before resetPwd is called.
                if (mPswStr != null && mPswConfirmStr != null) {
                    if (mPswStr == mPswConfirmStr)
                        mPresenter?.resetPwd(mobile!!, mPswStr, code, "mobile")
                    else showMessage("两次输入密码不一致")
                }
            }
        }
    }

    override fun checkSmsSuccess(msg: String?) {
        // Hides the code panel and shows the password panel for step 2.
        findViewById<View>(R.id.register_2).visibility = View.GONE
        findViewById<View>(R.id.register_3).visibility = View.VISIBLE
        findViewById<AppCompatButton>(R.id.btn_common).text = "确认提交"
        findViewById<TextStatusView>(R.id.tv_status).next()
        currentPosition++
    }

    override fun sendSmsSuccess(msg: String?) {
        findViewById<View>(R.id.register_2).visibility = View.VISIBLE
        findViewById<View>(R.id.register_3).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tv_auto_code).text =
            "验证短信已发送到${mobile?.substring(0, 3)}****${mobile?.substring(7)}"
        findViewById<AppCompatButton>(R.id.btn_common).text = "提交验证码"
        findViewById<TextStatusView>(R.id.tv_status).next()
        // Moves to step 1, so the next tap checks the code instead of sending another SMS.
        currentPosition++
    }
}
