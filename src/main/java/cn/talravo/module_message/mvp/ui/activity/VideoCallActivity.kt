/*
 * Runs one side of a video call on the shared TRTCVideoCallImpl. initData logs in if needed,
 * registers a listener, opens the local camera and binds FloatVideoWindowServices. Once the binder
 * connects, restoreLayout starts a fresh call or rebuilds one the service saved. The listener's
 * callbacks update the user list and map, switch to the calling view, route remote video or finish
 * the screen. A HandlerThread counts call seconds. On each stop the call state is saved into the
 * service, and during a call with overlay permission the floating window takes the remote picture
 * until onRestart takes it back.
 */
package cn.talravo.module_message.mvp.ui.activity

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.circleImage
import cn.talravo.common.user.SignatureManager
import cn.talravo.common.user.UserManager
import cn.talravo.module_message.R
import cn.talravo.module_message.di.component.DaggerVideoCallComponent
import cn.talravo.module_message.di.module.VideoCallModule
import cn.talravo.module_message.im.entity.IntentParams
import cn.talravo.module_message.im.floating.FloatVideoWindowServices
import cn.talravo.module_message.im.floating.StatusHolder
import cn.talravo.module_message.mvp.contract.VideoCallContract
import cn.talravo.module_message.mvp.presenter.VideoCallPresenter

import com.jess.arms.di.component.AppComponent
import com.lxj.androidktx.core.click
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.liteav.login.CallStatus
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.trtcvideocalldemo.model.ITRTCVideoCall
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallImpl
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallListener

import kotlinx.android.synthetic.main.activity_video_call.*

/**
 * Video call screen, the video twin of AudioCallActivity: own camera in video_local, the remote
 * user's picture in video_remote. Minimizing hands the remote picture to the floating window of
 * FloatVideoWindowServices (principal), reopening takes it back.
 */
class VideoCallActivity : BaseSupportActivity<VideoCallPresenter>(), VideoCallContract.View {

    // Mirrors the mic state; the mute button flips it, onStop saves it into StatusHolder, and
    // restoreLayout reads it back during a call.
    private var isMuteMic: Boolean = false
    // Starts true, so the hands-free icon is activated from the first frame until the user toggles
    // it.
    private var isHandsFree: Boolean = true

    // Assigned only in onServiceConnected, so code that can run before the binding completes, such
    // as the hangup buttons, checks isBinderInitialzed first.
    lateinit var binder: FloatVideoWindowServices.MyBind

    val isBinderInitialzed: Boolean
        get() = ::binder.isInitialized

    // Holds the result of bindService: it decides whether bindServiceIfNot binds again, whether
    // hangup calls binder.close() and whether unbind runs.
    private var hasBind: Boolean = false
    // TYPE_BEING_CALLED or TYPE_CALL from the intent; it picks the first layout and whether
    // invitations are sent.
    private var mCallType: Int = 0
    lateinit var mSelfModel: UserModel
    lateinit var mITRTCVideoCall: ITRTCVideoCall
    lateinit var mTimeHandler: Handler
    lateinit var mTimeHandlerThread: HandlerThread
    // Elapsed call seconds, seeded from binder.getStartTime and increased by the ticker; for
    // example, 75 shows as 01:15.
    private var mTimeCount = 0
    // Non-null while the ticker is scheduled. It guards showTimeCount against a second ticker, and
    // clearing it stops the runnable from reposting itself.
    private var mTimeRunnable: Runnable? = null
    // Kept in step with mCallUserModelMap: each add or remove below touches both, and the map is
    // keyed by userId.
    private var mCallUserModelList: MutableList<UserModel> = ArrayList()
    private val mCallUserModelMap = HashMap<String, UserModel>()
    // The caller when this side is being called. It fills the waiting view and names the caller in
    // the cancel and timeout messages, which only appear when it is set.
    private var mSponsorUserModel: UserModel? = null
    private var mOtherInvitingUserModelList: List<UserModel>? = null

    /**
     * The user whose video is shown, set when their video becomes available.
     */
    private var mRemoteUserId: String? = null

    /**
     * true while the floating window shows the remote video instead of this screen.
     */
    private var isFloating = false
    // Set true by showCallingView.
    private var isConnect = false
    // NONE until initChat sets WAITING or a saved StatusHolder restores it. showCallingView sets
    // ONCALLING, and onStop stores the value in the service.
    private var mCallStatus = StatusHolder.CallStatus.NONE


