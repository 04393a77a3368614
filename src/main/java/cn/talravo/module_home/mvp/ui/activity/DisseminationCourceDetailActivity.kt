/*
 * Shows one legal-education course with a video player, a header of course facts, and a paged list
 * of reviews with a comment box. ARouter fills courseBean from the intent. The presenter then
 * reads the id through getCourseId and calls back onCourseDetailGet, onCommentGet, onCommentMore
 * and onCommentAdded. Course details set up the player and comment input. The comment list is
 * rebuilt on each result and pushed to the adapter by diff. allLoad and the presenter's
 * isLoadingMore gate further page requests made while scrolling.
 */
package cn.talravo.module_home.mvp.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.common.app.circleImage
import cn.talravo.common.app.hideSoftInput
import cn.talravo.common.app.image
import cn.talravo.common.app.mlog
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.constant.AppConstant
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.CourseBean
import cn.talravo.common.net.bean.CourseReviewsBean
import cn.talravo.common.user.UserManager
import cn.talravo.module_home.R
import cn.talravo.module_home.di.component.DaggerDisseminationCourceDetailComponent
import cn.talravo.module_home.di.module.DisseminationCourceDetailModule
import cn.talravo.module_home.mvp.contract.DisseminationCourceDetailContract
import cn.talravo.module_home.mvp.presenter.DisseminationCourceDetailPresenter
import cn.talravo.module_home.mvp.ui.adapter.DisseminationCourseReviewsAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.lxj.androidktx.core.click
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.tamsiree.rxkit.RxKeyboardTool

import kotlinx.android.synthetic.main.activity_dissemination_cource_detail.*

