/*
 * Hosts the app's four main tabs, switches them from a bottom navigation bar and event-bus events,
 * and runs an in-app upgrade flow. On start it asks the presenter for the latest version once, and
 * onVersionLoad may then show an upgrade dialog. Confirming that dialog starts a download through
 * the presenter, which reports back through onProgress, downloadFinish or onDownloadError. A
 * finished file goes to checkInstall, which on API 26+ may first send the user to the
 * unknown-sources settings screen and retries when they return. The event-bus registration in
 * initData is paired with the unregister in onDestroy.
 */
package cn.talravo.lawyer.mvp.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import cn.talravo.base.BaseDialog
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.mlog
import cn.talravo.common.event.PageEvent
import cn.talravo.common.event.RefreshEvent
import cn.talravo.common.event.UnreadEvent
import cn.talravo.common.net.bean.VersionBean
import cn.talravo.common.widget.DownloadProgressDialog
import cn.talravo.common.widget.UpgradeDialog
import cn.talravo.lawyer.R
import cn.talravo.lawyer.di.component.DaggerMainComponent
import cn.talravo.lawyer.di.module.MainModule
import cn.talravo.lawyer.mvp.contract.MainContract
import cn.talravo.lawyer.mvp.presenter.MainPresenter
import cn.talravo.module_home.mvp.ui.fragment.HomeFragment
import cn.talravo.module_message.mvp.ui.fragment.MessageHomeFragment
import cn.talravo.module_mine.mvp.ui.fragment.MineHomeFragment
import cn.talravo.module_order.mvp.ui.fragment.OrderHomeFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.EventBusManager
import com.tamsiree.rxkit.RxAppTool
import com.tamsiree.rxkit.RxDeviceTool
import com.umeng.message.PushAgent
import java.io.File
import kotlinx.android.synthetic.main.activity_main.*
import me.yokeyword.fragmentation.ISupportFragment
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import zlc.season.rxdownload4.Progress

class MainActivity : BaseSupportActivity<MainPresenter>(), MainContract.View {

    /**
     * Created together with mDownloadProgressBuilder on the first progress callback and cleared
     * together when the download ends or fails, so a null builder means no progress dialog is
     * showing.
     */
    var mProgressDialog: BaseDialog? = null
    var upgradeDialog: BaseDialog? = null
    var mDownloadProgressBuilder: DownloadProgressDialog.Builder? = null
    /**
     * Assigned in downloadFinish just before checkInstall, and read when installing.
     */
    lateinit var downloadFile: File
    /**
     * Assigned in onVersionLoad; checkInstall reads its isEnforce flag, so a version load must
     * come first.
     */
    lateinit var upgradeBean: VersionBean
    /**
     * Saved and restored with instance state, so a recreated activity does not check again.
     */
    var isVersionChecked = false
    /**
     * Starts at 0, so the first back press always falls in the prompt branch.
     */
    var mPressedTime: Long = 0
    /**
     * Each tab fragment is built on first access; loadMultipleRootFragment touches all four, so
     * all of them exist after initData.
     */
    val homeFragment by lazy {
        HomeFragment.newInstance()
    }

    val messageFragment by lazy {
        MessageHomeFragment.newInstance()
    }

    val orderFragment by lazy {
        OrderHomeFragment.newInstance()
    }

    val mineFragment by lazy {
        MineHomeFragment.newInstance()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .mainModule(MainModule(this))
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventBusManager.getInstance().register(this)
        initNav()
        // Index 0 shows the home fragment first and adds the other three hidden.
        loadMultipleRootFragment(R.id.container, 0, homeFragment, messageFragment, orderFragment, mineFragment)
        // Inside apply, this is the push registration id, which is logged and sent to the
        // presenter on every initData.
        PushAgent.getInstance(application).registrationId.apply {
            mlog("update token : $this")
            mPresenter?.updateUMengToken(this)
        }
    }

