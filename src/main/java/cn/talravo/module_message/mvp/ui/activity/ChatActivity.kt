/*
 * Runs a one-to-one chat screen tied to an order. ARouter injection fills chatBean, whose userId
 * drives a Tencent IM profile lookup, and the chat layout is configured only after that lookup
 * succeeds. Sends and helper actions are passed through the presenter's checkChat with the peer
 * userId. Orders of type 2 also get expense-sheet and finish-order actions, which track the last
 * expense and when it was made. Event-bus subscribers, registered in initData and removed in
 * onDestroy, receive created expenses and call messages, and finishOrderSuccess announces the
 * ended order and closes the screen.
 */
package cn.talravo.module_message.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.event.OrderFinishEvent
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.bean.ChatBean
import cn.talravo.common.net.bean.OrderExpenseBean
import cn.talravo.common.user.UserManager
import cn.talravo.base.BaseDialog
import cn.talravo.common.dialog.ClearCacheDialog
import cn.talravo.module_message.R
import cn.talravo.module_message.di.component.DaggerChatComponent
import cn.talravo.module_message.di.module.ChatModule
import cn.talravo.module_message.im.ChatLayoutHelper
import cn.talravo.module_message.im.call.CustomMessage
import cn.talravo.module_message.im.message.FeeBean
import cn.talravo.module_message.mvp.contract.ChatContract
import cn.talravo.module_message.mvp.presenter.ChatPresenter
import cn.talravo.module_message.showDialag

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.androidktx.core.postDelay
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.trtcaudiocalldemo.model.AudioMessageWrapper
import com.tencent.liteav.trtcvideocalldemo.model.VideoMessageWrapper
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.ChatIntercepter
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil

