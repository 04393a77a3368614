/*
 * Shows one consultation question with its image grid and a threaded comment list, and lets the
 * user post a comment or reply to an existing one. The question bean comes from an intent extra
 * injected in initData, and its id is passed to the presenter's getDetail; the callbacks
 * onDetailGet and onGraphicGet then fill the header, the description and the grid. The contract
 * getters supply the question id, the selected reply target's id and the trimmed input text. After
 * onCommentAdded the comment list is fetched again. Tapping a comment makes it the reply target,
 * and any scroll of the list cancels that.
 */
package cn.talravo.module_home.mvp.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.circleImage
import cn.talravo.common.app.hideSoftInput
import cn.talravo.common.app.toTime
import cn.talravo.common.bean.CommentAdapterBean
import cn.talravo.common.net.bean.CommentRefreshBean
import cn.talravo.common.net.bean.CommentResultBean
import cn.talravo.common.net.bean.ConsulationCommentBean
import cn.talravo.common.net.bean.GraphicConsultationBean
import cn.talravo.module_home.R
import cn.talravo.module_home.di.component.DaggerQuickAnswerComponent
import cn.talravo.module_home.di.module.QuickAnswerModule
import cn.talravo.module_home.mvp.contract.QuickAnswerContract
import cn.talravo.module_home.mvp.presenter.QuickAnswerPresenter
import cn.talravo.module_home.mvp.ui.adapter.CommentAdapter
import cn.talravo.module_home.mvp.ui.adapter.GraphicAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.gone

class QuickAnswerActivity : BaseSupportActivity<QuickAnswerPresenter>(), QuickAnswerContract.View {

    // Filled from the "question" extra by the ARouter syringe
    @JvmField
    var consulation: GraphicConsultationBean? = null
    /**
     * Reply target: null means a plain comment, non-null means a reply to this comment. Set by
     * tapping a row and cleared by any scroll-state change of the comment list.
     */
    var mSelectComment: ConsulationCommentBean? = null

    /**
     * Built on first access, which happens in initCommentRecycleview, so the click and diff
     * callbacks are in place before any data arrives.
     */
    private val adapter by lazy {
        val list = arrayListOf<CommentAdapterBean>()
        val commentAdapter = CommentAdapter(list)
        commentAdapter.setOnItemClickListener { baseAdapter, view, i ->
            mSelectComment = commentAdapter.getItem(i)?.commentBean
            if (mSelectComment != null) {
                // Switches the button to its reply label and focuses the input so the user can
                // type the reply right away.
                findViewById<AppCompatButton>(R.id.btn_input_submit).text = "回复TA"
                findViewById<AppCompatEditText>(R.id.et_input).requestFocus()
            }
        }
        // Rows count as the same item when their comment ids match, and as unchanged when the
        // comment beans are equal, so setDiffNewData rebinds only the rows that changed.
        commentAdapter.setDiffCallback(object : DiffUtil.ItemCallback<CommentAdapterBean>() {
            override fun areItemsTheSame(oldItem: CommentAdapterBean, newItem: CommentAdapterBean): Boolean {
                return oldItem.commentBean.id == newItem.commentBean.id
            }

            override fun areContentsTheSame(oldItem: CommentAdapterBean, newItem: CommentAdapterBean): Boolean =
                oldItem.commentBean == newItem.commentBean

        })
        commentAdapter
    }

    private val graphicAdapter by lazy {
        GraphicAdapter(arrayListOf())
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerQuickAnswerComponent
                .builder()
                .appComponent(appComponent)
                .quickAnswerModule(QuickAnswerModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_quick_answer

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before consulation is read below. Without the extra, consulation stays null and
        // no detail request is made.
        ARouter.getInstance().inject(this)
        setTitle("问答详情")
        findViewById<AppCompatImageView>(R.id.iv_input_avatar).gone()
        findViewById<AppCompatEditText>(R.id.et_input).setOnEditorActionListener { view, i, keyEvent ->
            if (keyEvent == null) {
                hideSoftInput(this)
                return@setOnEditorActionListener false
            }
            if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                mPresenter?.addComment()
                // The input is cleared only after addComment has been called, not before.
                findViewById<AppCompatEditText>(R.id.et_input).setText("")
                hideSoftInput(this)
            }
            // Consumes the event only for Enter; other keys fall through to default handling.
            keyEvent.keyCode == KeyEvent.KEYCODE_ENTER
        }
        // Unlike the Enter path, this does not hide the keyboard here; onCommentAdded hides it
        // once the comment is added.
        findViewById<AppCompatButton>(R.id.btn_input_submit).click {
            mPresenter?.addComment()
            findViewById<AppCompatEditText>(R.id.et_input).setText("")
        }
        initGraphicRecycleview()
        initCommentRecycleview()
        consulation?.run {
            mPresenter?.getDetail(this.id)
        }
    }

