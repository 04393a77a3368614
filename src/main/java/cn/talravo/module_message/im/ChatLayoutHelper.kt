/*
 * Configures a Tencent IM ChatLayout for one chat described by a ChatBean. Construction hides the
 * title bar and, for orderType 2, inserts an order toolbar whose buttons forward to the
 * mSendExpense, mFinishOrder and mSendFile callbacks. customizeChatLayout stores the peer
 * UserModel, adds voice or video call actions depending on orderService, styles the message list
 * and installs CustomMessageDraw. That drawer decodes each custom element's JSON, first as a
 * version-2 call record drawn as a tappable call bubble, otherwise as a FeeBean drawn as a fee or
 * tip card, and fees are remembered as the latest fee. Call buttons and call bubbles share one
 * start-or-resume rule built on the shared CallStatus and the optional ActionIntercepter.
 */
package cn.talravo.module_message.im

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import cn.talravo.common.app.mlog
import cn.talravo.common.app.toTime
import cn.talravo.common.net.bean.ChatBean
import cn.talravo.module_message.R
import cn.talravo.module_message.im.call.CustomFeeTIMUIController
import cn.talravo.module_message.im.call.CustomMessage
import cn.talravo.module_message.im.message.FeeBean
import cn.talravo.module_message.mvp.ui.activity.AudioCallActivity
import cn.talravo.module_message.mvp.ui.activity.VideoCallActivity
import cn.talravo.module_message.mvp.widget.OrderWidget

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.gone
import com.tencent.imsdk.TIMCustomElem
import com.tencent.liteav.login.CallStatus
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.trtcaudiocalldemo.model.TRTCAudioCallImpl
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil

/**
 * When actionIntercepter is given, every new call start is handed to it instead of being launched
 * directly.
 */
