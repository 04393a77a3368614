/*
 * Plays a live stream for a viewer and runs that room's chat, likes and viewer count. initData
 * reads the routed LiveBean and asks the presenter for its details. It then builds the input
 * dialog, room, player and chat list. onLiveDetailGet copies the play addresses into that bean and
 * enters the room, but video only starts when the room delegate reports the anchor entering. Room
 * callbacks, local sends and system notices all go through notifyMsg into one shared chat list,
 * and mCurrentAudienceCount is shared by entry, polling, joins and quits.
 */
package cn.talravo.module_live.mvp.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.WindowManager

import cn.talravo.common.app.circleImage
import cn.talravo.common.app.mlog
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.dialog.InputTextMsgDialog
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.module_live.R
import cn.talravo.module_live.di.component.DaggerLiveComponent
import cn.talravo.module_live.di.module.LiveModule
import cn.talravo.module_live.mvp.contract.LiveContract
import cn.talravo.module_live.mvp.presenter.LivePresenter

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.gone
import com.lxj.androidktx.core.postDelay
import com.lxj.androidktx.core.visible
import com.tencent.liteav.liveroom.model.TRTCLiveRoom
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate
import com.tencent.liteav.liveroom.model.impl.TRTCLiveRoomImpl
import com.tencent.liteav.liveroom.ui.common.msg.TCChatEntity
import com.tencent.liteav.liveroom.ui.common.msg.TCChatMsgListAdapter
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayer

import kotlinx.android.synthetic.main.activity_live.*

import java.util.Locale

