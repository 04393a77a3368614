/*
 * Runs the anchor side of a live broadcast: it previews the camera, then creates or re-enters a
 * TRTC live room for the routed LiveBean and publishes the stream. initData sets up input, live
 * and list, then calls createRoom. When the room is ready, onCreateRoomSuccess starts publishing.
 * A successful publish starts the elapsed-time timer, the blinking record dot and the presenter's
 * openLive. Room events reach the delegate and become TCChatEntity rows through notifyMsg, on the
 * UI thread. Back press with a bean calls stopLive, and the screen closes only when the presenter
 * reports closeLiveSuccess or onGroupDestory; onDestroy then stops the timer, leaves the room and
 * cancels the animation.
 */
package cn.talravo.module_live.mvp.ui.activity

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.ImageView

import cn.talravo.common.app.circleImage
import cn.talravo.common.app.mlog
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.dialog.InputTextMsgDialog
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.module_live.R
import cn.talravo.module_live.di.component.DaggerLiveCaptureComponent
import cn.talravo.module_live.di.module.LiveCaptureModule
import cn.talravo.module_live.mvp.contract.LiveCaptureContract
import cn.talravo.module_live.mvp.presenter.LiveCapturePresenter

import com.alibaba.android.arouter.facade.annotation.Autowired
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
import com.tencent.liteav.liveroom.ui.common.msg.TCChatEntity
import com.tencent.liteav.liveroom.ui.common.msg.TCChatMsgListAdapter
import com.tencent.liteav.liveroom.ui.common.utils.TCUtils

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_live_capture.*

import me.jessyan.autosize.internal.CancelAdapt

