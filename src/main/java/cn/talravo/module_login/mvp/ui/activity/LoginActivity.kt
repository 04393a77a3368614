/*
 * Shows the login screen and lets login start only after the agreement radio is checked. The
 * agreement text gets a clickable, colored span that opens the privacy page. The social icons only
 * check whether the matching app is installed, while the register and forgot links open the
 * register route. The presenter reads credentials through accountUser and passwordUser, so input
 * is checked when the presenter reads it: empty values throw ParamNullException.
 */
package cn.talravo.module_login.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.user.UserManager
import cn.talravo.module_login.R
import cn.talravo.module_login.di.component.DaggerLoginComponent
import cn.talravo.module_login.di.module.LoginModule
import cn.talravo.module_login.mvp.contract.LoginContract
import cn.talravo.module_login.mvp.presenter.LoginPresenter

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.lxj.androidktx.core.click
import com.tamsiree.rxkit.RxAppTool
import com.tamsiree.rxkit.RxKeyboardTool

import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseSupportActivity<LoginPresenter>(), LoginContract.View, View.OnClickListener {

    // LoginModule(this) gives the injected LoginPresenter this activity as its view.
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).loginModule(LoginModule(this))
            .build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login
    }

    override fun initData(savedInstanceState: Bundle?) {
        iv_qq.setOnClickListener(this)
        iv_wechat.setOnClickListener(this)
        iv_weibo.setOnClickListener(this)
        tv_quick_register.setOnClickListener(this)
        tv_forget.setOnClickListener(this)

        btn_login.click {
            // mPresenter is nullable, so if it is absent, a tap with the radio checked does
            // nothing.
            if (radio.isChecked) {
                mPresenter?.login()
            } else {
                showMessage(R.string.please_agree_privacy)
            }
        }
        //协议隐私相关
        UserManager.user
        //设置颜色，隐私协议和用户协议
        val sb = SpannableStringBuilder(
            mContext.getString(R.string.agree_privacy)
        )
        // Tapping the span opens the privacy page; updateDrawState keeps the link color but
        // removes the underline.
        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/login/privacy_scheme").navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false //不显示下划线
            }
        }
        val blueSpan =
            ForegroundColorSpan(resources.getColor(R.color.common_shape_check))
        // Both spans cover characters 6 to 18 of agree_privacy, since the end index is exclusive.
        // The string must be at least 19 characters long or setSpan throws, and the indices must
        // move if the text changes.
        sb.setSpan(clickSpan, 6, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(blueSpan, 6, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_check_shceme.text = sb
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tv_check_shceme.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onClick(v: View?) {
        val vId = v?.id
        when {
            // If the app's package is installed, nothing further happens on these three icons.
            vId == iv_qq.id -> if (!RxAppTool.isInstallApp(this, "com.tencent.mobileqq")) {
                showMessage("未安装QQ")
            }
            vId == iv_wechat.id -> if (!RxAppTool.isInstallApp(this, "com.tencent.mm")) {
                showMessage("未安装微信")
            }
            vId == iv_weibo.id -> if (!RxAppTool.isInstallApp(this, "com.sina.weibo")) {
                showMessage("未安装微博")
            }
            vId == tv_quick_register.id -> ARouter.getInstance().build("/login/register")
                .navigation()
            // Forgot password reuses the register route and passes forget_or_quick_register as
            // true; quick register passes no flag.
            vId == tv_forget.id -> ARouter.getInstance().build("/login/register")
                .withBoolean("forget_or_quick_register", true)
                .navigation()
        }
    }

    // Hides the soft keyboard before reading, so it also closes when validation fails.
    override fun passwordUser(): String {
        RxKeyboardTool.hideSoftInput(getMContext() as Activity?)
        // A null view or null text becomes an empty string, which then takes the same exception
        // path as blank input.
        val password: String = et_password?.text?.toString()?.trim() ?: ""
        if (password.isEmpty()) {
            throw ParamNullException("请输入密码")
        }
        return password
    }

    override fun accountUser(): String {
        RxKeyboardTool.hideSoftInput(getMContext() as Activity?)
        // Same pattern as passwordUser: for example, an input of three spaces trims to empty and
        // throws with the account prompt.
        val account: String = (et_account?.text?.toString()?.trim() ?: "")
        if (account.isEmpty()) {
            throw ParamNullException("请输入账号")
        }
        return account
    }
}