    // Registered in initChatData and removed in onDestroy.
    private val mTRTCVideoCallListener = object : TRTCVideoCallListener {
        // Shows the SDK's code and message, then ends the screen.
        override fun onError(code: Int, msg: String) {
            showMessage("发送错误[$code]:$msg")
            finish()
        }

        override fun onInvited(sponsor: String, userIdList: List<String>, isFromGroup: Boolean, callType: Int) {

        }

        override fun onGroupCallInviteeListUpdate(userIdList: List<String>) {

        }

        // Any user entering switches to the calling view and starts the timer.
        override fun onUserEnter(userId: String) {
            // Switches to the main thread first, because the view change and the list updates
            // touch UI and activity state.
            runOnUiThread {
                showCallingView()
                val profileManager = ProfileManager.getInstance()
                profileManager.getUserInfoByUserId(
                    userId,
                    object : ProfileManager.GetUserInfoCallback {
                        override fun onSuccess(model: UserModel) {
                            Log.d(TAG, "model : $model")
                            mCallUserModelList.add(model)
                            mCallUserModelMap[model.userId] = model
                        }

                        // On a failed lookup a placeholder model is stored under the userId, so a
                        // later leave, reject or no-response event still finds the user.
                        override fun onFailed(code: Int, msg: String) {
                            showMessage("获取用户" + userId + "的资料失败")
                            val model = UserModel()
                            model.userId = userId
                            model.phone = ""
                            model.userName = userId
                            model.userAvatar = ""
                            mCallUserModelList.add(model)
                            mCallUserModelMap[model.userId] = model
                        }
                    })
            }
        }

        // Only a user present in the map triggers the ended message, and the screen stays open;
        // the call ends through onCallEnd or a hangup.
        override fun onUserLeave(userId: String) {
            runOnUiThread {
                val userModel = mCallUserModelMap.remove(userId)
                if (null != userModel) {
                    mCallUserModelList.remove(userModel)
                    showMessage("通话已结束")
                }
            }
        }

        // Ids not in the map are ignored, so a reject from an unknown user changes nothing.
        override fun onReject(userId: String) {
            runOnUiThread {
                if (mCallUserModelMap.containsKey(userId)) {
                    val userModel = mCallUserModelMap.remove(userId)
                    if (null != userModel) {
                        mCallUserModelList.remove(userModel)
                        showMessage(userModel.userName + "拒绝通话")
                    }
                }
            }
        }

        override fun onNoResp(userId: String) {
            runOnUiThread {
                if (mCallUserModelMap.containsKey(userId)) {
                    val userModel = mCallUserModelMap.remove(userId)
                    if (null != userModel) {
                        mCallUserModelList.remove(userModel)
                        showMessage(userModel.userName + "无响应")
                    }
                }
            }
        }

        // Unlike the callbacks above, this one runs without runOnUiThread and finishes the screen
        // even when the user is not in the map.
        override fun onLineBusy(userId: String) {
            if (mCallUserModelMap.containsKey(userId)) {
                val userModel = mCallUserModelMap.remove(userId)
                if (null != userModel) {
                    mCallUserModelList.remove(userModel)
                    showMessage(userModel.userName + "忙线")
                }
            }
            finish()
        }

        // The message appears only when a caller is known, which is the being-called case; the
        // screen finishes either way.
        override fun onCallingCancel() {
            if (mSponsorUserModel != null) {
                showMessage(mSponsorUserModel?.userName + " 取消了通话")
            }
            finish()
        }

        override fun onCallingTimeout() {
            if (mSponsorUserModel != null) {
                showMessage(mSponsorUserModel?.userName + " 通话超时")
            }
            finish()
        }

        // Ends the screen only; the listener removal, timer stop and unbinding happen in
        // onDestroy.
        override fun onCallEnd() {
            finish()
        }

        // The remote picture goes to this screen unless the floating window currently shows it;
        // the service renders it there itself while it is principal.
        override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
            runOnUiThread {
                if (isVideoAvailable) {
                    mRemoteUserId = userId
                    if (!isFloating) {
                        mITRTCVideoCall.startRemoteView(userId, video_remote)
                    }
                } else if (mRemoteUserId == userId) {
                    mITRTCVideoCall.stopRemoteView(userId)
                }
            }
        }

        override fun onUserVoiceVolume(volumeMap: Map<String, Int>) {
        }

