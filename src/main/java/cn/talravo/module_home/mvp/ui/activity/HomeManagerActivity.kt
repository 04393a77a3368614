/*
 * Runs a lawyer's home-page management screen with a profile header, a service list and an article
 * list. initData registers with the event bus, sets up the toolbar, asks the presenter for lawyer
 * data and binds the lists. The View callbacks onLawyerDataGet, initService and initArticle then
 * fill the views. serviceData and articleData are the lists the adapters are built over, and each
 * update clears and refills them. Home or article update events request the data again, and
 * onDestroy unregisters from the bus.
 */
package cn.talravo.module_home.mvp.ui.activity

import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.circleImage
import cn.talravo.common.event.UpdateArticleEvent
import cn.talravo.common.event.UpdateHomeEvent
import cn.talravo.common.net.bean.LawyerArticleBean
import cn.talravo.common.net.bean.LawyerServiceBean
import cn.talravo.common.net.bean.LawyerDetailBean
import cn.talravo.module_home.R
import cn.talravo.module_home.di.component.DaggerHomeManagerComponent
import cn.talravo.module_home.di.module.HomeManagerModule
import cn.talravo.module_home.mvp.contract.HomeManagerContract
import cn.talravo.module_home.mvp.presenter.HomeManagerPresenter
import cn.talravo.module_home.mvp.ui.adapter.LawyerArticleAdapter
import cn.talravo.module_home.mvp.ui.adapter.LawyerCommentAdapter
import cn.talravo.module_home.mvp.ui.adapter.ServiceAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.visible

import kotlinx.android.synthetic.main.activity_home_manager.*

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class HomeManagerActivity : BaseSupportActivity<HomeManagerPresenter>(), HomeManagerContract.View {

    /**
     * The adapter is built over this same list, and initService refills it in place rather than
     * replacing it.
     */
    val serviceData = arrayListOf<LawyerServiceBean>()
    private val serviceAdapter: ServiceAdapter by lazy { ServiceAdapter(serviceData) }

    val articleData = arrayListOf<LawyerArticleBean>()
    /**
     * Lazy, so the adapter is created on first use, which is when initArticlesAdapter attaches it.
     */
    private val articleAdapter: LawyerArticleAdapter by lazy { LawyerArticleAdapter(articleData) }
    private val commentAdapter: LawyerCommentAdapter by lazy { LawyerCommentAdapter(articleData) }


    /**
     * Builds the Dagger component from the app-wide component and a module holding this view, then
     * injects into this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerHomeManagerComponent
            .builder()
            .appComponent(appComponent)
            .homeManagerModule(HomeManagerModule(this))
            .build()
            .inject(this)
    }

    /**
     * Returns the layout resource id used for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_home_manager
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registering first lets update events posted during loading reach onUpdate; onDestroy
        // undoes this.
        EventBusManager.getInstance().register(this)
        initHead()
        getLawyerData()
        initServiceAdapter()
        initArticlesAdapter()
        initCommentAdapter()
        // The "more" text opens the article management route through ARouter.
        tv_article_more.click {
            ARouter.getInstance().build("/my/article_manage").navigation()
        }
    }

    private fun initHead() {
        setTitle("主页管理")
        // Reuses the toolbar's sub text view as a visible edit button that opens the profile
        // management route.
        findViewById<AppCompatTextView>(R.id.public_toolbar_sub).apply {
            text = "编辑"
            setTextColor(ContextCompat.getColor(context, R.color.app_font_black))
            visible()
            click {
                ARouter.getInstance().build("/home/profile_manage").navigation()
            }
        }
    }

    private fun initServiceAdapter() {
        rv_service_project.layoutManager = LinearLayoutManager(mContext)
        rv_service_project.adapter = serviceAdapter
        // With nested scrolling off and focus disabled, the list scrolls with its parent and does
        // not take focus.
        rv_service_project.isNestedScrollingEnabled = false
        rv_service_project.isFocusable = false
    }

    private fun initArticlesAdapter() {
        rv_latest_articles.layoutManager = LinearLayoutManager(mContext)
        rv_latest_articles.adapter = articleAdapter
        rv_latest_articles.isNestedScrollingEnabled = false
        rv_latest_articles.isFocusable = false
    }

    private fun initCommentAdapter() {
        rv_latest_articles.layoutManager = LinearLayoutManager(mContext)
        rv_latest_articles.adapter = articleAdapter
        rv_latest_articles.isNestedScrollingEnabled = false
        rv_latest_articles.isFocusable = false
    }

    //更新律师数据
    private fun getLawyerData() {
        // mPresenter is nullable, so the request is skipped without error when it is null.
        mPresenter?.getLawyerData()
    }

    override fun onLawyerDataGet(lawyerInfo: LawyerDetailBean) {
        val lawyerBean = lawyerInfo.lawyer
        iv_recommended_avatar.circleImage("http://app.example/${lawyerInfo.avatar}")
        tv_name.text = lawyerInfo.nickname
        // The text shows practice years, then city and county joined with no space, then the
        // office; for example, 5, "A", "B", "C" gives "…5… | AB C".
        tv_time.text =
            "执业${lawyerBean.lawyerOld}年  |  ${lawyerBean.cityText}${lawyerBean.countryText} ${lawyerBean.lawyerOffice}"
        // Only isRecommend == 1 shows ic_online; any other value, such as 0 or 2, shows
        // ic_offline.
        if (lawyerBean.isRecommend != 1) {
            iv_recommended_approve.setImageResource(R.mipmap.ic_offline)
        } else {
            iv_recommended_approve.setImageResource(R.mipmap.ic_online)
        }
        val typeList = lawyerBean.categoryList
        // A null categoryList leaves lw_type unchanged, while an empty list sets it to no items.
        typeList?.let {
            val list = arrayListOf<String>()
            typeList.forEach {
                list.add(it.name)
            }
            lw_type.setData(list)
        }

        //律师信息
        tv_simple_desc.text = lawyerBean.introduce
        tv_praise.text = lawyerBean.score
        // The count is converted to a string because setting an Int on a TextView would be read as
        // a resource id.
        tv_consulting_count.text = lawyerBean.legalServiceNum.toString()
        // The empty view is set only after lawyer data arrives, so the article list shows it only
        // from then on.
        articleAdapter.setEmptyView(R.layout.empty_data)
    }

    //更新律师服务数据
    override fun initService(serviceList: List<LawyerServiceBean>) {
        // Clearing and then adding keeps serviceData as the same instance, and that instance is
        // passed to setList.
        serviceData.clear()
        serviceData.addAll(serviceList)
        serviceAdapter.setList(serviceData)
    }

    //更新文章数据
    override fun initArticle(articleList: List<LawyerArticleBean>) {
        articleData.clear()
        articleData.addAll(articleList)
        articleAdapter.setList(articleData)
    }

    /**
     * 更新界面
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onUpdate(event: UpdateHomeEvent) {
        // Both update events only re-request lawyer data; any service or article refresh comes
        // from that request.
        getLawyerData()
    }

    /**
     * 更新文章界面
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onUpdate(event: UpdateArticleEvent) {
        getLawyerData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops events from reaching this activity once it is destroyed.
        EventBusManager.getInstance().unregister(this)
    }
}