class LiveActivity : BaseSupportActivity<LivePresenter>(), LiveContract.View,
    InputTextMsgDialog.OnTextSendListener {
    /**
     * Builds the Dagger graph from the app component and a LiveModule holding this view, then
     * injects this activity's dependencies.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLiveComponent
            .builder()
            .appComponent(appComponent)
            .liveModule(LiveModule(this))
            .build()
            .inject(this)
    }

    @JvmField
    var liveData: LiveBean? = null
    /**
     * Assigned only in initLive, and only when liveData is present; onDestroy checks isInitialized
     * before clearing its delegate.
     */
    lateinit var mLiveRoom: TRTCLiveRoom
    lateinit var mLivePlayer: TXLivePlayer
    /**
     * Viewer count: +1 for this viewer on entry, plus the polled list size, +1 per join, and −1
     * per quit but never below zero.
     */
    private var mCurrentAudienceCount = 0L
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Kept in a field so the poll can repost itself after a failure and so onDestroy can cancel
     * it.
     */
    private var mGetAudienceRunnable: Runnable? = null
    private var isUseCdnPlay = true
    /**
     * Set only when the room entry callback reports code 0; exitRoom checks it so the room is
     * exited at most once per entry.
     */
    private var isEnterRoom = false
    private var isPusherEnter = false

    /**
     * Mirrors whether group_live is shown; each tap on video_view flips both.
     */
    private var groupVisible = true

    override fun initView(savedInstanceState: Bundle?): Int {
        // Keeps the screen awake while watching; the returned id is the layout the base class
        // shows.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return R.layout.activity_live
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before liveData is read, since this call assigns it from the intent.
        ARouter.getInstance().inject(this)
        liveData?.let {
            // The detail result comes back through onLiveDetailGet, which is where the room is
            // entered.
            mPresenter?.getLiveDetail(it.id)
        }
        initInput()
        initLive()
        initPlayer()
        initList()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .statusBarDarkFont(false)
            .init()
    }

    lateinit var inputTextMsgDialog: InputTextMsgDialog

    fun initInput() {
        inputTextMsgDialog = InputTextMsgDialog(mContext, R.style.InputDialog)
        inputTextMsgDialog.setOnTextSendListener(this)
    }

    fun showInputDialog() {
        // Stretches the dialog to the full display width and asks for the soft keyboard to open
        // with it.
        val dialogWindow = inputTextMsgDialog.window
        val attributes = dialogWindow!!.attributes
        val display = this@LiveActivity.windowManager.defaultDisplay
        attributes.width = display.width
        inputTextMsgDialog.window!!.attributes = attributes
        inputTextMsgDialog.setCancelable(true)
        inputTextMsgDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        inputTextMsgDialog.show()
    }

    fun initLive() {
        liveData?.let {
            mLiveRoom = TRTCLiveRoomImpl.sharedInstance(mContext)
            anchor_iv_head_icon.circleImage("http://media.example/${it.avatar}")
            tv_live_title.text = it.name
            tv_live_desc.text = it.desc
        }
        iv_close.click { onBackPressed() }

        // Sends custom command "4" with empty text, which receivers route to handlePraiseMsg, and
        // shows a heart locally at once.
        iv_praise.setOnClickListener {
            mLiveRoom.sendRoomCustomMsg(4.toString(), "", null)
            heart_layout.addFavor()
        }
        tv_message_input.click {
            showInputDialog()
        }
        video_view.click {
            mlog("video_view点击")
            if (groupVisible) {
                group_live.gone()
            } else {
                group_live.visible()
            }
            groupVisible = !groupVisible
        }
    }

    private var mChatMsgListAdapter: TCChatMsgListAdapter? = null
    private val mArrayListChatEntity = java.util.ArrayList<TCChatEntity>()

    private fun initList() {
        // The adapter is given mArrayListChatEntity itself, so notifyMsg changes that list and
        // then refreshes the adapter.
        mChatMsgListAdapter = TCChatMsgListAdapter(mContext, list_chat, mArrayListChatEntity)
        list_chat.adapter = mChatMsgListAdapter
    }

    /**
     * Echoes the message locally as sent by this user before sending; a nonzero result code only
     * shows a toast, and the echo stays in the list.
     */
    private fun sendMsg(msg: String) {
        val entity = TCChatEntity()
        entity.setSenderName("我")
        entity.setContent(msg)
        entity.setType(0)
        notifyMsg(entity)
        mLiveRoom.sendRoomTextMsg(msg, object : TRTCLiveRoomCallback.ActionCallback {
            override fun onCallback(code: Int, msg: String?) {
                if (code != 0) {
                    ToastUtils.showShort("发送消息失败[" + code + "]" + msg)
                }
            }
        })
    }

    /**
     * Joins chat, schedules the first audience poll and counts this viewer (0 becomes 1). The
     * count shows as a bare number until updateAudenceCount rewrites it with the string resource.
     */
    private fun enterRoom() {
        liveData?.let {
            initChat()
            getAudienceList()
            iv_record_ball.gone()
            tv_broadcasting_time.text = it.lawyerName
            mCurrentAudienceCount++
            tv_member_counts.text = java.lang.String.format(
                Locale.CHINA,
                "%d",
                mCurrentAudienceCount
            )
        }
    }

    /**
     * Only the four play addresses are copied into the routed bean, so its other fields keep their
     * route values; enterRoom then reads the FLV address from it.
     */
    override fun onLiveDetailGet(data: LiveBean) {
        liveData?.let {
            it.playAddressRtmp = data.playAddressRtmp
            it.playAddressHls = data.playAddressHls
            it.playAddressFlv = data.playAddressFlv
            it.playAddressUdp = data.playAddressUdp
        }
        enterRoom()
    }

    /**
     * The player is bound to video_view here but not started; startPlay runs only in
     * onAnchorEnter.
     */
    fun initPlayer() {
        mLivePlayer = TXLivePlayer(this)
        mLivePlayer.setPlayerView(video_view)
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
        mLivePlayer.setPlayListener(playListener)
    }

    /**
     * Lazy, so it is created on first use when initPlayer registers it.
     */
    private val playListener: ITXLivePlayListener by lazy {
        object : ITXLivePlayListener {
            override fun onNetStatus(status: Bundle?) {
            }

            override fun onPlayEvent(code: Int, param: Bundle?) {
                mlog("player state : $code")
                when (code) {
                    // On disconnect or end of stream, a message shows and back is pressed after
                    // 1000 ms, which also exits the room.
                    TXLiveConstants.PLAY_ERR_NET_DISCONNECT -> {
                        showMessage("直播已断开")
                        this@LiveActivity.postDelay(1000) {
                            onBackPressed()
                        }
                    }
                    TXLiveConstants.PLAY_EVT_PLAY_END -> {
                        showMessage("直播结束")
                        this@LiveActivity.postDelay(1000) {
                            onBackPressed()
                        }
                    }
                }
            }
        }
    }

    private fun initChat() {
        liveData?.let {
            // The delegate is set before entry so room events that follow the entry reach this
            // activity.
            mLiveRoom.setDelegate(mTRTCLiveRoomDelegate)
            // Enters with the room id and the FLV address just copied in onLiveDetailGet.
            mLiveRoom.enterRoom(it.id, it.playAddressFlv, object :
                TRTCLiveRoomCallback.ActionCallback {
                override fun onCallback(code: Int, msg: String?) {
                    if (code == 0) {
                        isEnterRoom = true
                        this@LiveActivity.postDelay(1000) {
                            val entity = TCChatEntity()
                            entity.setSenderName("系统消息")
                            entity.setContent("连接成功")
                            entity.setType(0)
                            notifyMsg(entity)
                        }
                    } else {
                        // A failed entry shows the code and closes the activity 1000 ms later
                        // without setting isEnterRoom.
                        ToastUtils.showLong("进房失败:$code")
                        this@LiveActivity.postDelay(1000) {
                            finish()
                        }
                    }
                }
            })
        }
    }

    /**
     * First poll runs 2000 ms after entry. A success adds the returned list size once and stops,
     * and each failure reposts the same runnable 2000 ms later until one succeeds.
     */
    fun getAudienceList() {
        mGetAudienceRunnable = object : Runnable {
            override fun run() {
                mLiveRoom.getAudienceList(object : TRTCLiveRoomCallback.UserListCallback {
                    override fun onCallback(
                        code: Int,
                        msg: String?,
                        list: List<TRTCLiveRoomDef.TRTCLiveUserInfo?>?
                    ) {
                        if (code == 0) {
                            mCurrentAudienceCount += list!!.size
                            updateAudenceCount()
                        } else {
                            mHandler.postDelayed(mGetAudienceRunnable, 2000)
                        }
                    }
                })
            }
        }
        mHandler.postDelayed(mGetAudienceRunnable, 2000)
    }

    fun updateAudenceCount() {
        // Fills the live_current_audience format string with the count, using Locale.CHINA for
        // number formatting.
        tv_member_counts.text = String.format(
            Locale.CHINA,
            getString(R.string.live_current_audience),
            mCurrentAudienceCount
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressedSupport() {
        // Exits the room before the base class handles back, so a screen closed by back leaves the
        // room first.
        exitRoom()
        super.onBackPressedSupport()
    }

    private fun exitRoom() {
        if (isEnterRoom) {
            mLiveRoom.exitRoom(null)
            isEnterRoom = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending poll, stops the player (true also clears the last frame), detaches the
        // room delegate and releases the video view.
        mHandler.removeCallbacks(mGetAudienceRunnable)
        mLivePlayer.stopPlay(true)
        if (::mLiveRoom.isInitialized) {
            mLiveRoom.setDelegate(null)
        }
        video_view.onDestroy()
    }

    private val mTRTCLiveRoomDelegate: TRTCLiveRoomDelegate by lazy {
        object : TRTCLiveRoomDelegate {
            override fun onRoomInfoChange(roomInfo: TRTCLiveRoomDef.TRTCLiveRoomInfo) {
                mlog("onRoomInfoChange: roominfo = $roomInfo")
                if (isUseCdnPlay) {
                }
            }

            override fun onWarning(code: Int, msg: String) {
            }

            override fun onError(code: Int, msg: String) {
            }

            override fun onDebugLog(msg: String) {
            }

            /**
             * The room being dissolved closes the screen directly, without exitRoom.
             */
            override fun onRoomDestroy(roomId: String) {
                showMessage("直播间已被解散")
                finish()
            }

            /**
             * Playback starts only here, on the FLV address, once the anchor is in the room.
             */
            override fun onAnchorEnter(userId: String) {
                isPusherEnter = true
                liveData?.let {
                    mLivePlayer.startPlay(it.playAddressFlv, TXLivePlayer.PLAY_TYPE_LIVE_FLV)
                }
            }

            override fun onRequestRoomPK(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo, timeout: Int) {
            }

            override fun onQuitRoomPK() {
            }

            override fun onAnchorExit(userId: String) {
                mlog("onAnchorExit: $userId")
            }

            override fun onAudienceEnter(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
                mlog("onAudienceEnter: $userInfo")
                handleAudienceJoinMsg(userInfo)
            }

            override fun onAudienceExit(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
                mlog("onAudienceExit: $userInfo")
                handleAudienceQuitMsg(userInfo)
            }

            override fun onRequestJoinAnchor(
                userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo,
                reason: String,
                timeout: Int
            ) {
            }

            override fun onKickoutJoinAnchor() {
            }

            override fun onRecvRoomTextMsg(
                message: String,
                userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo
            ) {
                mlog("onRecvRoomTextMsg: message: $message ; userinfo: $userInfo")
                handleTextMsg(userInfo, message)
            }

            /**
             * The command string is parsed as an int; every command other than 4 is ignored.
             */
            override fun onRecvRoomCustomMsg(
                cmd: String,
                message: String,
                userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo
            ) {
                // 4 is the praise command
                when (cmd.toInt()) {
                    4 -> handlePraiseMsg(userInfo)
                }
            }
        }
    }

    /**
     * Notices use entity type 1 and chat messages type 0; the name falls back to userId when
     * userName is empty.
     */
    fun handleAudienceJoinMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        mCurrentAudienceCount++
        updateAudenceCount()
        val entity = TCChatEntity()
        entity.setSenderName("通知")
        if (TextUtils.isEmpty(userInfo.userName))
            entity.setContent(userInfo.userId + "进入直播间")
        else
            entity.setContent(userInfo.userName + "进入直播间")
        entity.setType(1)
        notifyMsg(entity)
    }

    fun handleAudienceQuitMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        // Clamped so the count cannot go below zero.
        if (mCurrentAudienceCount > 0) {
            mCurrentAudienceCount--
        }
        updateAudenceCount()
    }

    fun handlePraiseMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        val entity = TCChatEntity()
        entity.setSenderName("通知")
        if (TextUtils.isEmpty(userInfo.userName)) {
            entity.setContent(userInfo.userId + "点了个赞")
        } else {
            entity.setContent(userInfo.userName + "点了个赞")
        }
        // The view reference is checked for null before the heart animation.
        if (heart_layout != null) {
            heart_layout.addFavor()
        }
        entity.setType(1)
        notifyMsg(entity)
    }

    fun handleTextMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo, msg: String?) {
        val entity = TCChatEntity()
        // The sender name is used as given, with no userId fallback, unlike the notices.
        entity.setSenderName(userInfo.userName)
        entity.setContent(msg)
        entity.setType(0)
        notifyMsg(entity)
    }

    /**
     * Callable from any thread, because the list is changed and the adapter refreshed only inside
     * runOnUiThread.
     */
    internal fun notifyMsg(entity: TCChatEntity) {
        runOnUiThread(object : Runnable {
            override fun run() {
                // keep the chat list bounded
                if (mArrayListChatEntity.size > 1000) {
                    while (mArrayListChatEntity.size > 900) {
                        mArrayListChatEntity.removeAt(0)
                    }
                }
                mArrayListChatEntity.add(entity)
                mChatMsgListAdapter?.notifyDataSetChanged()
            }
        })
    }

    override fun onTextSend(msg: String, tanmuOpen: Boolean) {
        // The tanmuOpen flag is not used; every message goes out as plain room text.
        sendMsg(msg)
    }
}
