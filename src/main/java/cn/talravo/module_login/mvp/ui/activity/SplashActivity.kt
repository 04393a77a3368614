/*
 * Guards app launch. An instance that is not at the root of its task closes itself. On the first
 * launch it shows a consent dialog with a clickable privacy link, and agreeing stores the
 * first-open flag before handing over to the presenter's permission check. Later launches call
 * that check directly.
 */
package cn.talravo.module_login.mvp.ui.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import cn.talravo.base.BaseDialog
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.constant.AppConstant
import cn.talravo.common.dialog.InformationDialog
import cn.talravo.common.utils.UmengHelper
import cn.talravo.module_login.R
import cn.talravo.module_login.di.component.DaggerSplashComponent
import cn.talravo.module_login.di.module.SplashModule
import cn.talravo.module_login.mvp.contract.SplashContract
import cn.talravo.module_login.mvp.presenter.SplashPresenter

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.jess.arms.di.component.AppComponent

class SplashActivity : BaseSupportActivity<SplashPresenter>(), SplashContract.View {
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .splashModule(SplashModule(this))
                .build()
                .inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // A splash started inside an existing task finishes at once; super.onCreate is still
        // called afterwards because Android requires it even for a finishing activity.
        if (!isTaskRoot) {
            finish()
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_splash
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The flag defaults to true, so a missing key counts as a first launch; it only becomes
        // false in onSure.
        val isFirst = SPUtils.getInstance(AppConstant.SP_STATUS).getBoolean(AppConstant.KEY_FIRST_OPEN, true)
        if (isFirst) {
            showInfomationDialog()
        } else {
            mPresenter?.checkPermission()
        }
    }

    private fun showInfomationDialog() {
        // The clickable and colour spans sit on fixed character offsets, so the string resource
        // must keep the link text at those positions.
        val spannableStringBuilder = SpannableStringBuilder(mContext.getString(R.string.privacy))
        val spStart = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/login/privacy_scheme").navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Keeps the link colour but removes the default underline.
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        val schSpan = ForegroundColorSpan(resources.getColor(R.color.common_shape_check))
        // Both spans cover characters 12 to 24, since the end index 25 is exclusive;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableStringBuilder.setSpan(spStart, 12, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(schSpan, 12, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        InformationDialog.Builder(this)
                .setContent(spannableStringBuilder)
                .setListener(object : InformationDialog.OnListener {
                    override fun onCancel(dialog: BaseDialog?) {
                        // Declining closes the splash without saving the flag, so the dialog
                        // appears again on the next launch.
                        finish()
                    }

                    override fun onSure(dialog: BaseDialog?) {
                        // Umeng is initialised only after consent; the flag is then saved so later
                        // launches skip the dialog and go straight to the permission check.
                        UmengHelper.initUmeng(mContext)
                        SPUtils.getInstance(AppConstant.SP_STATUS).put(AppConstant.KEY_FIRST_OPEN, false)
                        mPresenter?.checkPermission()
                    }
                })
                .show()

    }
}
