/*
 * Shows a home screen with a ViewPager2 of four order-status pages and a MagicIndicator tab strip
 * above it. Dagger injects the presenter, initView inflates the layout, and initData wires the
 * pager, tabs and indicator together. A tap on a title switches the pager, and each page selection
 * is passed back through FragmentContainerHelper so the line indicator moves. The status bar is
 * padded through ImmersionBar once the view exists.
 */
package cn.talravo.module_order.mvp.ui.fragment

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import cn.talravo.common.app.base.BaseSupportFragment
import cn.talravo.module_order.R
import cn.talravo.module_order.di.component.DaggerOrderHomeComponent
import cn.talravo.module_order.di.module.OrderHomeModule
import cn.talravo.module_order.mvp.contract.OrderHomeContract
import cn.talravo.module_order.mvp.presenter.OrderHomePresenter
import cn.talravo.module_order.mvp.ui.adapter.OrderAdapter

import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class OrderHomeFragment : BaseSupportFragment<OrderHomePresenter>(), OrderHomeContract.View {

    /**
     * The tab titles, whose count must match OrderAdapter's four pages so that each title index
     * maps to a page.
     */
    val dataList = arrayListOf("全部", "咨询中", "已完成", "已失效")

    /**
     * Created lazily with this fragment as host, so the pages' fragments are managed by this
     * fragment's child fragment manager.
     */
    private val adapter: OrderAdapter by lazy { OrderAdapter(this) }

    /**
     * Builds the Dagger component with OrderHomeModule bound to this view and injects the
     * presenter field.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerOrderHomeComponent
            .builder()
            .appComponent(appComponent)
            .orderHomeModule(OrderHomeModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_order_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, because initImmersionBar looks up status_view through
        // requireView.
        initImmersionBar()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initPager()
    }

    /**
     * Assumes the view is already inflated, since every lookup here goes through requireView.
     */
    private fun initPager() {
        requireView().findViewById<ViewPager2>(R.id.pager2).adapter = adapter
        val navigator = CommonNavigator(mContext)
        navigator.adapter = object : CommonNavigatorAdapter() {
            // The number of tabs comes from the titles list, not from the pager adapter.
            override fun getCount() = dataList.size

            override fun getTitleView(context: Context, index: Int) =
                ColorTransitionPagerTitleView(mContext).apply {
                    normalColor = ContextCompat.getColor(mContext, R.color.app_font_black)
                    selectedColor = ContextCompat.getColor(mContext, R.color.app_font_blue)
                    text = dataList[index]
                    textSize = 16f
                    // A fixed 80dp width keeps all four titles the same size.
                    width = ArmsUtils.dip2px(mContext, 80f)
                    // Tapping a title selects the matching page; the indicator then follows
                    // through the page callback below.
                    setOnClickListener {
                        requireView().findViewById<ViewPager2>(R.id.pager2).setCurrentItem(index)
                    }
                }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(mContext).apply {
                    // MODE_EXACTLY draws a line of fixed width (53dp) instead of matching the
                    // title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = ArmsUtils.dip2px(mContext, 53f).toFloat()
                    lineHeight = ArmsUtils.dip2px(mContext, 2f).toFloat()
                    setColors(ContextCompat.getColor(mContext, R.color.app_font_blue))
                }
            }
        }

        requireView().findViewById<MagicIndicator>(R.id.indicator).apply {
            this.navigator = navigator
        }

        // The container is read after the navigator is attached to the MagicIndicator, and a 15dp
        // transparent divider spaces the titles apart.
        navigator.titleContainer.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = object : ColorDrawable() {
                // Only the intrinsic width matters here, because the ColorDrawable has no color
                // set and draws nothing visible.
                override fun getIntrinsicWidth() = ArmsUtils.dip2px(mContext, 15f)//设置分割线大小
            }
        }
        // The helper only receives page selections, not scroll offsets, so the indicator jumps
        // with a 300ms overshoot animation rather than tracking swipes.
        val fragmentContainerHelper =
            FragmentContainerHelper(requireView().findViewById<MagicIndicator>(R.id.indicator))
        fragmentContainerHelper.interpolator = OvershootInterpolator(2.0f)
        fragmentContainerHelper.duration = 300

        requireView().findViewById<ViewPager2>(R.id.pager2).apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    fragmentContainerHelper.handlePageSelected(position)
                }
            })
        }
    }

    override fun initImmersionBar() {
        // The status_view is used as the status-bar spacer only when immersion is enabled for this
        // fragment.
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).statusBarView(requireView().findViewById<View>(R.id.status_view))
                .init()
        }
    }

    /**
     * This view takes no external data, so the contract method is left empty.
     */
    override fun setData(data: Any?) {

    }

    companion object {
        fun newInstance(): OrderHomeFragment {
            return OrderHomeFragment()
        }
    }
}
