/*
 * Shows the account security options as a three-row list and handles taps on each row. The adapter
 * is built lazily when initData first assigns it to the RecyclerView. The first two rows navigate
 * through ARouter paths. The third opens a confirmation dialog and calls the presenter's
 * deleteAccount only when the user confirms. When the presenter reports deleteAccountSuccess, the
 * activity sends the user to the login screen through ActivityUtils.
 */
package cn.talravo.module_mine.mvp.ui.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import cn.talravo.base.BaseDialog
import cn.talravo.common.adapter.SettingAdapter
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.utils.ActivityUtils
import cn.talravo.common.bean.SettingDataBean
import cn.talravo.common.dialog.ClearCacheDialog
import cn.talravo.module_mine.R
import cn.talravo.module_mine.di.component.DaggerAccountSecurityComponent
import cn.talravo.module_mine.di.module.AccountSecurityModule
import cn.talravo.module_mine.mvp.contract.AccountSecurityContract
import cn.talravo.module_mine.mvp.presenter.AccountSecurityPresenter

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent

import kotlinx.android.synthetic.main.activity_account_security.*

/**
 * 账号安全
 */
class AccountSecurityActivity : BaseSupportActivity<AccountSecurityPresenter>(), AccountSecurityContract.View {

    // Lazy creation means the adapter and its click listener are built on first use in initData,
    // where this already refers to a live activity for the dialog.
    private val settingAdapter by lazy {
        val adapter = SettingAdapter(arrayListOf(
                SettingDataBean(
                        title = "修改密码",
                        itemType = 1
                ),
                SettingDataBean(
                        title = "修改手机",
                        itemType = 1
                ),
                SettingDataBean(
                        title = "注销账户",
                        itemType = 1
                )
        ))

        // The when branches match list positions, so reordering or inserting rows means updating
        // these indexes too.
        adapter.setOnItemClickListener { adapter, view, position ->
            when(position){
                0 -> ARouter.getInstance().build("/login/forgot_password").navigation()
                1 -> ARouter.getInstance().build("/login/modify_phone").navigation()
                // Deleting the account needs a second confirmation; the request is sent only from
                // onSure.
                2 -> {
                    ClearCacheDialog.Builder(this).setContent(getString(R.string.check_delete_account)).setListener(object : ClearCacheDialog.OnListener{
                        override fun onSure(dialog: BaseDialog) {
                            // The safe call means a tap does nothing if the presenter was not
                            // injected.
                            mPresenter?.deleteAccount()
                        }

                        // Cancelling sends no request.
                        override fun onCancel(dialog: BaseDialog) { }
                    }).show()
                }
            }
        }

        adapter
    }

    // Builds the Dagger component with this activity as the module's view and injects the
    // presenter into it.
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAccountSecurityComponent
                .builder()
                .appComponent(appComponent)
                .accountSecurityModule(AccountSecurityModule(this))
                .build()
                .inject(this)
    }

    // Returns the layout id for the base class to inflate instead of inflating it here.
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_account_security
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitle("账号安全")
        // rv_item comes from the synthetic layout binding, so this only works after the layout
        // from initView is in place.
        rv_item.layoutManager = LinearLayoutManager(this)
        rv_item.adapter = settingAdapter
    }

    override fun deleteAccountSuccess() {
        ActivityUtils.goLoginActivity()
    }
}