class DisseminationCourceDetailActivity : BaseSupportActivity<DisseminationCourceDetailPresenter>(),
    DisseminationCourceDetailContract.View {

    // Injected from the "cource" intent extra
    @JvmField
    var courseBean: CourseBean? = null

    // Set only by onCourseDetailGet; stays null until the presenter returns details.
    var mCourseDetail: CourseBean? = null

    var lastReviewData: BaseListBean<CourseReviewsBean>? = null

    // Holds comments in display order; the adapter's header sits one slot before it.
    var commentList: MutableList<CourseReviewsBean> = mutableListOf()

    // True once loaded comments reach totalCount; stops scroll paging.
    var allLoad = false

    // Inflated without a parent and added to the adapter at most once, by handleFooterView.
    val mFooterView by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.home_no_more_data, null, false)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDisseminationCourceDetailComponent
            .builder()
            .appComponent(appComponent)
            .disseminationCourceDetailModule(DisseminationCourceDetailModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_dissemination_cource_detail

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before courseBean is read below; it fills the field from the intent extra.
        ARouter.getInstance().inject(this)
        setTitle("普法课程")
        initRV()
        if (courseBean != null) {
            // Details are requested only with a course; comments are requested either way.
            mPresenter?.getCourseDetail()
        }
        getComments()
    }

    private fun initRV() {
        rv_item.layoutManager = LinearLayoutManager(mContext)
        rv_item.adapter = adapter
        rv_item.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Returns early when every comment is loaded or a page is in flight, so one scroll
                // cannot start a second request.
                if (allLoad || mPresenter!!.isLoadingMore) return
                recyclerView.layoutManager?.let {
                    val childAt = it.getChildAt(0) ?: return
                    // The holder of the first visible child gives its adapter position, header
                    // included.
                    val holder = recyclerView.getChildViewHolder(childAt)
                    // Last comment reached (the header takes one slot): request the next page of 10
                    if (holder.adapterPosition + it.childCount == commentList.size + 1) {
                        // The page number comes from integer division: with PAGE_COUNT 10, 20 or
                        // 25 loaded comments both ask for page 3.
                        mPresenter?.loadMore(courseBean!!.id, commentList.size / AppConstant.PAGE_COUNT + 1)
                    }
                }
            }
        })
    }

    override fun onCourseDetailGet(courseBean: CourseBean) {
        mCourseDetail = courseBean
        // The player and comment input need the course id and media, so they are wired only here.
        initPlayer()
    }

    override fun getComment(): String {
        return et_input.text.toString()
    }

    override fun onCommentAdded() {
        getComments()
    }

    override fun onCommentGet(listBean: BaseListBean<CourseReviewsBean>) {
        // Set on the first result so the empty layout does not show before comments arrive.
        adapter.setEmptyView(R.layout.empty_data)
        lastReviewData = listBean
        // Replaces the list wholesale; this runs for the first load and after a comment is added.
        commentList = mutableListOf()
        commentList.addAll(listBean.list)
        if (commentList.size >= listBean.totalCount) {
            allLoad = true
        }
        adapter.setDiffNewData(commentList)
        handleFooterView(listBean)
    }

    override fun onCommentMore(listBean: BaseListBean<CourseReviewsBean>) {
        lastReviewData = listBean
        // Builds a fresh list so the one given earlier to setDiffNewData is not mutated in place.
        commentList = ArrayList<CourseReviewsBean>().apply { addAll(commentList) }
        commentList.addAll(listBean.list)
        adapter.setDiffNewData(commentList)
        handleFooterView(listBean)
    }

    // Recomputes allLoad from totalCount. The footer count checks keep the no-more-data footer
    // from being added twice or removed when absent.
    fun handleFooterView(listBean: BaseListBean<CourseReviewsBean>) {
        allLoad = commentList.size >= listBean.totalCount
        mlog(this, allLoad.toString())
        if (allLoad) {
            if (adapter.footerLayoutCount == 0) {
                adapter.addFooterView(mFooterView)
            }
        } else if (adapter.footerLayoutCount == 1) {
            adapter.removeFooterView(mFooterView)
        }
    }

    private fun getComments() {
        mPresenter?.getComments()
    }

    private fun initPlayer() {
        mCourseDetail?.let { data ->
            iv_input_avatar.circleImage("http://media.example/" + UserManager.user.avatar)
            headerView.findViewById<TextView>(R.id.tv_course_title).text = data.name
            headerView.findViewById<TextView>(R.id.tv_course_time).text = data.startTimeText
            headerView.findViewById<TextView>(R.id.tv_course_desc).text = data.desc
            video_player.setUp(data.videoUrl, true, data.name)

            //增加封面
            val imageView = AppCompatImageView(mContext)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.image("http://media.example/" + data.image)
            // A cropped image view becomes the cover shown before playback.
            video_player.thumbImageView = imageView

            btn_input_submit.click {
                mPresenter?.addComment(data.id)
                et_input.clearFocus()
                et_input.setText("")
            }
            et_input.setOnEditorActionListener { _, _, event ->
                if (event == null) return@setOnEditorActionListener false
                if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    mPresenter?.addComment(data.id)
                    et_input.setText("")
                    hideSoftInput()
                }
                // Consumes Enter only, so other keys still reach the text field.
                event.keyCode == KeyEvent.KEYCODE_ENTER
            }
        }


        // Runs even when details are missing, so the player never shows back or fullscreen
        // buttons.
        video_player.backButton.visibility = View.GONE
        video_player.fullscreenButton.visibility = View.GONE

        et_input.clearFocus()
        RxKeyboardTool.hideSoftInput(this)
    }

    private val adapter: DisseminationCourseReviewsAdapter by lazy {
        DisseminationCourseReviewsAdapter(mutableListOf()).apply {
            addHeaderView(headerView)
            // Keeps the course header visible while the empty view is showing.
            headerWithEmptyEnable = true
            setDiffCallback(object : DiffUtil.ItemCallback<CourseReviewsBean>() {
                override fun areItemsTheSame(
                    oldItem: CourseReviewsBean,
                    newItem: CourseReviewsBean
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: CourseReviewsBean,
                    newItem: CourseReviewsBean
                ): Boolean {
                    // Rows are compared by id alone, both for identity and for contents.
                    return oldItem.id == newItem.id
                }

            })
        }
    }

    val headerView by lazy {
        // Inflated against rv_item without attaching, so the list's layout params apply.
        LayoutInflater.from(mContext).inflate(R.layout.home_item_course_header, rv_item, false)
    }

    override fun getCourseId(): Int {
        // Throws ParamNullException when no course came with the intent.
        return courseBean?.id ?: throw ParamNullException("id为空")
    }

    override fun onPause() {
        super.onPause()
        video_player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        video_player.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the players managed by GSYVideoManager when the screen is destroyed.
        GSYVideoManager.releaseAllVideos()
    }
}
