/*
 * Runs the settings screen: a six-row list whose taps are routed by row position, and the app
 * upgrade flow. The presenter's version check calls back into onVersionLoad, which compares
 * version codes and may show the upgrade dialog. Accepting it starts a download whose progress,
 * finish and error callbacks drive a progress dialog. A finished download goes through
 * checkInstall, which may send the user to the system permission page and re-run when they come
 * back. upgradeBean and downloadFile are shared lateinit state: onVersionLoad and downloadFinish
 * must set them before the install steps read them.
 */
package cn.talravo.module_mine.mvp.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.base.BaseDialog
import cn.talravo.common.adapter.SettingAdapter
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.mlog
import cn.talravo.common.app.utils.ActivityUtils
import cn.talravo.common.app.utils.DataCleanManager
import cn.talravo.common.bean.SettingDataBean
import cn.talravo.common.constant.AppConstant
import cn.talravo.common.dialog.ClearCacheDialog
import cn.talravo.common.net.bean.VersionBean
import cn.talravo.common.widget.DownloadProgressDialog
import cn.talravo.common.widget.UpgradeDialog
import cn.talravo.module_mine.R
import cn.talravo.module_mine.di.component.DaggerSettingComponent
import cn.talravo.module_mine.di.module.SettingModule
import cn.talravo.module_mine.mvp.contract.SettingContract
import cn.talravo.module_mine.mvp.presenter.SettingPresenter
import cn.talravo.module_mine.utils.showDeleteDialog

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.tamsiree.rxkit.RxAppTool
import com.tamsiree.rxkit.RxDeviceTool

import java.io.File

import zlc.season.rxdownload4.Progress

class SettingActivity : BaseSupportActivity<SettingPresenter>(), SettingContract.View{

    /**
     * Built lazily on first access in initData. The click handler switches on the adapter
     * position, so the when branches depend on the exact row order of dataList; reordering rows
     * means updating both.
     */
    private val settingAdapter: SettingAdapter by lazy  {
        SettingAdapter(dataList).apply {
            setOnItemClickListener { _, _, position ->
                mlog(this,"Item Count ${data.size} Click position ${position}")
                when(position){
                    0 -> ARouter.getInstance().build("/my/account_security").navigation()
                    1 -> mPresenter?.checkVersion()
                    // The size is recomputed and only row 2 is rebound after a successful clear;
                    // on failure the row keeps its old size text.
                    2 -> showDeleteDialog(object:ClearCacheDialog.OnListener{
                        override fun onSure(dialog: BaseDialog?) {
                            if(DataCleanManager.clearAllCache(getMContext())){
                                showMessage("清理完成")
                                // dataList is the same list handed to the adapter, so changing the
                                // element in place and then calling notifyItemChanged(2) is enough
                                // to redraw that row.
                                dataList[2].subText = DataCleanManager.getTotalCacheSize(getMContext()).toString()
                                this@apply.notifyItemChanged(2)
                            }else{
                                showMessage("未完成")
                            }
                        }

                        override fun onCancel(dialog: BaseDialog?) {
                        }

                    },getString(R.string.comfirm_delete_cache))
                    3 -> ARouter.getInstance().build("/login/privacy_scheme").withInt("scheme_type",AppConstant.Mine.PRIVACY_SCHEME).navigation()
                    4 -> ARouter.getInstance().build("/login/privacy_scheme").withInt("scheme_type",AppConstant.Mine.USER_SCHEME).navigation()
                    // Logout goes through a confirmation dialog; only onSure calls the presenter,
                    // and cancelling does nothing.
                    5 -> ClearCacheDialog.Builder(this@SettingActivity)
                        .setContent(this@SettingActivity.getString(R.string.check_logout))
                        .setClear(this@SettingActivity.getString(R.string.logout))
                        .setListener(object : ClearCacheDialog.OnListener {
                            override fun onSure(dialog: BaseDialog?) {
                                mPresenter?.exitLogin()
                            }

                            override fun onCancel(dialog: BaseDialog?) {}
                        })
                        .show()

                }
            }
        }
    }
    /**
     * Lazy, so the version name and cache size are read once, on first access; afterwards row 2's
     * size text changes only through the clear-cache branch.
     */
    internal val dataList: ArrayList<SettingDataBean> by lazy {
        arrayListOf(
            SettingDataBean(null, null, "账号安全", 1, null),
            SettingDataBean(null, null, "检查更新", 1, "当前版本" + RxAppTool.getAppVersionName(getMContext())),
            SettingDataBean(
                null,
                null,
                "清除缓存",
                1,
                DataCleanManager.getTotalCacheSize(getMContext()).toString()
            ),
            SettingDataBean(null, null, "隐私协议", 1, null),
            SettingDataBean(null, null, "用户协议", 1, null),
            SettingDataBean("退出登录", 4)
        )
    }
    /**
     * Injects the presenter, with this activity passed to SettingModule as the view; mPresenter is
     * used only after this step.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSettingComponent
            .builder().appComponent(appComponent)
            .settingModule(SettingModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitle("设置")
        findViewById<RecyclerView>(R.id.rv_item).layoutManager = LinearLayoutManager(getMContext())
        findViewById<RecyclerView>(R.id.rv_item).adapter = settingAdapter
    }

    /**
     * The builder and the dialog it shows are kept as a pair, and null means no progress dialog is
     * showing. onProgress checks the builder for null so the dialog is created only once per
     * download.
     */
    var mDownloadProgressBuilder : DownloadProgressDialog.Builder? = null
    var mProgressDialog : BaseDialog? = null