        override fun onUserAudioAvailable(userId: String, isVideoAvailable: Boolean) {

        }
    }

    // Connected through bindServiceIfNot; the binder it stores is what every isBinderInitialzed
    // check waits for.
    internal var mVideoServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Layout setup waits until the service is bound, because restoreLayout reads the timer
            // start and the saved call state from this binder.
            binder = service as FloatVideoWindowServices.MyBind
            // The float is hidden and principal cleared before restoreLayout, so this screen owns
            // the remote picture if the call is rebuilt.
            binder.getService()
            binder.hideFloat()
            binder.setPrincipal(false)
            binder.setLastIntent(intent)
            restoreLayout()
        }

        override fun onServiceDisconnected(name: ComponentName) {

        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerVideoCallComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .videoCallModule(VideoCallModule(this))
            .build()
            .inject(this)
    }

    // The window flags let the call screen appear over the lock screen and keep the display on;
    // the returned id is the layout the base class inflates.
    override fun initView(savedInstanceState: Bundle?): Int {
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return R.layout.activity_video_call
    }

    // initChatData runs before initService because the connection callback calls restoreLayout,
    // which needs mITRTCVideoCall, mCallType and the user data set up here.
    override fun initData(savedInstanceState: Bundle?) {
        initToolbar()
        initChatData()
        initListener()
        initService()
    }


    private fun initToolbar() {
        title = "视频通话"
    }


    // Each toggle flips its flag, applies it to the call and syncs the icon; the last two lines
    // set the icons from the starting flags.
    private fun initListener() {
        ll_mute.setOnClickListener {
            isMuteMic = !isMuteMic
            mITRTCVideoCall.setMicMute(isMuteMic)
            img_mute.isActivated = isMuteMic
        }
        ll_handsfree.setOnClickListener {
            isHandsFree = !isHandsFree
            mITRTCVideoCall.setHandsFree(isHandsFree)
            img_handsfree.isActivated = isHandsFree
        }
        // The zoom icon acts like the back key, which minimizes to the floating window instead of
        // hanging up.
        ic_zoom.click {
            onBackPressed()
        }
        img_mute.isActivated = isMuteMic
        img_handsfree.isActivated = isHandsFree
    }

    // Starting the service as well as binding keeps it running after unbind, so the floating
    // window can outlive this activity.
    private fun initService() {
        startService(Intent(mContext, FloatVideoWindowServices::class.java))
        bindServiceIfNot()
    }

    // A null statusHolder means a fresh call, so invitations go out once. A non-null one means the
    // activity was reopened from the floating window: its saved state is applied.
    private fun restoreLayout() {
        // Seeds the timer from the service, so a reopened screen continues the count instead of
        // restarting it.
        mTimeCount = binder.getStartTime()
        initChatLayoutState()
        // A null holder marks a fresh start: initChat sends invitations if calling and sets
        // WAITING; the second read below then finds nothing to restore.
        if (binder.getStatusHolder() == null) {
            initChat()
        }
        val statusHolder = binder.getStatusHolder()
        if (statusHolder != null) {
            mCallStatus = statusHolder.callStatus
            when (statusHolder.callStatus) {
                StatusHolder.CallStatus.ONCALLING -> {
                    isMuteMic = statusHolder.mute
                    img_mute.isActivated = isMuteMic
                    isHandsFree = statusHolder.handsFree
                    img_handsfree.isActivated = isHandsFree
                    // An id already set by onUserVideoAvailable takes precedence over the saved
                    // one.
                    if (mRemoteUserId == null) {
                        mRemoteUserId = statusHolder.remoteId
                    }
                    showCallingView()
                    // Renders the remote user here again after the floating window had it.
                    takeBackRemoteView()
                }
                else -> {}
            }
        }
    }

    private fun initChatData() {
        val context = applicationContext
        val call = TRTCVideoCallImpl.sharedInstance(context)
        // Login runs only once per process, since the call object is a shared instance; the
        // SDKAppID is the one FloatVideoWindowServices uses.
        if (!call.islogin()) {
            call.init()
            call.login(1400321741 /* SDKAppID */, UserManager.user.userId.toString(), SignatureManager.sig, null)
        }
        mITRTCVideoCall = call
        mITRTCVideoCall.addListener(mTRTCVideoCallListener)
        mTimeHandlerThread = HandlerThread("video-time-count-thread")
        mTimeHandlerThread.start()
        mTimeHandler = Handler(mTimeHandlerThread.getLooper())
        val profileManager = ProfileManager.getInstance()
        val userModel = profileManager.userModel
        mSelfModel = userModel
        // A missing type extra counts as being called.
        mCallType = intent.getIntExtra(PARAM_TYPE, TYPE_BEING_CALLED)
        if (mCallType == TYPE_BEING_CALLED) {
            // The being-called path needs PARAM_BEINGCALL_USER: this cast and the non-null reads
            // below and in showWaitingResponseView depend on it.
            mSponsorUserModel = intent.getSerializableExtra(PARAM_BEINGCALL_USER) as UserModel
            val usersParams = intent.getSerializableExtra(PARAM_OTHER_INVITING_USER) as IntentParams?
            if (null != usersParams) {
                mOtherInvitingUserModelList = usersParams.mUserModels
            }
            // Fetches the caller's profile from the IM SDK first, then asks ProfileManager for the
            // model; only a second success replaces the avatar and name, and any failure leaves
            // the intent's values shown.
            TIMFriendshipManager.getInstance().getUsersProfile(arrayListOf(mSponsorUserModel!!.userId), true, object : TIMValueCallBack<MutableList<TIMUserProfile>> {
                override fun onError(code: Int, msg: String?) {
                }

                override fun onSuccess(data: MutableList<TIMUserProfile>?) {
                    ProfileManager.getInstance().getUserInfoByUserId(mSponsorUserModel!!.userId, object :
                            ProfileManager.GetUserInfoCallback {
                        override fun onSuccess(model: UserModel) {
                            mSponsorUserModel = model
                            iv_avatar.circleImage(mSponsorUserModel?.userAvatar ?: "")
                            tv_name.text = mSponsorUserModel?.userName ?: ""
                        }

                        override fun onFailed(code: Int, msg: String) {}
                    })
                }
            })
        } else {
            // Caller side: list and map are filled from PARAM_USER, and showInvitingView reads
            // index 0, so at least one user is needed.
            val usersParams = intent.getSerializableExtra(PARAM_USER) as IntentParams?
            if (null != usersParams) {
                mCallUserModelList.addAll(usersParams.mUserModels)
                for (model in mCallUserModelList) {
                    mCallUserModelMap[model.userId] = model
                }
            }
        }
        // Both sides see their own camera from the start.
        mITRTCVideoCall.openCamera(true, video_local)
    }

    // Picks the first layout from the call type; a restored call then switches to the calling view
    // in restoreLayout.
    private fun initChatLayoutState() {
        if (mCallType == TYPE_BEING_CALLED) {
            showWaitingResponseView()
        } else {
            showInvitingView()
        }
    }

    // Only the caller sends invitations; the callee waits for the accept button.
    private fun initChat() {
        if (mCallType != TYPE_BEING_CALLED) {
            startInviting()
        }
        mCallStatus = StatusHolder.CallStatus.WAITING
    }

    // Invites every user in mCallUserModelList in one groupCall.
    private fun startInviting() {
        val userIds = ArrayList<String>()
        for (model in mCallUserModelList) {
            userIds.add(model.userId)
        }
        mITRTCVideoCall.groupCall(userIds, "")
    }

    // Each view sets its own ll_hangup listener, so the button rejects while waiting, cancels
    // while inviting and hangs up during the call, depending on which view was shown last.
    fun showWaitingResponseView() {
        iv_avatar.circleImage(mSponsorUserModel!!.userAvatar)
        tv_name.setText(mSponsorUserModel!!.userName)
        tv_invite.setText("邀请您视频通话")
        tv_invite.setVisibility(View.VISIBLE)
        ll_user.setVisibility(View.VISIBLE)

        ll_hangup.setVisibility(View.VISIBLE)
        ll_dialing.setVisibility(View.VISIBLE)
        ll_handsfree.setVisibility(View.GONE)
        ll_mute.setVisibility(View.GONE)

        ll_hangup.setOnClickListener {
            if (isBinderInitialzed) binder.stopPlaySound()
            mITRTCVideoCall.reject()
            mITRTCVideoCall.closeCamera()
            if (hasBind) {
                binder.close()
            }
            finish()
        }

        ll_dialing.setOnClickListener {
            if (isBinderInitialzed) binder.stopPlaySound()
            // Switches to the calling view right after accepting, without waiting for onUserEnter.
            mITRTCVideoCall.accept()
            showCallingView()
        }
    }

    fun showInvitingView() {
        // Uses the first invited user for the avatar and name, even when several were invited.
        val userModel = mCallUserModelList[0]
        iv_avatar.circleImage(userModel.userAvatar)
        tv_name.setText(userModel.userName)

        tv_invite.setText("等待对方接受邀请...")
        tv_invite.setVisibility(View.VISIBLE)
        ll_user.setVisibility(View.VISIBLE)

        ll_hangup.setVisibility(View.VISIBLE)
        ll_hangup.setOnClickListener {
            if (isBinderInitialzed) binder.stopPlaySound()
            mITRTCVideoCall.hangup()
            mITRTCVideoCall.closeCamera()
            if (hasBind) {
                binder.close()
            }
            finish()
        }

        ll_dialing.setVisibility(View.GONE)
        ll_handsfree.setVisibility(View.GONE)
        ll_mute.setVisibility(View.GONE)
    }

    // Can run several times, from accept, onUserEnter and restoreLayout; showTimeCount's guard
    // keeps a single ticker.
    fun showCallingView() {
        mCallStatus = StatusHolder.CallStatus.ONCALLING
        isConnect = true
        tv_invite.setVisibility(View.GONE)
        // The remote picture fills the screen once connected, so the caller card goes away.
        ll_user.setVisibility(View.GONE)

        ll_hangup.setVisibility(View.VISIBLE)
        ll_dialing.setVisibility(View.GONE)
        ll_handsfree.setVisibility(View.VISIBLE)
        ll_mute.setVisibility(View.VISIBLE)

        ll_hangup.setOnClickListener {
            mITRTCVideoCall.hangup()
            mITRTCVideoCall.closeCamera()
            if (hasBind) {
                binder.close()
            }
            finish()
        }

        // Continues from mTimeCount, which restoreLayout may have seeded from the service.
        showTimeCount(mTimeCount)
    }

    // Only the first call starts the ticker; later calls only notify the binder.
    private fun showTimeCount(from: Int = 0) {
        // The service is told of the call time on every call, even when the ticker is already
        // running.
        if (isBinderInitialzed) binder.startTimeCount()
        if (mTimeRunnable != null) {
            return
        }
        mTimeCount = from
        tv_time.setText(getShowTime(mTimeCount))
        // Runs on the timer thread: it counts there, posts the label update to the main thread,
        // and reposts itself only while mTimeRunnable is still set.
        mTimeRunnable = Runnable {
            mTimeCount++
            runOnUiThread {
                // Safe call, because the label may be gone when a tick lands as the screen closes.
                tv_time?.setText(getShowTime(mTimeCount))
            }
            mTimeRunnable?.let { mTimeHandler.postDelayed(it, 1000) }
        }
        mTimeHandler.postDelayed(mTimeRunnable!!, 1000)
    }

    private fun stopTimeCount() {
        mTimeRunnable?.let { mTimeHandler.removeCallbacks(it) }
        mTimeRunnable = null
    }

    // Minutes and seconds with two digits each, for example 125 gives 02:05; minutes do not wrap
    // at 60, so 3725 gives 62:05.
    private fun getShowTime(count: Int): String {
        return String.format("%02d:%02d", count / 60, count % 60)
    }

    /**
     * Shows the remote picture here again after the floating window had it.
     */
    private fun takeBackRemoteView() {
        // Cleared before rendering, so later onUserVideoAvailable calls draw on this screen again.
        isFloating = false
        if (isBinderInitialzed) {
            binder.setPrincipal(false)
        }
        // With no remote id yet, nothing is drawn now; the next onUserVideoAvailable draws it
        // here.
        mRemoteUserId?.let { mITRTCVideoCall.startRemoteView(it, video_remote) }
    }

    /**
     * Hands the remote picture to the floating window; from now on the service also renders a
     * newly available remote video itself.
     */
    private fun handRemoteViewToFloat() {
        // Set before the handover, so onUserVideoAvailable stops drawing on this screen.
        isFloating = true
        binder.setPrincipal(true)
        val floatVideo = binder.getVideo()
        val remoteId = mRemoteUserId
        // With no float video view or no remote user, nothing is rendered here; as principal, the
        // service renders a newly available remote video itself.
        if (floatVideo != null && remoteId != null) {
            mITRTCVideoCall.startRemoteView(remoteId, floatVideo)
        }
    }

    companion object {
        val TAG = "VideoCallActivity"
        val TYPE_BEING_CALLED = 1
        val TYPE_CALL = 2

        val PARAM_TYPE = "type"
        val PARAM_USER = "user_model"
        val PARAM_BEINGCALL_USER = "beingcall_user_model"
        val PARAM_OTHER_INVITING_USER = "other_inviting_user_model"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a non-activity context.
         */
        fun startCallSomeone(context: Context, models: List<UserModel>) {
            val starter = Intent(context, VideoCallActivity::class.java)
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            starter.putExtra(PARAM_TYPE, TYPE_CALL)
            starter.putExtra(PARAM_USER, IntentParams(models))
            context.startActivity(starter)
        }

        /**
         * Packs the caller and the other invitees into the intent that initChatData reads on the
         * being-called path.
         */
        fun startBeingCall(
                context: Context,
                beingCallUserModel: UserModel?,
                otherInvitingUserModel: List<UserModel>) {
            val starter = Intent(context, VideoCallActivity::class.java)
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            starter.putExtra(PARAM_TYPE, TYPE_BEING_CALLED)
            starter.putExtra(PARAM_BEINGCALL_USER, beingCallUserModel)
            starter.putExtra(PARAM_OTHER_INVITING_USER, IntentParams(otherInvitingUserModel))
            context.startActivity(starter)
        }
    }

    // Returns false only when overlay permission is missing; a dialog then links to the settings
    // page and back press keeps the activity open.
    private fun startFloatingService(): Boolean {
        // Below Android M no overlay permission is checked, and the service is bound or the float
        // shown directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                AlertDialog.Builder(mContext)
                        .setMessage("当前未获取悬浮窗权限")
                        .setPositiveButton("去开启", DialogInterface.OnClickListener { di, i ->
                            startActivityForResult(
                                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                            Uri.parse("package:$packageName")),
                                    0)
                        })
                        .create().show()
                // false keeps the screen open on back press while the user opens the settings
                // page.
                return false
            } else {
                bindServiceIfNot()
            }
        } else {
            bindServiceIfNot()
        }
        return true
    }

    // An existing binding is reused to show the floating window with the remote picture.
    fun bindServiceIfNot() {
        // A bound and connected service shows the float and takes the remote picture; a binding
        // still connecting does nothing.
        if (hasBind) {
            if (isBinderInitialzed) {
                binder.showFloatWindow()
                handRemoteViewToFloat()
            }
        } else {
            // hasBind keeps bindService's result, so a failed bind is tried again on the next
            // call.
            hasBind = bindService(Intent(mContext, FloatVideoWindowServices::class.java),
                    mVideoServiceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    // Returning to the activity hides the floating window and takes the remote picture back.
    override fun onRestart() {
        super.onRestart()
        // Only a connected binding has a float to hide; the remote picture then returns to this
        // screen.
        if (hasBind && isBinderInitialzed) {
            binder.hideFloat()
            takeBackRemoteView()
        }
    }

    // State is copied into the service on every stop, so a reopened activity can rebuild the same
    // view; the floating window is offered only during a call and only with overlay permission.
    override fun onStop() {
        super.onStop()
        if (isBinderInitialzed) {
            // Saved on every stop, not just during a call, so a reopened screen can rebuild the
            // waiting or calling view.
            val holder = StatusHolder(mCallStatus, isMuteMic, isHandsFree)
            mRemoteUserId?.let { holder.remoteId = it }
            binder.setStatusHolder(holder)
        }
        val instance = CallStatus.sharedInstance()
        // The floating window is offered only while the shared call state reports an active call.
        if (instance.isOncalling) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    // Without overlay permission onStop returns quietly, so the permission dialog
                    // only comes from back press.
                    return
                }
            }
            startFloatingService()
        }
    }

    // hasBind is cleared so the service is not unbound twice.
    private fun unbind() {
        if (hasBind) {
            unbindService(mVideoServiceConnection)
            hasBind = false
        }
    }

    // Back press minimizes to the floating window rather than ending the call.
    override fun onBackPressedSupport() {
        // super runs only when startFloatingService returns true; without overlay permission the
        // screen stays and the dialog shows.
        if (startFloatingService())
            super.onBackPressedSupport()
    }

    override fun onDestroy() {
        // The service is unbound first; the listener is then removed so SDK callbacks stop
        // reaching this screen, and the ticker is stopped before its thread quits.
        unbind()
        super.onDestroy()
        mITRTCVideoCall.removeListener(mTRTCVideoCallListener)
        stopTimeCount()
        mTimeHandlerThread.quit()
    }

}
