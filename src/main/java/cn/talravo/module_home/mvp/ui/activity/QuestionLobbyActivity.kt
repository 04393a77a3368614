/*
 * Runs the question lobby screen: a ViewPager2 backed by QuestionAdapter, a MagicIndicator tab
 * strip built from dataList, and a dropdown popup that lists question categories. On start,
 * initData sets the title, wires the pager and indicator, and then asks the presenter to load the
 * categories. The presenter replies through loadServiceSuccess, which fills typeList and makes
 * tv_type open the popup. Choosing a category posts an UpdateQuestionEvent with that category's id
 * and closes the popup.
 */
package cn.talravo.module_home.mvp.ui.activity

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.mlog
import cn.talravo.common.event.UpdateQuestionEvent
import cn.talravo.common.net.bean.CategoryBean
import cn.talravo.common.widget.SimpleItemDecoration
import cn.talravo.module_home.R
import cn.talravo.module_home.di.component.DaggerQuestionLobbyComponent
import cn.talravo.module_home.di.module.QuestionLobbyModule
import cn.talravo.module_home.mvp.contract.QuestionLobbyContract
import cn.talravo.module_home.mvp.presenter.QuestionLobbyPresenter
import cn.talravo.module_home.mvp.ui.adapter.QuestionAdapter
import cn.talravo.module_home.mvp.ui.adapter.QuestionTypeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.lxj.androidktx.core.click
import com.tamsiree.rxkit.RxDeviceTool
import com.zyyoona7.popup.EasyPopup
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class QuestionLobbyActivity : BaseSupportActivity<QuestionLobbyPresenter>(), QuestionLobbyContract.View {

    /**
     * Stays null until the first showPop call builds the popup, and that popup is reused
     * afterwards; the item listener's dismiss is null-safe for this reason.
     */
    var mPopWindow: EasyPopup? = null
    private val adapter by lazy { QuestionAdapter(this) }

    /**
     * Tab titles: the navigator's count and each title's text are read from this list by index, so
     * there are three tabs.
     */
    val dataList = arrayListOf("时间", "热度", "回复数量")

    /**
     * Row positions in typeAdapter match indexes here, because setList receives this list with the
     * synthetic entry at index 0.
     */
    var typeList: MutableList<CategoryBean> = ArrayList()
    private val typeAdapter by lazy {
        QuestionTypeAdapter(ArrayList()).apply {
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    setSelectedItemPosition(position)
                    // Looks up the category at the clicked position; for example, tapping row 0
                    // posts the id "0" of the leading entry added in loadServiceSuccess.
                    EventBusManager.getInstance().post(UpdateQuestionEvent(typeList[position].id.toString()))
                    mPopWindow?.dismiss()
                }
            })
        }
    }

    /**
     * Builds the Dagger component with a module bound to this view and injects this activity,
     * which supplies mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerQuestionLobbyComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .questionLobbyModule(QuestionLobbyModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_question_lobby
    }

    override fun initData(savedInstanceState: Bundle?) {
        initToolbar()
        initPager()
        // Runs after initPager, so the views already exist when the presenter's callback arrives.
        mPresenter?.loadService()
    }

    fun initToolbar() {
        title = "问答大厅"
    }

    private fun initPager() {
        val pager = findViewById<ViewPager2>(R.id.pager2)
        pager.adapter = adapter

        val navigator = CommonNavigator(mContext)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val view = ColorTransitionPagerTitleView(mContext)
                view.normalColor = ContextCompat.getColor(mContext, R.color.app_font_black)
                view.selectedColor = ContextCompat.getColor(mContext, R.color.app_font_blue)
                view.text = dataList[index]
                view.textSize = 16f
                // Each title gets a fixed width of 90dp, whatever its text length.
                view.width = ArmsUtils.dip2px(mContext, 90f)
                // Tapping a title only moves the pager; the indicator then follows through the
                // onPageSelected callback registered below.
                view.setOnClickListener {
                    val pager = findViewById<ViewPager2>(R.id.pager2)
                    pager.currentItem = index
                }
                return view
            }

            override fun getCount(): Int {
                return dataList.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(mContext)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // dip2px returns an Int, and multiplying by 1f turns it into the Float that
                // lineWidth and lineHeight take.
                indicator.lineWidth = ArmsUtils.dip2px(mContext, 53f) * 1f
                indicator.lineHeight = ArmsUtils.dip2px(mContext, 2f) * 1f
                indicator.setColors(ContextCompat.getColor(mContext, R.color.app_font_blue))
                return indicator
            }
        }
        val indicator = findViewById<MagicIndicator>(R.id.indicator)
        indicator.navigator = navigator

        //分割线
        val titleContainer = navigator.titleContainer
        // A ColorDrawable made with no color is transparent, so only its 15dp intrinsic width
        // counts, and it acts as a spacer between titles.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return ArmsUtils.dip2px(mContext, 15f)
            }
        }

        // Animates the indicator to a selected position over 300ms with an overshoot of tension
        // 2.0.
        val helper = FragmentContainerHelper(indicator).apply {
            setInterpolator(OvershootInterpolator(2.0F))
            setDuration(300)
        }

        findViewById<ViewPager2>(R.id.pager2).apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Only page selection is forwarded, so the indicator jumps once per selection and
                // does not track drag offsets.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    helper.handlePageSelected(position)
                }
            })
        }
    }

    override fun loadServiceSuccess(domainList: List<CategoryBean>?) {
        // If domainList is null, nothing is added and the adapter receives typeList unchanged;
        // each non-null call appends a new "全部" entry plus the given categories.
        domainList?.also {
            typeList.add(CategoryBean(0, "全部", ""))
            typeList.addAll(domainList)
        }
        typeAdapter.setList(typeList)

        val view = findViewById<TextView>(R.id.tv_type)
        // The popup can only be opened once categories have arrived, because the click handler is
        // bound here.
        view.click {
            showPop()
        }
    }

    fun showPop() {
        // The first call builds the popup at full screen width with wrap-content height and binds
        // its RecyclerView to typeAdapter; later calls show the same instance, which keeps the
        // list set earlier.
        if (mPopWindow == null) {
            mPopWindow = EasyPopup.create()
                .setContentView(mContext, R.layout.home_pop_window, RxDeviceTool.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply()
            mPopWindow?.apply {
                this.findViewById<RecyclerView>(R.id.rv_pop)?.apply {
                    layoutManager = LinearLayoutManager(mContext)
                    addItemDecoration(SimpleItemDecoration(mContext))
                    adapter = typeAdapter
                }
            }
            mPopWindow?.apply {
                // Re-measures the popup's size before it is anchored below ll_navigation; the two
                // logs print the resulting height and width.
                setNeedReMeasureWH(true)
                showAsDropDown(this@QuestionLobbyActivity.findViewById<LinearLayout>(R.id.ll_navigation))
                mlog("height: ${mPopWindow?.popupWindow?.height}")
                mlog("width: ${mPopWindow?.popupWindow?.width}")
            }
        } else {
            mPopWindow?.showAsDropDown(findViewById<LinearLayout>(R.id.ll_navigation))
        }
    }

}