import kotlinx.android.synthetic.main.activity_chat.*

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class ChatActivity : BaseSupportActivity<ChatPresenter>(), ChatContract.View {

    // Filled from the "chat" intent extra by ChatActivity$$ARouter$$Autowired
    @JvmField
    var chatBean: ChatBean? = null


    /**
     * Set only in the profile callback, so initTencentIM must not run before that callback.
     */
    lateinit var userProfile: TIMUserProfile

    lateinit var chatHelper: ChatLayoutHelper

    /**
     * Last expense created here; null means the next send opens a new expense form.
     */
    var mLastExpenseBean: OrderExpenseBean? = null

    /**
     * Creation time of mLastExpenseBean in milliseconds; it stays 0 until an expense arrives.
     */
    var mLastExpenseTime: Long = 0

    /**
     * Stays -1 if chatBean is null, in which case the profile lookup asks for the id "-1".
     */
    var userId: Int? = -1

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the component with a ChatModule bound to this view and injects this activity's
        // dependencies.
        DaggerChatComponent.builder()
                .appComponent(appComponent)
                .chatModule(ChatModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_chat

    override fun initData(savedInstanceState: Bundle?) {
        // Must come before the chatBean reads below; otherwise chatBean is still null and the !!
        // at the ChatLayoutHelper call throws.
        ARouter.getInstance().inject(this)
        // Paired with the unregister call in onDestroy.
        EventBusManager.getInstance().register(this)
        chatBean?.let {
            userId = it.userId
        }
        initFriend()
        // Every helper action is handed to checkChat as a callback instead of running directly.
        chatHelper = ChatLayoutHelper(mContext, chatBean!!, chat_layout, object : ChatLayoutHelper.ActionIntercepter {
            override fun interceptAction(action: () -> Unit) {
                mPresenter?.checkChat(userId!!, action)
            }
        })

    }


    private fun initFriend() {
        // For userId 42 this requests the profile of "42".
        TIMFriendshipManager.getInstance().getUsersProfile(arrayListOf(userId.toString())
                , true, object : TIMValueCallBack<List<TIMUserProfile>> {
            override fun onSuccess(profiles: List<TIMUserProfile>?) {
                if (profiles != null) {
                    // Takes the first profile only, since the request carries a single id.
                    userProfile = profiles[0]
                    public_toolbar_title.text = userProfile.nickName
                    // Started here because it reads userProfile, which is only set at this point.
                    initTencentIM()
                }
            }

            override fun onError(code: Int, desc: String?) {
                desc?.let { showMessage(it) }
            }


        })
    }


    private fun initTencentIM() {
        chat_layout.initDefault()
        val chatInfo = ChatInfo()
        chatInfo.type = TIMConversationType.C2C //会话类型：单聊
        chatInfo.id = userProfile.identifier  //会话对方用户Id
        chatInfo.chatName = userProfile.nickName //会话方显示昵称


        /**
         * 加载聊天面板
         */
        chat_layout.chatInfo = chatInfo
        // Layout sends go through the same checkChat gate as the helper actions; the Runnable is
        // wrapped in the callback handed to the presenter.
        chat_layout.setChatIntercepter(object : ChatIntercepter {
            override fun interceptSendAction(action: Runnable) {
                mPresenter?.checkChat(userId!!, { action.run() })
            }
        })

        var messageLayout = chat_layout.messageLayout
        messageLayout.setOnItemClickListener(object : MessageLayout.OnItemClickListener {
            override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo) {
                chat_layout.messageLayout.showItemPopMenu(position - 1, messageInfo, view)
            }

            override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo) {


            }
        })


        /**
         * 自定义聊天面板配置
         */
        val userModel = UserModel()
        userModel.userId = userProfile.identifier //对方用户Id
        userModel.userAvatar = userProfile.faceUrl //对方的头像链接
        userModel.userName = userProfile.nickName //对方昵称
        // Gives the helper the peer's id, avatar and nickname for its custom chat panel.
        chatHelper.customizeChatLayout(userModel)

        // Only type-2 orders get the expense and finish actions.
        if (chatBean?.orderType == 2) {
            chatHelper.mSendExpense = {
                ARouter.getInstance().build("/message/expense").apply {
                    withSerializable("chat", chatBean)
                    withSerializable("expense", mLastExpenseBean)

                }.navigation()
            }

            chatHelper.mFinishOrder = {
                showDialag("是否确定结束订单？", object : ClearCacheDialog.OnListener {
                    override fun onSure(dialog: BaseDialog?) {
                        // Runs only after the user confirms the dialog.
                        mPresenter?.finishOrder()
                    }

                    override fun onCancel(dialog: BaseDialog?) {
                    }
                })




            }
            // Multiplies the tip time by 1000 to compare it with the millisecond mLastExpenseTime.
            // For example, tip 50 gives 50000; if the last expense was created at 40000, the
            // expense is cleared and the button returns to its send label.
            chatHelper.mTipListener = {
                if (it * 1000 > mLastExpenseTime) {
                    mLastExpenseBean = null
                    var tv: TextView = chatHelper.mOrderWidget.findViewById(R.id.send_expense)
                    tv.text = "发送费用单"
                }
            }

        }


    }

    override fun onResume() {
        super.onResume()
    }


    @Subscriber(mode = ThreadMode.MAIN)
    fun createExpenseFinish(expenseBean: OrderExpenseBean) {
        mLastExpenseBean = expenseBean

        mLastExpenseTime = System.currentTimeMillis()

        var tv: TextView = chatHelper.mOrderWidget.findViewById(R.id.send_expense)
        tv.text = "查看费用单"



        chatHelper.sendExpenceMessage(FeeBean(getString(R.string.message_expence_title),
                CustomMessage.JSON_VERSION_FEE, expenseBean.totalPrice, expenseBean.totalPrice
                , expenseBean.duration, expenseBean.deliveryDate, expenseBean.orderId
                , expenseBean.orderType, "http://app.lawchat.example/" + UserManager.user.avatar, expenseBean.id))

    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onVideoSend(wrapper: VideoMessageWrapper) {

        /**
         * 如果当前字节点的聊天页面和发起通话的和被呼叫的是同一个人
         * 将消息存入UI
         */
        if (chat_layout.chatInfo.id == wrapper.callUser) {
            // Adds the call record locally, marked as already sent, only when the call peer is
            // this chat's peer.
            val info = MessageInfoUtil.buildCustomMessage(wrapper.data)
            info.status = MessageInfo.MSG_STATUS_SEND_SUCCESS
            chat_layout.chatManager.chatProvider.addMessageInfo(info)
        }

    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onAudioSend(wrapper: AudioMessageWrapper) {

        /**
         * 如果当前字节点的聊天页面和发起通话的和被呼叫的是同一个人
         * 将消息存入UI
         */
        if (chat_layout.chatInfo.id == wrapper.callUser) {
            // Same local insertion as onVideoSend, but for audio-call records.
            val info = MessageInfoUtil.buildCustomMessage(wrapper.data)
            info.status = MessageInfo.MSG_STATUS_SEND_SUCCESS
            chat_layout.chatManager.chatProvider.addMessageInfo(info)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    override fun getOrderId(): String {
        // Without chatBean there is no order, so this throws rather than returning a placeholder
        // id.
        if (chatBean == null) throw ParamNullException("订单ID为空")
        return chatBean!!.orderId
    }

    override fun getOrderType(): Int {
        // Throws for the same reason as getOrderId.
        if (chatBean == null) throw ParamNullException("订单类型为空")
        return chatBean!!.orderType
    }


    override fun finishOrderSuccess() {
        showMessage("该聊天订单已结束")
        // Broadcasts OrderFinishEvent so that other subscribers learn the order has ended.
        EventBusManager.getInstance().post(OrderFinishEvent())
        // Waits 500 ms before finishing, so the message above is shown before the screen closes.
        postDelay(500) {
            this.finish()
        }
    }


}
