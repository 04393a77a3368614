/*
 * Shows the signed-in user's avatar and nickname above a four-row menu, and sends each tap to an
 * ARouter path. Dagger injects the fragment in setupFragmentComponent, and initView inflates the
 * layout. initData uses requireView, so it needs that view to exist; it wires the list and the
 * header click, then draws the header from UserManager.user. Both the menu rows and their adapter
 * are lazy and are first built in initData. The click handler maps an adapter position to a route
 * by index, so the row order and the `when` branches must change together.
 */
package cn.talravo.module_mine.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.common.adapter.SettingAdapter
import cn.talravo.common.app.base.BaseSupportFragment
import cn.talravo.common.app.circleImage
import cn.talravo.common.bean.SettingDataBean
import cn.talravo.common.net.api.Api
import cn.talravo.common.user.UserManager
import cn.talravo.module_mine.R
import cn.talravo.module_mine.di.component.DaggerMineHomeComponent
import cn.talravo.module_mine.di.module.MineHomeModule
import cn.talravo.module_mine.mvp.contract.MineHomeContract
import cn.talravo.module_mine.mvp.presenter.MineHomePresenter

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.lxj.androidktx.core.click

/**
 * 我的: the user's avatar and nickname (tap opens the profile) and the entries wallet, customer
 * service, feedback and settings. The header is redrawn whenever the tab shows again, so a profile
 * saved meanwhile appears.
 */
class MineHomeFragment : BaseSupportFragment<MineHomePresenter>(), MineHomeContract.View {

    /**
     * Row order is the order of the routes in onItemClick below.
     */
    private val dataList: ArrayList<SettingDataBean> by lazy {
        arrayListOf(
            SettingDataBean(R.drawable.mine_ic_wallet, null, "我的钱包", 0, null),
            SettingDataBean(R.drawable.mine_ic_service, null, "客服中心", 0, null),
            SettingDataBean(R.drawable.mine_ic_feedback, null, "意见反馈", 0, null),
            SettingDataBean(R.drawable.mine_ic_setting, null, "设置", 0, null)
        )
    }

    /**
     * Built on first access in initData. Each row's click goes to the route at the same index; a
     * position outside 0..3 matches no branch and does nothing.
     */
    private val settingAdapter: SettingAdapter by lazy {
        SettingAdapter(dataList).apply {
            // position is the adapter position; with the four rows above it is 0 for the wallet
            // through 3 for settings.
            setOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> ARouter.getInstance().build("/my/wallet").navigation()
                    1 -> ARouter.getInstance().build("/my/service").navigation()
                    2 -> ARouter.getInstance().build("/my/feedback").navigation()
                    3 -> ARouter.getInstance().build("/my/settings").navigation()
                }
            }
        }
    }

    /**
     * Passes the app-wide component and a module holding this view to the Dagger builder, then
     * injects this fragment's fields.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMineHomeComponent
            .builder()
            .appComponent(appComponent)
            .mineHomeModule(MineHomeModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container, not inflate.
        return inflater.inflate(R.layout.fragment_mine_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status-bar placeholder view belongs to this layout, so the immersion bar can only be
        // set up once the view exists.
        initImmersionBar()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A vertical LinearLayoutManager shows the four menu rows as a plain list.
        requireView().findViewById<RecyclerView>(R.id.rv_item).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = settingAdapter
        }
        // The whole user header is the tap target for the profile route, not just the avatar.
        requireView().findViewById<View>(R.id.cl_user).click {
            ARouter.getInstance().build("/my/userinfo").navigation()
        }
        // The first draw of the header; later redraws come from onResume and onHiddenChanged.
        showUser()
    }

    /**
     * Reads the stored user each time, so changes saved by the profile screen are shown.
     */
    private fun showUser() {
        val user = UserManager.user
        // A null, empty or whitespace-only nickname, for example "  ", shows the placeholder
        // 未设置昵称.
        requireView().findViewById<TextView>(R.id.tv_nickname).text =
            if (user.nickname.isNullOrBlank()) "未设置昵称" else user.nickname
        val avatar = user.avatar
        // When the avatar is null or blank, nothing is loaded and the image view keeps whatever it
        // shows already.
        if (!avatar.isNullOrBlank()) {
            // A value starting with "http" is used as it is; any other value is taken as a path on
            // Api.APP_DOMAIN, so "/up/a.png" becomes APP_DOMAIN followed by "/up/a.png". The test
            // is a plain prefix match, so "https" URLs also count as absolute.
            requireView().findViewById<ImageView>(R.id.iv_avatar).circleImage(
                if (avatar.startsWith("http")) avatar else "${Api.APP_DOMAIN}$avatar"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // showUser calls requireView, which throws without a view, so the header is only redrawn
        // once the view exists.
        if (view != null) showUser()
    }

    // Tabs are switched with show/hide, which does not resume the fragment, so the header is also
    // redrawn when the tab becomes visible.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change to shown redraws; hiding the tab does nothing.
        if (!hidden && view != null) showUser()
    }

    override fun initImmersionBar() {
        if (isImmersionBarEnabled()) {
            // statusBarView takes status_view from this layout as the area the status bar covers.
            ImmersionBar.with(this).statusBarView(requireView().findViewById<View>(R.id.status_view))
                .init()
        }
    }

    override fun setData(data: Any?) {

    }

    companion object {
        fun newInstance(): MineHomeFragment {
            return MineHomeFragment()
        }
    }
}