class ChatLayoutHelper(
    private val mContext: Context,
    private val chatBean: ChatBean,
    private val layout: ChatLayout,
    private var actionIntercepter: ActionIntercepter? = null
) {

    /**
     * Invoked with the message time of every tip message as that message is drawn.
     */
    var mTipListener : ((Long) -> Unit) ?= null
    /**
     * Together with mFeeBean, tracks the fee message with the newest message time seen by the
     * drawer; see onDraw.
     */
    var mLastFeeTime = 0L
    var mFeeBean: FeeBean? = null

    /**
     * 添加费用工具栏
     * */
    fun initFeeTools() {
        // Adds the fee toolbar at most once, and only when orderType is 2. Otherwise mOrderWidget
        // stays uninitialized and reading it throws UninitializedPropertyAccessException.
        if (!layoutAdded && chatBean.orderType == 2) {
            mOrderWidget = OrderWidget(mContext)
            // The widget goes in at index 0 of the input layout's first child, and that child must
            // be a ViewGroup for the cast to succeed.
            val view = layout.inputLayout.getChildAt(0)
            (view as ViewGroup).addView(mOrderWidget, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            // The callbacks are read when a button is clicked, not when it is wired, so
            // mSendExpense and the others can be assigned after construction even though this runs
            // from init.
            mOrderWidget.findViewById<AppCompatTextView>(R.id.send_expense).click {
                mSendExpense ?. invoke(it)
            }
            mOrderWidget.findViewById<AppCompatTextView>(R.id.finish_order).click {
                mFinishOrder ?. invoke(it)
            }
            mOrderWidget.findViewById<AppCompatTextView>(R.id.send_file).click {
                mSendFile ?. invoke(it)
            }

            layoutAdded = true
        }
    }


    /**
     * Runs from init, before the fee toolbar is added, and hides the chat title bar.
     */
    fun initBefore() {
        layout.titleBar.gone()
        layout.inputLayout
    }

    lateinit var mOrderWidget: OrderWidget
    /**
     * Peer for calls, set by customizeChatLayout; the call bubbles dereference it with !!, so that
     * method must run before call messages are drawn or tapped.
     */
    var userModel: UserModel? = null

    fun customizeChatLayout(model: UserModel) {
        userModel = model
        val messageLayout: MessageLayout = layout.messageLayout
        val inputLayout: InputLayout = layout.inputLayout

        messageLayout.setOnCustomMessageDrawListener(CustomMessageDraw())

        // With orderService 2 only the voice action is added; with 3 or more the video action is
        // added as well.
        if (chatBean.orderService >= 2) {
            val actionVoiceCall = InputMoreActionUnit().apply {
                setIconResId(R.mipmap.ic_voice_call)
                setTitleId(R.string.voice_call)
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Rule shared by every call entry point: with no call active, start one,
                        // through the interceptor when present; during a voice call with this same
                        // peer, reopen the audio screen; any other active call shows an "in a
                        // call" toast.
                        if (!callStatus.isOncalling()) {
                            if (actionIntercepter != null) {
                                // The interceptor receives the start as a lambda and decides
                                // whether and when to run it.
                                actionIntercepter ?. interceptAction {
                                    AudioCallActivity.startCallSomeone(mContext, arrayListOf(model))
                                }
                            } else {
                                AudioCallActivity.startCallSomeone(mContext, arrayListOf(model))
                            }
                        } else if (callStatus.isVideoCall.not() && (callStatus.callUser == this@ChatLayoutHelper.userModel!!.userId)) {
                            AudioCallActivity.startCallSomeone(mContext, arrayListOf(model))
                        } else {
                            ToastUtils.show("正在通话中")
                        }
                    }
                })
            }
            inputLayout.addAction(actionVoiceCall)
        }
        if (chatBean.orderService >= 3) {
            val actionVideoCall = InputMoreActionUnit().apply {
                setIconResId(R.mipmap.ic_video_call)
                setTitleId(R.string.video_call)
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Same rule as the voice action, except that a current call is resumed
                        // only when it is a video call with this peer.
                        if (!callStatus.isOncalling()) {
                            if (actionIntercepter != null) {
                                actionIntercepter ?. interceptAction {
                                    VideoCallActivity.startCallSomeone(mContext, arrayListOf(model))
                                }
                            } else {
                                VideoCallActivity.startCallSomeone(mContext, arrayListOf(model))
                            }
                        } else if (callStatus.isVideoCall && callStatus.callUser == this@ChatLayoutHelper.userModel!!.userId) {
                            VideoCallActivity.startCallSomeone(mContext, arrayListOf(model))
                        } else {
                            ToastUtils.show("正在通话中")
                        }
                    }
                })
            }
            inputLayout.addAction(actionVideoCall)
        }
        messageLayout.setRightBubble(mContext.getDrawable(R.drawable.chat_bubble_myself))
        messageLayout.setLeftBubble(mContext.getDrawable(R.drawable.chat_other_bg))
        messageLayout.setRightChatContentFontColor(ContextCompat.getColor(mContext, R.color.app_chat_right))
        messageLayout.setLeftChatContentFontColor(ContextCompat.getColor(mContext, R.color.app_chat_left))
        messageLayout.leftNameVisibility = View.GONE
        // A radius of 18 is half of the 36 size, so avatars are drawn as circles.
        messageLayout.setAvatarSize(intArrayOf(36, 36))
        messageLayout.avatarRadius = 18
        messageLayout.setAvatar(R.mipmap.ic_my_avatar)
    }

    var mSendExpense: ((View) -> Unit) ?= null
    var mFinishOrder: ((View) -> Unit) ?= null
    var mSendFile: ((View) -> Unit) ?= null

    var layoutAdded = false
    /**
     * Shared call state singleton, consulted each time a call button or call bubble is tapped.
     */
    var callStatus = CallStatus.sharedInstance()

    /**
     * Keep this init block below the property declarations. Kotlin runs initializers in source
     * order, so moved above the declaration of layoutAdded, its `= false` would run after
     * initFeeTools and reset the flag.
     */
    init {
        initBefore()
        initFeeTools()
    }

    /**
     * The layout parameter shadows the property, so the tip goes to whichever ChatLayout is passed
     * in; the tip version makes onDraw route it to onTipDraw.
     */
    fun sendTipMessage(tip: String, layout: ChatLayout) {
        FeeBean(tip, CustomMessage.JSON_VERSION_TIP).let {
            layout.sendMessage(MessageInfoUtil.buildCustomMessage(Gson().toJson(it)), false)
        }
    }

    /**
     * Serialises the whole FeeBean as JSON; onDraw draws it as a fee card only if its version
     * equals JSON_VERSION_FEE.
     */
    fun sendExpenceMessage(fee: FeeBean) {
        layout.sendMessage(MessageInfoUtil.buildCustomMessage(Gson().toJson(fee)), false)
    }

    /**
     * Returns null for a null element or for a payload Gson cannot parse; the exception is printed
     * and swallowed, never rethrown.
     */
    private fun convert2VideoCallData(elem: TIMCustomElem?): TRTCAudioCallImpl.CallModel? {
        var model: TRTCAudioCallImpl.CallModel? = null
        if (elem != null) {
            try {
                mlog(this, "convert2VideoCallData: ${String(elem.data, Charsets.UTF_8)}")
                model = Gson().fromJson(String(elem.data, Charsets.UTF_8), TRTCAudioCallImpl.CallModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return model
    }

    /**
     * Installed on the message list by customizeChatLayout; onDraw is called for each custom
     * message to fill its holder.
     */
    inner class CustomMessageDraw : IOnCustomMessageDrawListener {
        override fun onDraw(parent: ICustomMessageViewGroup, info: MessageInfo) {
            // Non-custom elements get no content from this drawer.
            if (info.element !is TIMCustomElem) {
                return
            }
            val elem = info.element as TIMCustomElem
            // Only call records of version 2 are drawn as call messages
            val model = convert2VideoCallData(elem)?.takeIf { it.version == 2 }
            if (model != null) {
                val text = getMediaText(model, info.isSelf)
                // callType 0 gets the video bubble and 1 the voice bubble; any other call type
                // draws nothing.
                when (model.callType) {
                    0 -> {
                        mediaDraw(parent, text, info.isSelf)
                    }
                    1 -> {
                        voiceDraw(parent, text, info.isSelf)
                    }
                }
            } else {
                // Payloads that are not version-2 call records are tried as a FeeBean; a parse
                // failure or a null result is only logged, and the message is left without
                // content.
                var bean : FeeBean ?= null
                try {
                    bean = Gson().fromJson(String(elem.data, Charsets.UTF_8), FeeBean::class.java)
                } catch (e: Exception) {
                    mlog(this, "invalid json: ${String(elem.data, Charsets.UTF_8)} ${e.message}")
                }
                if (bean == null) {
                    mlog(this, "No Custom Data: ${String(elem.data, Charsets.UTF_8)}")
                } else {
                    // Versions other than fee and tip draw nothing.
                    when(bean.version) {
                        CustomMessage.JSON_VERSION_FEE -> {
                            // Keeps the fee with the latest time. If fees are drawn at times 100
                            // and then 90, mFeeBean stays the one from 100, and an equal time does
                            // not replace it either. Every fee is still drawn.
                            if (mFeeBean == null || info.msgTime > mLastFeeTime) {
                                mFeeBean = bean
                                mLastFeeTime = info.msgTime
                            }
                            CustomFeeTIMUIController.onFeeDraw(mContext, parent, bean, info)
                        }
                        CustomMessage.JSON_VERSION_TIP -> {
                            mTipListener ?.invoke(info.msgTime)
                            CustomFeeTIMUIController.onTipDraw(mContext, parent, bean, info)
                        }
                    }
                }
            }
        }

        /**
         * Picks the own or the peer layout by self and inflates it with the holder's context, so
         * parent must be a MessageCustomHolder or the cast throws.
         */
        fun mediaDraw(parent: ICustomMessageViewGroup, mediaText: String, self: Boolean) {
            val view =
                LayoutInflater.from((parent as MessageCustomHolder).leftUserIcon.context)
                    .inflate(if (self) R.layout.message_media_layout_my else R.layout.message_media_layout, null, true)
                    .apply {
                        // Tapping the bubble follows the video-call rule from customizeChatLayout
                        // and calls the stored userModel.
                        click {
                            if (!callStatus.isOncalling()) {
                                if (actionIntercepter != null) {
                                    actionIntercepter ?. interceptAction {
                                        VideoCallActivity.startCallSomeone(context, arrayListOf(userModel!!))
                                    }
                                } else {
                                    VideoCallActivity.startCallSomeone(context, arrayListOf(userModel!!))
                                }
                            } else if (callStatus.isVideoCall && callStatus.callUser == this@ChatLayoutHelper.userModel!!.userId) {
                                VideoCallActivity.startCallSomeone(context, arrayListOf(userModel!!))
                            } else {
                                ToastUtils.show("正在通话中")
                            }
                        }
                    }
            parent.addMessageContentView(view)
            // On the user's own call messages, the holder's read indicator is hidden.
            if (self) (parent as? MessageCustomHolder)?.isReadText?.gone()
            view.findViewById<TextView>(R.id.media_text).apply {
                this.text = mediaText
            }
        }

        /**
         * Mirrors mediaDraw with the voice layouts, and tapping follows the audio-call rule.
         */
        fun voiceDraw(parent: ICustomMessageViewGroup, mediaText: String, self: Boolean) {
            val view =
                LayoutInflater.from((parent as MessageCustomHolder).leftUserIcon.context)
                    .inflate(if (self) R.layout.message_voice_layout_my else R.layout.message_voice_layout, null, true)
                    .apply {
                        click {
                            if (!callStatus.isOncalling()) {
                                if (actionIntercepter != null) {
                                    actionIntercepter ?. interceptAction {
                                        AudioCallActivity.startCallSomeone(context, arrayListOf(userModel!!))
                                    }
                                } else {
                                    AudioCallActivity.startCallSomeone(context, arrayListOf(userModel!!))
                                }
                            } else if (callStatus.isVideoCall.not() && (callStatus.callUser == this@ChatLayoutHelper.userModel!!.userId)) {
                                AudioCallActivity.startCallSomeone(context, arrayListOf(userModel!!))
                            } else {
                                ToastUtils.show("正在通话中")
                            }
                        }
                    }
            parent.addMessageContentView(view)
            if (self) (parent as? MessageCustomHolder)?.isReadText?.gone()
            view.findViewById<TextView>(R.id.media_text).apply {
                this.text = mediaText
            }
        }

        /**
         * Maps action codes to status text. For example, action 2 gives 已拒绝 on own messages and
         * 对方已拒绝 on the peer's; action 3 reads as no answer on own messages but as cancelled by the
         * other side on incoming ones; action 5 formats duration with toTime; unknown codes show
         * 呼叫.
         */
        fun getMediaText(callModel: TRTCAudioCallImpl.CallModel, self: Boolean) = when (callModel.action) {
            1 -> if (self) "已取消" else "对方已取消"
            2 -> if (self) "已拒绝" else "对方已拒绝"
            3 -> if (self) "对方无应答" else "对方已取消"
            0 -> "发起呼叫"
            5 -> "通话时长 ${toTime(callModel.duration)}"
            6 -> "占线"
            else -> {
                "呼叫"
            }
        }
    }

    /**
     * Implemented by the host: each new call start is passed to interceptAction as a lambda, and
     * no call starts unless the implementation invokes it.
     */
    public interface ActionIntercepter {
        fun interceptAction(action: () -> Unit)
    }

}