class LiveCaptureActivity : BaseSupportActivity<LiveCapturePresenter>(), CancelAdapt,
    LiveCaptureContract.View, InputTextMsgDialog.OnTextSendListener {

    /**
     * 聊天消息
     */
    private val mArrayListChatEntity = ArrayList<TCChatEntity>()

    /**
     * 聊天列表适配器
     */
    private var mChatMsgListAdapter: TCChatMsgListAdapter? = null

    /**
     * 装饰布局可见标志
     */
    private var groupVisible = true

    /**
     * 录制小圆点闪动动画
     */
    private val mObjAnim by lazy {
        // Fades the record dot from opaque to transparent and back once per second, repeating
        // until cancelled; lazy, so the view lookup happens on first start, after the layout is
        // set.
        ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_record_ball), "alpha", 1f, 0f, 1f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
        }
    }

    /**
     * 直播间信息
     */
    @Autowired(name = "live")
    @JvmField
    var liveBean: LiveBean? = null

    /**
     * 输入框
     */
    lateinit var inputTextMsgDialog: InputTextMsgDialog

    /**
     * 进入直播间标记
     */
    var mIsEnterRoom: Boolean = false

    /**
     * Blocks a second createRoom while a create request is pending; the create callback clears it
     * for every result code.
     */
    private var mIsCreatingRoom = false

    /**
     * 直播时间
     */
    private var mSecond: Long = 0

    /**
     * 定时
     */
    private val mTimer by lazy { Timer(true) }

    /**
     * 定时任务
     */
    private val mBroadcastTimerTask by lazy {
        // Runs on the Timer's daemon background thread, so mSecond is incremented there and only
        // the label update is posted to the main thread; a TimerTask can be scheduled only once,
        // so startTimer must run at most once per activity.
        object : TimerTask() {
            override fun run() {
                mSecond++
                runOnUiThread {
                    onBroadcasterTimeUpdate(mSecond)
                }
            }
        }
    }

    /**
     * 当前观众计数
     */
    private var mCurrentAudienceCount: Long = 0

    /**
     * 直播间操作
     */
    lateinit var mLiveRoom: TRTCLiveRoom

    /**
     * 直播间回调
     */
    private val mTRTCLiveRoomDelegate by lazy {
        // Installed in createRoom and cleared in stopLive and finishRoom; audience enter and exit,
        // text and custom messages are forwarded to the handle methods below, while the other
        // callbacks only log or do nothing.
        object : TRTCLiveRoomDelegate {
            /**
             * Debug 日志回调
             */
            override fun onDebugLog(message: String) {
                mlog(message)
            }

            /**
             * 房间信息修改回调
             * @param roomInfo 房间信息
             */
            override fun onRoomInfoChange(roomInfo: TRTCLiveRoomDef.TRTCLiveRoomInfo) {
                mlog("onRoomInfoChange: roominfo = $roomInfo")
            }

            /**
             * 主播进入房间回调
             * @param userId 主播id
             */
            override fun onAnchorEnter(userId: String) {
                mlog("onAnchorEnter: $userId")
            }

            /**
             * 主播退出房间回调
             * @param userId 主播id
             */
            override fun onAnchorExit(userId: String) {
                mlog("onAnchorExit: $userId")
            }

            /**
             * 观众进入房间回调
             * @param userInfo 观众用户信息
             */
            override fun onAudienceEnter(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
                mlog("onAudienceEnter: $userInfo")
                handleAudienceJoinMsg(userInfo)
            }

            /**
             * 观众退出房间回调
             * @param userInfo 观众用户信息
             */
            override fun onAudienceExit(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
                mlog("onAudienceExit: $userInfo")
                handleAudienceQuitMsg(userInfo)
            }

            /**
             * 观众连麦回调
             * @param userInfo 观众用户信息
             * @param reason 请求理由
             * @param timeout 超时时间
             */
            override fun onRequestJoinAnchor(
                userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo,
                reason: String,
                timeout: Int
            ) {
            }

            /**
             * 踢出连麦观众
             */
            override fun onKickoutJoinAnchor() {
            }

            /**
             * 跨房连麦邀请
             * @param userInfo 主播用户信息
             * @param timeout 超时时间
             */
            override fun onRequestRoomPK(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo, timeout: Int) {
            }

            /**
             * 退出跨房连麦
             */
            override fun onQuitRoomPK() {
            }

            /**
             * 房间销毁回调
             * @param roomId 房间号
             */
            override fun onRoomDestroy(roomId: String) {
            }

            /**
             * 接收文本信息通知
             * @param message 文本消息内容
             * @param userInfo 发送者用户信息
             */
            override fun onRecvRoomTextMsg(
                message: String,
                userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo
            ) {
                mlog("onRecvRoomTextMsg: message: $message ; userinfo: $userInfo")
                handleTextMsg(userInfo, message)
            }

            /**
             * 接收自定义信息通知
             * @param cmd 信令 ID
             * @param message 文本消息内容
             * @param userInfo 发送者用户信息
             */
            override fun onRecvRoomCustomMsg(
                cmd: String,
                message: String,
                userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo
            ) {
                // The signal id arrives as a string, so it is trimmed and parsed; " 4 " becomes 4
                // and shows a praise, while a non-numeric id parses to null and is ignored.
                when (cmd.trim().toIntOrNull()) {
                    // 点赞
                    4 -> {
                        handlePraiseMsg(userInfo)
                    }
                    else -> {

                    }
                }
            }

            override fun onError(code: Int, message: String) {
            }

            override fun onWarning(code: Int, message: String) {
            }
        }
    }

    /**
     * Builds the Dagger component with a module holding this view, which supplies mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLiveCaptureComponent.builder()
            .appComponent(appComponent)
            .liveCaptureModule(LiveCaptureModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Keeps the screen on for the whole broadcast; the returned id is the layout the base
        // class inflates.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return R.layout.activity_live_capture
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Order matters: injection fills liveBean before createRoom reads it, initLive assigns the
        // lateinit mLiveRoom before createRoom uses it, and initList creates the adapter before
        // any message arrives.
        ARouter.getInstance().inject(this)
        initInput()
        initLive()
        initList()
        createRoom()
    }

    /**
     * Full screen with system bars hidden, so the video fills the display.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .statusBarDarkFont(false)
            .init()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    /*****
     * 聊天
     */
    private fun initChat(bean: LiveBean) {
    }

    /**
     * 初始化标题
     */
    fun initToolbar() {
        liveBean?.let {
            setTitle(it.name)
        }

    }

    /**
     * 初始化输入框
     */
    fun initInput() {
        inputTextMsgDialog = InputTextMsgDialog(mContext, R.style.InputDialog)
        inputTextMsgDialog.setOnTextSendListener(this)
    }

    /**
     * 显示输入框
     */
    fun showInputDialog() {
        // Widens the dialog to the display width and opens the soft keyboard together with it.
        val attributes = inputTextMsgDialog.window!!.attributes
        attributes.width = windowManager.defaultDisplay.width
        inputTextMsgDialog.window!!.attributes = attributes
        inputTextMsgDialog.setCancelable(true)
        inputTextMsgDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        inputTextMsgDialog.show()
    }

    /**
     * 初始化直播
     */
    fun initLive() {
        iv_close.click {
            onBackPressed()
        }

        // Every later call on mLiveRoom depends on this assignment, so initLive must run before
        // createRoom, finishRoom or stopLive.
        mLiveRoom = TRTCLiveRoom.sharedInstance(mContext)
        tv_message_input.click {
            showInputDialog()
        }

        // Tapping the video toggles the overlay group; groupVisible mirrors its current state and
        // starts as true.
        anchor_video_view.click {
            if (groupVisible) group_live.gone() else group_live.visible()
            groupVisible = !groupVisible
        }

    }

    /**
     * 初始化弹幕列表
     */
    fun initList() {
        // The adapter shares mArrayListChatEntity, so notifyMsg only mutates that list and calls
        // notifyDataSetChanged.
        mChatMsgListAdapter = TCChatMsgListAdapter(mContext, list_chat, mArrayListChatEntity)
        list_chat.adapter = mChatMsgListAdapter
    }

    /**
     * 创建直播间
     */
    fun createRoom() {
        if (mIsCreatingRoom) {
            return
        }
        mIsCreatingRoom = true
        mLiveRoom.setDelegate(mTRTCLiveRoomDelegate)
        // Preview starts before the room request, so the anchor sees the camera while the request
        // is pending; with a null liveBean only the preview runs.
        startPreview()

        liveBean?.let {
            anchor_iv_head_icon.circleImage("http://live-app.example/${it.avatar}")

            val roomParam = TRTCLiveRoomDef.TRTCCreateRoomParam()
            roomParam.coverUrl = "http://live-app.example/${it.avatar}"
            roomParam.roomName = it.name
            // Code 0 goes to publishing, -1 re-enters the existing room with the same id, and any
            // other code is only logged.
            mLiveRoom.createRoom(it.id, roomParam, object : TRTCLiveRoomCallback.ActionCallback {
                override fun onCallback(code: Int, msg: String) {
                    when (code) {
                        0 -> {
                            onCreateRoomSuccess()
                        }
                        // 房间已存在
                        -1 -> {
                            enterExistRoom()
                        }
                        else -> {
                            it.mlog("$code========$msg")

                        }
                    }
                    mIsCreatingRoom = false

                }
            })
        }
    }

    /**
     * 进入直播间
     */
    private fun enterExistRoom() {
        mlog("enterExistRoom")
        liveBean?.let {
            // Joining an existing room leads to the same publishing step as a new room.
            mLiveRoom.enterExistRoom(it.id, object : TRTCLiveRoomCallback.ActionCallback {
                override fun onCallback(code: Int, msg: String) {
                    when (code) {
                        0 -> {
                            onCreateRoomSuccess()
                        }
                        else -> {
                            it.mlog("$code========$msg")

                        }
                    }
                }
            })
        }
    }

    /**
     * 开启摄像头预览
     */
    private fun startPreview() {
        // Renders the camera into anchor_video_view with no completion callback.
        mLiveRoom.startCameraPreview(true, anchor_video_view, null)
    }

    /**
     * 开始推流
     */
    fun onCreateRoomSuccess() {
        liveBean?.let {
            // The stream id is the room id as text; on failure the timer stops and the screen
            // closes, while on success the clock resets, the presenter is told, and the dot, timer
            // and audience label start, with a system message posted one second later.
            mLiveRoom.startPublish(it.id.toString(), object : TRTCLiveRoomCallback.ActionCallback {
                override fun onCallback(code: Int, msg: String) {
                    if (code != 0) {
                        ToastUtils.showLong("进房失败:$code")
                        stopTimer()
                        finish()
                    } else {

                        it.mlog("开始推流")
                        tv_broadcasting_time.text =
                            String.format(Locale.US, "%s", "00:00:00")
                        mPresenter?.openLive(it.id)

                        startRecordAnimation()
                        mIsEnterRoom = true
                        startTimer()
                        postDelay(1000) {
                            val msg = TCChatEntity()
                            msg.setSenderName("系统消息")
                            msg.setContent("连接成功")
                            msg.setType(0)
                            notifyMsg(msg)
                        }
                        updateAudenceCount()
                    }
                }
            })
        }
    }

    /**
     * 发送信息
     */
    private fun sendMsg(msg: String) {
        // The message is echoed locally before sending, so the sender sees it even if sending
        // fails; a failure only shows a toast.
        val msgEntity = TCChatEntity()
        msgEntity.setSenderName("我")
        msgEntity.setContent(msg)
        msgEntity.setType(0)
        notifyMsg(msgEntity)

        mLiveRoom.sendRoomTextMsg(msg, object : TRTCLiveRoomCallback.ActionCallback {
            override fun onCallback(code: Int, msg: String) {
                if (code != 0) {
                    ToastUtils.showShort("发送消息失败[$code]$msg")
                }
            }
        })
    }

    /**
     * 结束直播
     */
    fun stopLive() {
        // Does not close the screen itself; the presenter's closeLiveSuccess does that once the
        // server call returns.
        liveBean?.let {
            mPresenter?.closeLive(it.id)
        }
        mLiveRoom.stopPublish(object : TRTCLiveRoomCallback.ActionCallback {
            override fun onCallback(code: Int, msg: String?) {
            }
        })
        mLiveRoom.setDelegate(null)
    }

    /**
     * 结束直播成功
     */
    override fun closeLiveSuccess() {
        // Calls the base implementation directly, because the override would start stopLive again.
        super.onBackPressedSupport()
    }

    /**
     * 结束群聊
     */
    override fun onGroupDestory() {
        // Same bypass of the override as closeLiveSuccess.
        super.onBackPressedSupport()
    }

    /**
     * With a room bean, back press ends the broadcast first and the presenter's callback finishes
     * the screen; without one it closes at once.
     */
    override fun onBackPressedSupport() {
        if (liveBean != null) {
            stopLive()
        } else super.onBackPressedSupport()
    }

    /**
     * 启动计时器
     */
    fun startTimer() {
        // First tick after one second and then every second, so the first update shows one second
        // elapsed.
        mTimer.schedule(mBroadcastTimerTask, 1000, 1000)
    }

    /**
     * 结束计时器
     */
    fun stopTimer() {
        // Cancelling discards all scheduled tasks; it runs on publish failure and again in
        // onDestroy, and a further cancel has no effect.
        mTimer.cancel()
    }

    /**
     * 开始录制动画
     */
    private fun startRecordAnimation() {
        iv_record_ball.visible()
        mObjAnim.start()
    }

    /**
     * 结束直播动画
     */
    private fun stopRecordAnimation() {
        if (mObjAnim != null) {
            mObjAnim.cancel()
        }
    }

    /**
     * 直播时间跳动
     */
    private fun onBroadcasterTimeUpdate(time: Long) {
        // mSecond is the elapsed second count; TCUtils turns it into the label text.
        tv_broadcasting_time.text = TCUtils.formattedTime(time)
    }

    /**
     * 观众数计算
     */
    fun updateAudenceCount() {
        // The resource string's format takes the current audience count as its single argument.
        tv_member_counts.text = String.format(
            Locale.CHINA,
            getString(R.string.live_current_audience),
            mCurrentAudienceCount
        )
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer stops first so no more time updates are posted. Then the camera preview, room
        // and delegate are released and the animation cancelled.
        stopTimer()
        finishRoom()
        stopRecordAnimation()
    }

    /**
     * 直播结束
     */
    fun finishRoom() {
        // The camera, room and delegate are all released, so no room events reach this activity
        // afterwards.
        mLiveRoom.stopCameraPreview()
        mLiveRoom.exitRoom(null)
        mLiveRoom.setDelegate(null)
    }

    /******
     * 直播间消息处理
     */

    /**
     * 接受文本信息
     */
    fun handleTextMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo, text: String) {
        val entity = TCChatEntity()
        entity.senderName = userInfo.userName
        entity.content = text
        entity.type = 0
        notifyMsg(entity)
    }

    /**
     * 添加消息，超出上限时移除旧消息
     */
    private fun notifyMsg(entity: TCChatEntity) {
        runOnUiThread {
            // Caps the list: past 1000 entries the oldest are removed down to 900 before adding,
            // so 1001 entries drop to 900 and become 901. Running on the UI thread keeps list and
            // adapter changes on one thread.
            if (mArrayListChatEntity.size > 1000) {
                while (mArrayListChatEntity.size > 900) {
                    mArrayListChatEntity.removeAt(0)
                }
            }
            mArrayListChatEntity.add(entity)
            mChatMsgListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 观众加入
     */
    fun handleAudienceJoinMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        // Each enter event counts once, and duplicates are not filtered.
        mCurrentAudienceCount++
        updateAudenceCount()
        val entity = TCChatEntity()
        entity.senderName = "通知"
        // Falls back to the user id when the name is empty.
        if (TextUtils.isEmpty(userInfo.userName)) {
            entity.content = "${userInfo.userId}进入直播间"

        } else {
            entity.content = "${userInfo.userName}进入直播间"

        }

        // Type 1 marks notices, while chat text uses type 0.
        entity.type = 1
        notifyMsg(entity)
    }

    /**
     * 观众退出
     */
    fun handleAudienceQuitMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        // Clamped at zero, so an exit with no matching enter cannot make the count negative.
        if (mCurrentAudienceCount > 0) {
            mCurrentAudienceCount--
        }
        updateAudenceCount()
    }

    /**
     * 点赞
     */
    fun handlePraiseMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        val entity = TCChatEntity()
        entity.senderName = "通知"
        if (TextUtils.isEmpty(userInfo.userName)) {
            entity.content = "${userInfo.userId}点了个赞"
        } else {
            entity.content = "${userInfo.userName}点了个赞"
        }
        // The synthetic view can be null, so the heart animation runs only when it exists.
        if (heart_layout != null)
            heart_layout.addFavor()

        entity.type = 1
        notifyMsg(entity)
    }

    /**
     * tanmuOpen is ignored; every submitted text goes out as a room text message.
     */
    override fun onTextSend(msg: String, tanmuOpen: Boolean) {
        sendMsg(msg)

    }

    override fun openLiveSuccess(bean: LiveBean) {
    }

}
