/*
 * Shows a paged list of law-dissemination courses and opens the course detail route when one is
 * tapped. The presenter hands results back through onCourseLoad for the first page and
 * onMoreCourseLoad for later pages. Both rebuild courseList, send it to the adapter as a diff,
 * then update the end-of-list footer and whether load-more stays enabled. Pull-to-refresh reloads
 * the first page, and load-more works out the next page number from how many items are held. An
 * empty first page hides the list and asks the presenter for HTML to show in the web view instead.
 */
package cn.talravo.module_home.mvp.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.mlog
import cn.talravo.common.constant.AppConstant
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.CourseBean
import cn.talravo.common.net.bean.CourseEmptyBean
import cn.talravo.module_home.R
import cn.talravo.module_home.di.component.DaggerLawDisseminationComponent
import cn.talravo.module_home.di.module.LawDisseminationModule
import cn.talravo.module_home.mvp.contract.LawDisseminationContract
import cn.talravo.module_home.mvp.presenter.LawDisseminationPresenter
import cn.talravo.module_home.mvp.ui.adapter.LawDisseminationAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent

import kotlinx.android.synthetic.main.activity_law_dissemination.*

class LawDisseminationActivity: BaseSupportActivity<LawDisseminationPresenter>(), LawDisseminationContract.View {
	var allLoad = false
	var lastCouseData: BaseListBean<CourseBean>? = null
	var courseList: MutableList<CourseBean> = mutableListOf()
	val mFooterView: View by lazy {
		LayoutInflater.from(mContext).inflate(R.layout.home_no_more_data, null, false)
	}
	private val adapter by lazy {
		LawDisseminationAdapter(mutableListOf()).apply {
			setOnItemClickListener { _, _, position ->
				this.getItem(position)?.let {
					ARouter.getInstance().build("/home/course_detail")
						.withSerializable("cource", it)
						.navigation()
				}
			}
			// Rows match by id and count as unchanged when the beans are equal, so setDiffNewData
			// rebinds only rows whose data changed.
			setDiffCallback(object : DiffUtil.ItemCallback<CourseBean>() {
				override fun areItemsTheSame(oldItem: CourseBean, newItem: CourseBean): Boolean {
					return oldItem.id == newItem.id
				}

				override fun areContentsTheSame(
					oldItem: CourseBean,
					newItem: CourseBean
				): Boolean {
					return oldItem == newItem
				}

			})
		}
	}

	override fun setupActivityComponent(appComponent: AppComponent) {
		DaggerLawDisseminationComponent.builder()
			.appComponent(appComponent)
			.lawDisseminationModule(LawDisseminationModule(this))
			.build()
			.inject(this)
	}

	override fun initView(savedInstanceState: Bundle?): Int {
		return R.layout.activity_law_dissemination
	}

	override fun initData(savedInstanceState: Bundle?) {
		setTitle("普法课程")
		initRV()
		initSmartLayout()
		// Load-more stays off until the first page arrives and handleLoadMore decides.
		smart_layout.setEnableLoadMore(false)
		mPresenter?.loadCourseData()
	}

	private fun initRV() {
		rv_item.apply {
			layoutManager = LinearLayoutManager(mContext)
			adapter = this@LawDisseminationActivity.adapter
		}
	}

	fun initSmartLayout() {
		smart_layout.apply {
			setOnRefreshListener {
				mPresenter?.loadCourseData()
			}
			setOnLoadMoreListener {
//				每页10条,根据当前数量计算得到当前页码,进行加载下一页
				val currentPage = courseList.size / AppConstant.PAGE_COUNT + if (courseList.size % AppConstant.PAGE_COUNT != 0) 1 else 0
				// The page count rounds up: with PAGE_COUNT 10 and 23 items, currentPage is 3, so
				// page 4 is requested.
				mPresenter?.loadMoreCourse(currentPage + 1)
			}
		}
	}

	override fun onCourseLoad(data: BaseListBean<CourseBean>) {
		// Ends the refresh indicator only when this load came from a pull-to-refresh.
		if (smart_layout.isRefreshing) {
			smart_layout.finishRefresh()
		}
		lastCouseData = data
		// Replaces the list rather than appending to it, so a refresh drops every earlier page.
		courseList = mutableListOf<CourseBean>().apply {
			addAll(data.list)
		}
		adapter.setDiffNewData(courseList)
		if (data.list.isEmpty()) {
			rv_item.visibility = View.INVISIBLE
//			加载空内容
			mPresenter?.loadCourseEmptyData()
		} else {
			rv_item.visibility = View.VISIBLE
			webview_article.visibility = View.GONE
			handleFooterView(data)
			handleLoadMore()
		}
	}

	override fun onMoreCourseLoad(data: BaseListBean<CourseBean>) {
		smart_layout.finishLoadMore()
		lastCouseData = data
		courseList = mutableListOf<CourseBean>().apply {
			// The assignment happens after the apply block, so courseList here is still the old
			// list: earlier pages come first, then the new page.
			addAll(courseList)
			addAll(data.list)
		}
		adapter.setDiffNewData(courseList)
		handleFooterView(data)
		handleLoadMore()
	}

	override fun onCourseEmptyDataLoad(emptyBean: CourseEmptyBean) {
		webview_article.visibility = View.VISIBLE
		// Renders the empty-state HTML with a fixed base URL, so relative links in the content
		// resolve against it.
		webview_article.loadDataWithBaseURL(
			"http://app.example/", emptyBean.content,
			"text/html", "UTF-8", ""
		)
	}

	fun handleFooterView(listBean: BaseListBean<CourseBean>){
//		适当的加载底部
		allLoad = courseList.size >= listBean.totalCount
		mlog(this, allLoad.toString())
		if (allLoad) {
			//防止添加多次
			if (adapter.footerLayoutCount == 0) {
				adapter.addFooterView(mFooterView)
			}
		} else {
			//防止重复移除
			if (adapter.footerLayoutCount == 1) {
				adapter.removeFooterView(mFooterView)
			}
		}
	}

	fun handleLoadMore(){
		val currentPage = courseList.size / AppConstant.PAGE_COUNT + if (courseList.size % AppConstant.PAGE_COUNT != 0) 1 else 0
		// Load-more stays on while no data has arrived or the rounded-up page count differs from
		// totalPage; with 20 items, PAGE_COUNT 10 and totalPage 2, it turns off.
		smart_layout.setEnableLoadMore(lastCouseData == null || currentPage != lastCouseData?.totalPage)
	}
}
