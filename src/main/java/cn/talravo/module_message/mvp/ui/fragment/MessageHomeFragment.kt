package cn.talravo.module_message.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.common.app.base.BaseSupportFragment
import cn.talravo.common.app.circleImage
import cn.talravo.common.event.UnreadEvent
import cn.talravo.common.net.bean.ChatBean
import cn.talravo.common.net.bean.UnreadCountBean
import cn.talravo.module_message.R
import cn.talravo.module_message.di.component.DaggerMessageHomeComponent
import cn.talravo.module_message.di.module.MessageHomeModule
import cn.talravo.module_message.mvp.contract.MessageHomeContract
import cn.talravo.module_message.mvp.presenter.MessageHomePresenter

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.androidktx.core.click
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack

/**
 * 消息: the comment and system notice entries with their unread counts, and the chats with
 * clients. The sum of both counts goes out as UnreadEvent for the badge on the bottom bar.
 * Everything reloads when the tab shows again and on pull-to-refresh.
 */
class MessageHomeFragment : BaseSupportFragment<MessageHomePresenter>(), MessageHomeContract.View {

    private var commentUnread = 0
    private var systemUnread = 0

    private val chatData = ArrayList<ChatBean>()

    /**
     * IM profiles of the chat partners by user id, for the name and avatar of each row.
     */
    private val profiles = HashMap<String, TIMUserProfile>()

    /**
     * Built on first access; tapping a row opens the chat with its ChatBean. Its empty view is set
     * in initData, after it is attached to rv_chat.
     */
    val adapter: BaseQuickAdapter<ChatBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<ChatBean, BaseViewHolder>(R.layout.message_item_chat, chatData) {
            override fun convert(holder: BaseViewHolder, item: ChatBean) {
                val profile = profiles[item.userId.toString()]
                holder.getView<TextView>(R.id.tv_name).text =
                    if (profile?.nickName.isNullOrBlank()) "用户${item.userId}" else profile?.nickName
                val faceUrl = profile?.faceUrl
                if (!faceUrl.isNullOrBlank()) {
                    holder.getView<ImageView>(R.id.iv_avatar).circleImage(faceUrl)
                } else {
                    holder.getView<ImageView>(R.id.iv_avatar).setImageResource(R.mipmap.ic_my_avatar)
                }
                holder.getView<TextView>(R.id.tv_order).text = "订单 ${item.orderId}"
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/message/chat")
                    .withSerializable("chat", chatData[position])
                    .navigation()
            }
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMessageHomeComponent
            .builder()
            .appComponent(appComponent)
            .messageHomeModule(MessageHomeModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_message_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar()
    }

    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<View>(R.id.cl_comment).click {
            ARouter.getInstance().build("/message/message_comment").navigation()
        }
        requireView().findViewById<View>(R.id.cl_system).click {
            ARouter.getInstance().build("/message/message_system").navigation()
        }
        requireView().findViewById<RecyclerView>(R.id.rv_chat).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@MessageHomeFragment.adapter
        }
        // The empty view is inflated into the list, so it is set once the adapter is attached.
        adapter.setEmptyView(R.layout.message_empty_chat)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).apply {
            setEnableLoadMore(false)
            setOnRefreshListener { loadData() }
        }
        loadData()
    }

    private fun loadData() {
        mPresenter?.getCommentUnReadCount()
        mPresenter?.getSystemUnReadCount()
        mPresenter?.getUserChatList()
    }

    // Tabs are switched with show/hide, and coming back from a notice list resumes the host, so
    // both reload the counts (reading a list marks its notices read).
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && view != null) loadData()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden && view != null) {
            mPresenter?.getCommentUnReadCount()
            mPresenter?.getSystemUnReadCount()
        }
    }

    override fun getCommentUnReadCountSuccess(countBean: UnreadCountBean) {
        commentUnread = countBean.count
        showCount(requireView().findViewById(R.id.tv_comment_count), commentUnread)
        postUnread()
    }

    override fun getSystemUnReadCountSuccess(countBean: UnreadCountBean) {
        systemUnread = countBean.count
        showCount(requireView().findViewById(R.id.tv_system_count), systemUnread)
        postUnread()
    }

    private fun showCount(view: TextView, count: Int) {
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
        view.text = if (count > 99) "99+" else count.toString()
    }

    private fun postUnread() {
        EventBusManager.getInstance().post(UnreadEvent(commentUnread + systemUnread))
    }

    override fun onChatListGet(data: List<ChatBean>) {
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).apply {
            if (isRefreshing) finishRefresh()
        }
        chatData.clear()
        chatData.addAll(data)
        adapter.setList(chatData)
        loadProfiles()
    }

    /**
     * Looks up the names and avatars of the chat partners, then redraws the rows.
     */
    private fun loadProfiles() {
        val ids = chatData.map { it.userId.toString() }.distinct()
        if (ids.isEmpty()) return
        TIMFriendshipManager.getInstance().getUsersProfile(ids, true, object : TIMValueCallBack<List<TIMUserProfile>> {
            override fun onSuccess(result: List<TIMUserProfile>?) {
                result?.forEach { profiles[it.identifier] = it }
                activity?.runOnUiThread { adapter.notifyDataSetChanged() }
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    override fun initImmersionBar() {
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).statusBarView(requireView().findViewById<View>(R.id.status_view))
                .init()
        }
    }

    override fun setData(data: Any?) {

    }

    companion object {
        fun newInstance(): MessageHomeFragment {
            return MessageHomeFragment()
        }
    }
}