    /**
     * Set in downloadFinish just before checkInstall runs; reading it before any download finished
     * throws UninitializedPropertyAccessException.
     */
    lateinit var downloadFile : File

    /**
     * Set in onVersionLoad; checkInstall reads isEnforce from it, so the install path assumes a
     * version check has already completed.
     */
    lateinit var upgradeBean: VersionBean

    var upgradeDialog : BaseDialog? = null

    override fun onVersionLoad(versionBean: VersionBean) {
        upgradeBean = versionBean
        // For example, installed version code 12 against server version 13 shows the dialog; 13 or
        // higher shows the up-to-date message instead.
        if (RxDeviceTool.getAppVersionNo(getMContext()) < versionBean.version) {
            showUpgradeDialog(versionBean)
        } else {
            showMessage("已是最新版本")
        }
    }
    override fun downloadFinish(file: File) {
        // Dismissal and clearing of both fields happen inside the posted block; if no progress
        // dialog exists, nothing is posted. The install check below runs right away without
        // waiting for that block.
        mProgressDialog?.post {
            mProgressDialog?.dismiss()
            mDownloadProgressBuilder = null
            mProgressDialog = null
        }
        downloadFile = file
        checkInstall()
    }

    /**
     * 检查是否打开安装权限
     */
    fun checkInstall() {
        // Before Android 8.0 there is no per-app permission for installing packages, so
        // installation starts directly.
        if (Build.VERSION.SDK_INT <Build.VERSION_CODES.O){
            performInstallApp()
        } else {
            // The dialog cannot be dismissed by tapping outside it. For an enforced upgrade the
            // negative button closes every activity; otherwise it only closes the dialog. The
            // positive button opens this package's unknown-sources settings page with request code
            // 996.
            if (!packageManager.canRequestPackageInstalls()){
                AlertDialog.Builder(
                    getMContext()
                ).apply {
                    setTitle("请打开权限")
                    setMessage("请前往设置开启应用所需权限")
                    setCancelable(false)
                    setNegativeButton(if (upgradeBean.isEnforce) "退出" else "取消") { dialog, which ->
                        if (upgradeBean.isEnforce) {
                            AppManager.getAppManager().killAll()
                        }
                        dialog.dismiss()
                    }
                    setPositiveButton("确定") { dialog, which ->
                        val uri = Uri.parse("package:${packageName}")
                        startActivityForResult(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri), 996)
                        dialog.dismiss()
                    }
                }.show()
            } else {
                performInstallApp()
            }
        }
    }

    /**
     * Hands the file from downloadFile to the installer.
     */
    fun performInstallApp() {
        RxAppTool.installApp(getMContext(), downloadFile)
    }


    /**
     * The first progress event creates and shows the dialog, and later events reuse it. The bar
     * gets the truncated percent (42.7 becomes 42), while the label shows percentStr.
     */
    override fun onProgress(progress: Progress) {
        if (mDownloadProgressBuilder == null) {
            mDownloadProgressBuilder = DownloadProgressDialog.Builder(getMContext() as FragmentActivity)
            mProgressDialog = mDownloadProgressBuilder?.show()
        }
        mDownloadProgressBuilder?.apply {
            setProgress(progress.percent().toInt())
            setProgressText(progress.percentStr())
        }
    }

    /**
     * Uses the same posted teardown as downloadFinish, then reports the failure; nothing retries
     * the download.
     */
    override fun onDownloadError() {
        mProgressDialog?.post {
            mProgressDialog?.dismiss()
            mDownloadProgressBuilder = null
            mProgressDialog = null
        }
        showMessage("下载失败")
    }

    /**
     * 显示新版本对话框
     */
    fun showUpgradeDialog(versionBean: VersionBean) {
        // The force flag and cancel text follow isEnforce. onUpdate hands downloadUrl to the
        // presenter, whose results return through onProgress, downloadFinish or onDownloadError.
        // Cancelling an enforced upgrade closes all activities.
        upgradeDialog = UpgradeDialog.Builder(this)
            .setTitle(versionBean.title)
            .setDesc(versionBean.explain)
            .setForce(versionBean.isEnforce)
            .setCancelText(if (versionBean.isEnforce) R.string.common_upgrade_exit else R.string.common_upgrade_cancel)
            .setListener(object : UpgradeDialog.OnListener {
                override fun onUpdate(dialog: BaseDialog?) {
                    mPresenter?.startDownload(versionBean.downloadUrl)
                }

                override fun onCancel(dialog: BaseDialog?) {
                    if (versionBean.isEnforce) {
                        AppManager.getAppManager().killAll()
                    }
                }

            })
            .show()

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 996 matches the request code used in checkInstall. resultCode is ignored, so a granted
        // permission leads to installation and a still-missing one brings the dialog back.
        if (requestCode == 996) {
            // 从安装权限设置页返回后重新检查
            checkInstall()
        }
    }
}