    private fun initNav(){
        // A null tint list keeps the icons' own colours instead of tinting them.
        bottom_navigation.itemIconTintList = null
        bottom_navigation.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.home_home -> {
                    showHideFragment(homeFragment)
                }
                R.id.home_message -> {
                    showHideFragment(messageFragment)
                }
                R.id.home_order -> {
                    showHideFragment(orderFragment)
                }
                R.id.home_mine -> {
                    showHideFragment(mineFragment)
                }
            }
            // Returning true marks the tapped item as selected.
            true
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            // Only intents whose extras carry an "order" key switch tabs; setting selectedItemId
            // fires the listener from initNav, which shows orderFragment, then a RefreshEvent is
            // posted.
            if (extras?.keySet()?.contains("order") == true) {
                bottom_navigation.selectedItemId = bottom_navigation.menu.getItem(2).itemId
                EventBusManager.getInstance().post(RefreshEvent())
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun changePage(event: PageEvent){
        // event.page is a menu position, for example 2 selects the third item, and selection still
        // goes through the navigation listener.
        bottom_navigation.selectedItemId = bottom_navigation.menu.getItem(event.page).itemId
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onUnreadEvent(event: UnreadEvent) {
        // Menu position 1 is the message tab; a count of 3 shows a badge reading 3, while 0 or
        // less hides it.
        val messageItem = bottom_navigation.getOrCreateBadge(bottom_navigation.menu.getItem(1).itemId)
        messageItem?.apply {
            backgroundColor = resources.getColor(R.color.read_bg)
            isVisible = event.unreadCount>0
            number = event.unreadCount
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the screen becomes visible, so the check repeats until
        // onVersionLoad has set the flag.
        if (!isVersionChecked) {
            mPresenter?.checkVersion()
        }
    }

    override fun onVersionLoad(versionBean: VersionBean) {
        isVersionChecked = true
        upgradeBean = versionBean
        // An upgrade is offered only when the installed version number is lower, for example
        // installed 12 and server 13; equal numbers show nothing.
        if (RxDeviceTool.getAppVersionNo(mContext) < versionBean.version) {
            showUpgradeDialog(versionBean)
        }
    }

    override fun downloadFinish(file: File) {
        // Dismissal and clearing run through the dialog's post; clearing both references makes the
        // next download build a fresh dialog.
        mProgressDialog?.post {
            mProgressDialog?.dismiss()
            mDownloadProgressBuilder = null
            mProgressDialog = null
        }
        downloadFile = file
        checkInstall()
    }

    /**
     * 检测安装
     */
    fun checkInstall() {
        // From API 26 installing packages needs a per-app permission, so it is checked first;
        // older versions install directly.
        if (Build.VERSION.SDK_INT >= 26) {
            if (!packageManager.canRequestPackageInstalls()) {
                val alertDialogBuilder = AlertDialog.Builder(mContext)
                alertDialogBuilder.setTitle("请打开权限")
                alertDialogBuilder.setMessage("请前往设置开启应用所需权限")
                alertDialogBuilder.setCancelable(false)
                // For an enforced update the negative button reads exit and closes every activity;
                // otherwise it only dismisses the dialog.
                alertDialogBuilder.setNegativeButton(if (upgradeBean.isEnforce) "退出" else "取消") { dialog, _ ->
                    if (upgradeBean.isEnforce) { //强制更新
                        AppManager.getAppManager().killAll()
                    }
                    dialog.dismiss()
                }

                alertDialogBuilder.setPositiveButton("确定") { dialog, _ ->
                    val packageUri = Uri.parse("package:$packageName")
                    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri)
                    // Request code 996 is matched in onActivityResult, which calls checkInstall
                    // again, so the prompt returns until permission is granted or the user
                    // cancels.
                    startActivityForResult(intent, 996)
                    dialog.dismiss()
                }
                alertDialogBuilder.show()
            } else {
                performInstallApp()
            }
        } else {
            performInstallApp()
        }
    }

    fun performInstallApp() {
        RxAppTool.installApp(mContext, downloadFile)
    }

    override fun onProgress(progress: Progress) {
        if (mDownloadProgressBuilder == null) {
            // The first progress callback builds and shows the dialog; later callbacks only update
            // it, for example a percent of 42.7 sets the bar to 42.
            mDownloadProgressBuilder = DownloadProgressDialog.Builder(mContext as FragmentActivity?)
            mProgressDialog = mDownloadProgressBuilder?.show()
        }
        mDownloadProgressBuilder?.apply {
            setProgress(progress.percent().toInt())
            setProgressText(progress.percentStr())
        }
    }

    override fun onDownloadError() {
        mProgressDialog?.post {
            mProgressDialog?.dismiss()
            mDownloadProgressBuilder = null
            mProgressDialog = null
        }
        // Shows the download failure message after queueing the dialog's removal.
        showMessage("下载失败")
    }

    /**
     * 展示升级弹框
     */
    fun showUpgradeDialog(versionBean: VersionBean) {
        // run returns what show() returns, and that is stored as upgradeDialog.
        upgradeDialog = UpgradeDialog.Builder(this).run {
            setTitle(versionBean.title)
            setDesc(versionBean.explain)
            setForce(versionBean.isEnforce)
            val cancelTextRes = if (versionBean.isEnforce) R.string.common_upgrade_exit else R.string.common_upgrade_cancel
            setCancelText(cancelTextRes)
            setListener(object : UpgradeDialog.OnListener {
                override fun onUpdate(dialog: BaseDialog) {
                    // Progress for this download arrives through onProgress, and the end through
                    // downloadFinish or onDownloadError.
                    mPresenter?.startDownload(versionBean.downloadUrl)
                }

                override fun onCancel(dialog: BaseDialog) {
                    // Cancelling an enforced update closes every activity; a normal cancel only
                    // closes the dialog.
                    if (versionBean.isEnforce) { //强制更新
                        AppManager.getAppManager().killAll()
                    }
                }
            })
            show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 996) {
            checkInstall()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the flag written in onSaveInstanceState, so onStart skips the version check
        // after recreation.
        isVersionChecked = savedInstanceState.getBoolean(KEY_CHECKED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_CHECKED, isVersionChecked)
        super.onSaveInstanceState(outState)
    }

    /**
     * Exit needs two presses within 2000 ms: a press 1500 ms after the prompt exits, 2500 ms shows
     * the prompt again, and exactly 2000 still exits.
     */
    override fun onBackPressed() {
        val nowTime = System.currentTimeMillis() //当前时间
        val offset = nowTime - mPressedTime //时间差
        if (offset > 2000) { //如果大于2000毫秒
            showMessage("再按一次退出")
            mPressedTime = nowTime //更新点击时间
        } else { //两次点击小于2000毫秒
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initData so this activity stops receiving page and unread
        // events.
        EventBusManager.getInstance().unregister(this)
    }

    companion object {
        /**
         * Bundle key for isVersionChecked.
         */
        const val KEY_CHECKED = "is_version_checked"
    }
}