    private fun initGraphicRecycleview() {
        // Images are laid out four per row. Nested scrolling and focus are turned off so the grid
        // scrolls with its parent and does not take focus.
        findViewById<RecyclerView>(R.id.rv_graphic).layoutManager = GridLayoutManager(mContext, 4)
        findViewById<RecyclerView>(R.id.rv_graphic).adapter = graphicAdapter
        findViewById<RecyclerView>(R.id.rv_graphic).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rv_graphic).isFocusable = false
    }

    private fun initCommentRecycleview() {
        findViewById<RecyclerView>(R.id.rv_comment).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rv_comment).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_comment).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Any scroll-state change while a reply target is set cancels reply mode: the keyboard
            // is hidden, the button returns to its comment label and the target is cleared.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (mSelectComment != null) {
                    hideSoftInput(this@QuickAnswerActivity)
                    findViewById<AppCompatButton>(R.id.btn_input_submit).text = "评论"
                    mSelectComment = null
                }
            }
        })

    }

    override fun onDetailGet(consultationBean: GraphicConsultationBean) {
        val list = arrayListOf<CommentAdapterBean>()
        findViewById<AppCompatImageView>(R.id.iv_user_avatar).circleImage("http://app.example/" + consultationBean.avatar)
        findViewById<TextView>(R.id.username).text = consultationBean.nickname
        findViewById<TextView>(R.id.tv_time).text = consultationBean.createTime.toTime()
        findViewById<AppCompatTextView>(R.id.tv_qa_type).text =
            "所属类型：" + consultationBean.categoryName
        findViewById<AppCompatTextView>(R.id.tv_qa_title).text = consultationBean.title
        findViewById<AppCompatTextView>(R.id.tv_gc_desc).text =
            HtmlCompat.fromHtml(consultationBean.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Flattens the comment tree one level deep: each parent is followed by its children.
        // Parents A with children a1 and a2, then B, give A, a1, a2, B. An empty list leaves the
        // adapter empty, so the empty view shows.
        consultationBean.comments.takeIf { it.isNotEmpty() }?.let {
            it.forEach { parent ->
                list.add(CommentAdapterBean(CommentAdapterBean.TYPE_LAWYER, parent))
                if (parent.children.isNotEmpty()) {
                    parent.children.forEach { child ->
                        list.add(CommentAdapterBean(CommentAdapterBean.TYPE_REPLY, child))
                    }
                }
            }
        }
        adapter.setDiffNewData(list)
        // Set after the data, so it shows only when the flattened list is empty.
        adapter.setEmptyView(R.layout.empty_comment)
    }

    /**
     * Uses the same flattening as onDetailGet, but leaves the header and the empty view untouched.
     */
    override fun onCommentsGet(commentRefreshBean: CommentRefreshBean) {
        val list = arrayListOf<CommentAdapterBean>()
        commentRefreshBean.comments.takeIf { it.isNotEmpty() }?.let {
            it.forEach { parent ->
                list.add(CommentAdapterBean(CommentAdapterBean.TYPE_LAWYER, parent))
                if (parent.children.isNotEmpty()) {
                    parent.children.forEach { child ->
                        list.add(CommentAdapterBean(CommentAdapterBean.TYPE_REPLY, child))
                    }
                }
            }
        }
        adapter.setDiffNewData(list)
    }

    override fun onGraphicGet(data: List<String>) {
        // Empty strings are dropped, so "x", "", "y" give two cells.
        graphicAdapter.setList(data.filter { it.isNotEmpty() })
    }

    override fun onCommentAdded(it: CommentResultBean) {
        // Reloads the comments for the current question. If no question was injected, nothing is
        // reloaded.
        consulation?.run {
            mPresenter?.getComment(this.id)
        }
        hideSoftInput(this)
    }

    override fun getGCId(): Int {
        // Returns 0 when no question was injected.
        return consulation?.id ?: 0
    }

    override fun getCommentId(): String {
        // An empty string means no reply target.
        return mSelectComment?.id?.toString() ?: ""
    }

    override fun getComment(): String {
        // Leading and trailing whitespace is removed, so input of only spaces yields an empty
        // string.
        return findViewById<AppCompatEditText>(R.id.et_input).text.toString().trim()
    }
}
