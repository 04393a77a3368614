/*
 * Runs an audio call screen that either invites the users passed in the intent or answers an
 * incoming call from a sponsor user. initData connects the shared audio call instance and
 * listener, starts a background timer thread, then starts and binds FloatWindowServices. Once the
 * service connects, restoreLayout reads the service's saved start time and StatusHolder, so a call
 * that was minimized into a floating window resumes in the same state instead of inviting again.
 * The call listener keeps mCallUserModelList and mCallUserModelMap in step and finishes the
 * activity when the call ends, is cancelled, times out or meets a busy line. On stop, the status,
 * mute and hands-free flags are saved into the service. Back presses show the floating window once
 * overlay permission is granted.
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
import cn.talravo.module_message.di.component.DaggerAudioCallComponent
import cn.talravo.module_message.di.module.AudioCallModule
import cn.talravo.module_message.im.entity.IntentParams
import cn.talravo.module_message.im.floating.FloatWindowServices
import cn.talravo.module_message.im.floating.StatusHolder
import cn.talravo.module_message.mvp.contract.AudioCallContract
import cn.talravo.module_message.mvp.presenter.AudioCallPresenter

import com.blankj.utilcode.util.CollectionUtils
import com.jess.arms.di.component.AppComponent
import com.lxj.androidktx.core.click
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.liteav.login.CallStatus
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.trtcaudiocalldemo.model.ITRTCAudioCall
import com.tencent.liteav.trtcaudiocalldemo.model.TRTCAudioCallImpl
import com.tencent.liteav.trtcaudiocalldemo.model.TRTCAudioCallListener

import kotlinx.android.synthetic.main.activity_audio_call.*

class AudioCallActivity : BaseSupportActivity<AudioCallPresenter>(), AudioCallContract.View {

    // Toggled by ll_mute and passed to setMicMute. It is saved into the service's StatusHolder in
    // onStop and read back in restoreLayout when the call was in progress.
    private var isMuteMic: Boolean = false
    // Starts true, so the hands-free icon is shown activated on first layout.
    private var isHandsFree: Boolean = true

    // Assigned only in onServiceConnected. Reading it before the connection arrives throws, which
    // is why the lifecycle methods check isBinderInitialzed first.
    lateinit var binder: FloatWindowServices.MyBind

    val isBinderInitialzed: Boolean
        get() = ::binder.isInitialized

    // Holds the result of bindService and is cleared by unbind. It can be true before binder is
    // assigned, because binding completes asynchronously.
    private var hasBind   : Boolean                     = false
    // Read from PARAM_TYPE in initChatData. A missing extra defaults to TYPE_BEING_CALLED.
    private var mCallType: Int                        = 0
    lateinit var mSelfModel: UserModel
    lateinit var mITRTCAudioCall: ITRTCAudioCall
    // Runs on mTimeHandlerThread's looper, so the one-second ticks happen off the main thread.
    // Text updates are posted back with runOnUiThread.
    lateinit var mTimeHandler: Handler
    lateinit var mTimeHandlerThread: HandlerThread
    // Elapsed seconds of the connected call. It is seeded from binder.getStartTime so the count
    // continues after the activity is recreated.
    private var mTimeCount = 0
    // Non-null while a tick chain is scheduled. showTimeCount uses it to avoid starting a second
    // chain.
    private var mTimeRunnable: Runnable? = null
    // Every add or remove here is paired with the same change to mCallUserModelMap, keyed by
    // userId, so lookups by id and ordered access stay consistent.
    private var mCallUserModelList: MutableList<UserModel> = ArrayList()
    private val mCallUserModelMap = HashMap<String, UserModel>()
    private var mSponsorUserModel: UserModel? = null
    // Set only for incoming calls, from PARAM_OTHER_INVITING_USER.
    private var mOtherInvitingUserModelList: List<UserModel>? = null

    private var isCallConnected = false
    private var isConnect = false
    private var rangeTime: Long = 0
    // Stays NONE until initChat sets WAITING, showCallingView sets ONCALLING, or restoreLayout
    // copies the service's saved value. onStop stores it back into the service.
    private var mCallStatus = StatusHolder.CallStatus.NONE


    // Registered on the shared call instance in initChatData and removed in onDestroy. Most
    // callbacks that touch views or the user collections are wrapped in runOnUiThread.
    private val mTRTCAudioCallListener = object : TRTCAudioCallListener {
        override fun onError(code: Int, msg: String) {
            showMessage("发送错误[$code]:$msg")
            finish()
        }

        override fun onInvited(sponsor: String, userIdList: List<String>, isFromGroup: Boolean, callType: Int) {

        }

        override fun onGroupCallInviteeListUpdate(userIdList: List<String>) {

        }

        // A remote user joining switches to the calling view and starts the timer. The user's
        // profile is then added asynchronously.
        override fun onUserEnter(userId: String) {
            runOnUiThread {
                showCallingView()
                isCallConnected = true
                val profileManager = ProfileManager.getInstance()
                profileManager.getUserInfoByUserId(
                    userId,
                    object : ProfileManager.GetUserInfoCallback {
                        override fun onSuccess(model: UserModel) {
                            Log.d(TAG, "model : $model")
                            mCallUserModelList.add(model)
                            mCallUserModelMap[model.userId] = model
                        }

                        // On failure, a placeholder model named by its userId is still tracked, so
                        // later leave, reject or no-response callbacks find the user in the map.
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

        override fun onUserLeave(userId: String) {
            runOnUiThread(Runnable {
                // Removes the entry from the map first. The message is shown only when the user
                // was tracked.
                val userModel = mCallUserModelMap.remove(userId)
                if (null != userModel) {
                    mCallUserModelList.remove(userModel)
                    showMessage("通话已结束")
                }
            })
        }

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

        // Finishes the screen even when the busy user was not in the map.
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

        // mSponsorUserModel is set only for incoming calls, so on an outgoing call this finishes
        // without a message.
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

        override fun onCallEnd() {
            finish()
        }

        override fun onUserVoiceVolume(volumeMap: Map<String, Int>) {
            for ((key, value) in volumeMap) {
            }
        }

        override fun onUserAudioAvailable(userId: String, isVideoAvailable: Boolean) {

        }
    }

    // On connect, the binder is stored and the floating window is hidden because the activity is
    // visible. The service receives this activity's intent through setLastIntent, and the layout
    // is restored. restoreLayout reads the binder, so it can only run from here.
    internal var mAudioServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            binder = service as FloatWindowServices.MyBind
            binder.service
            binder.hide()
            binder.setLastIntent(intent)
            restoreLayout()
        }

        override fun onServiceDisconnected(name: ComponentName) {

        }
    }

    // Injects the presenter through the generated component, with this activity supplied to
    // AudioCallModule as the contract view.
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAudioCallComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .audioCallModule(AudioCallModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // These flags let an incoming call show over the lock screen and keep the screen on during
        // the call.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return R.layout.activity_audio_call
    }

    // initChatData must run before initListener because the click handlers call mITRTCAudioCall.
    // initService comes last; its connection callback reads mCallType and the user models that
    // initChatData filled in.
    override fun initData(savedInstanceState: Bundle?) {
        initToolbar()
        initChatData()
        initListener()
        initService()
    }


    private fun initToolbar() {
        title = "语音通话"
    }


    private fun initListener() {
        ll_mute.setOnClickListener {
            isMuteMic = !isMuteMic
            mITRTCAudioCall.setMicMute(isMuteMic)
            img_mute.isActivated = isMuteMic
        }
        ll_handsfree.setOnClickListener {
            isHandsFree = !isHandsFree
            mITRTCAudioCall.setHandsFree(isHandsFree)
            img_handsfree.isActivated = isHandsFree
        }
        // The zoom icon behaves like back, so it goes through onBackPressedSupport and moves the
        // call into the floating window.
        ic_zoom.click {
            onBackPressed()
        }
        img_mute.isActivated = isMuteMic
        img_handsfree.isActivated = isHandsFree
    }

    private fun initService() {
        // Starting the service as well as binding it keeps it running after unbind in onDestroy.
        // This lets the floating window outlive the activity.
        startService(Intent(mContext, FloatWindowServices::class.java ))
        bindServiceIfNot()
    }

    // Lays out for the call type first. If the service has no StatusHolder, this is a fresh call
    // and initChat sends the invitation. Otherwise the saved status is adopted. For ONCALLING, the
    // mute and hands-free icons are restored and showCallingView resumes the timer from
    // mTimeCount; for example, if getStartTime returns 75, the timer resumes at 01:15.
    private fun restoreLayout() {
        mTimeCount = binder.getStartTime()
        initChatLayoutState()
        if (binder.getStatusHolder() == null) {
            initChat()
        }
        val statusHolder = binder.getStatusHolder()
        if (statusHolder != null) {
            mCallStatus = statusHolder.callStatus   // 对齐状态
            when (statusHolder.callStatus) {
                StatusHolder.CallStatus.ONCALLING -> {
                    isMuteMic = statusHolder.mute
                    img_mute.isActivated = isMuteMic     // 对齐静音
                    isHandsFree = statusHolder.handsFree
                    img_handsfree.isActivated = isHandsFree
                    showCallingView()
                }
                else -> {}
            }
        }
    }

    // Logs the shared call instance in only when it is not already logged in, so an active session
    // is reused across activity instances.
    private fun initChatData() {
        val context=applicationContext
        val call=TRTCAudioCallImpl.sharedInstance(context)
        if(!call.islogin()){
            call.init()
            call.login(0 /* SDKAppID */,UserManager.user.userId.toString() ,SignatureManager.sig,null)
        }
        mITRTCAudioCall = call
        mITRTCAudioCall.addListener(mTRTCAudioCallListener)
        mTimeHandlerThread = HandlerThread("time-count-thread")
        mTimeHandlerThread.start()
        mTimeHandler = Handler(mTimeHandlerThread.getLooper())
        val profileManager = ProfileManager.getInstance()
        val userModel = profileManager.userModel
        mSelfModel = userModel
        mCallType = intent.getIntExtra(PARAM_TYPE, TYPE_BEING_CALLED)
        if (mCallType == TYPE_BEING_CALLED) {
            // Incoming call: the sponsor comes straight from the extras, and other invitees come
            // wrapped in IntentParams.
            mSponsorUserModel = intent.getSerializableExtra(PARAM_BEINGCALL_USER) as UserModel
            val usersParams = intent.getSerializableExtra(PARAM_OTHER_INVITING_USER) as IntentParams
            if (null != usersParams) {
                mOtherInvitingUserModelList = usersParams.mUserModels
            }
            // Fetches the sponsor's profile, then asks ProfileManager for a refreshed model and
            // redraws the avatar and name. If either step fails, the model from the intent stays
            // in place.
            TIMFriendshipManager.getInstance().getUsersProfile(arrayListOf(mSponsorUserModel!!.userId), true, object: TIMValueCallBack<MutableList<TIMUserProfile>>{
                override fun onError(code: Int, msg: String?) {
                    // 错误回调
                }
                override fun onSuccess(data: MutableList<TIMUserProfile>?) {
                    ProfileManager.getInstance().getUserInfoByUserId(mSponsorUserModel!!.userId, object :
                            ProfileManager.GetUserInfoCallback {
                        override fun onSuccess(model: UserModel) {
                            mSponsorUserModel = model  // 更新下model信息
                            iv_avatar.circleImage(mSponsorUserModel?.userAvatar?:"")
                            tv_name.text = mSponsorUserModel?.userName?:""
                        }
                        override fun onFailed(code: Int, msg: String) {}
                    })
                }
            })
        } else {
            // Outgoing call: the invitees from the intent fill both the list and the map.
            // startInviting later calls each of them.
            val usersParams = intent.getSerializableExtra(PARAM_USER) as IntentParams
            if (null != usersParams) {
                mCallUserModelList.addAll(usersParams.mUserModels)
                for (model in mCallUserModelList) {
                    mCallUserModelMap[model.userId] = model
                }
            }
        }
    }

    private fun initChatLayoutState() {
        if (mCallType == TYPE_BEING_CALLED) {
            showWaitingResponseView()
        } else {
            showInvitingView()
        }
    }

    // Runs only when the service holds no saved status, so the group invitation is sent once per
    // call and not again after a rebind.
    private fun initChat() {
        if (mCallType != TYPE_BEING_CALLED) {
            startInviting()
        }
        mCallStatus = StatusHolder.CallStatus.WAITING
    }

    // Collects every tracked userId in list order and places a single group call to all of them.
    private fun startInviting() {
        val userIds = ArrayList<String>()
        for (model in mCallUserModelList) {
            userIds.add(model.userId)
        }
        mITRTCAudioCall.groupCall(userIds, "")
    }

    // Incoming layout with answer and decline buttons. Declining stops the ringing, rejects the
    // call, closes the service if bound and finishes. Answering accepts and switches to the
    // calling view. It needs mSponsorUserModel to be non-null.
    fun showWaitingResponseView() {
        iv_avatar.circleImage(mSponsorUserModel!!.userAvatar)
        tv_name.setText(mSponsorUserModel!!.userName)
        tv_invite.setText("邀请您语音通话")
        tv_invite.setVisibility(View.VISIBLE)

        ll_hangup.setVisibility(View.VISIBLE)
        ll_dialing.setVisibility(View.VISIBLE)
        ll_handsfree.setVisibility(View.GONE)
        ll_mute.setVisibility(View.GONE)

        ll_hangup.setOnClickListener(View.OnClickListener {
            binder?.stopPlaySound()
            mITRTCAudioCall.reject()
            if (hasBind) {
                binder.close()
            }
            finish()
        })

        ll_dialing.setOnClickListener(View.OnClickListener {
            binder?.stopPlaySound()
            mITRTCAudioCall.accept()
            showCallingView()
        })
        showOtherInvitingUserView()
    }

    // The first invitee in the list is the one shown as the callee.
    fun showInvitingView() {
        val userModel = mCallUserModelList[0]
        if (null != userModel) {
            iv_avatar.circleImage(userModel.userAvatar)
            tv_name.setText(userModel.userName)
        }

        tv_invite.setText("等待对方接受邀请...")

        ll_hangup.setVisibility(View.VISIBLE)
        // Hanging up while still inviting stops the ringing, ends the call and closes the floating
        // service before leaving.
        ll_hangup.setOnClickListener(View.OnClickListener {
            binder?.stopPlaySound()
            mITRTCAudioCall.hangup()
            if (hasBind) {
                binder.close()
            }
            finish()
        })

        ll_dialing.setVisibility(View.GONE)
        ll_handsfree.setVisibility(View.GONE)
        ll_mute.setVisibility(View.GONE)

        hideOtherInvitingUserView()
    }

    // Can run several times, from the answer button, from onUserEnter and from restoreLayout. It
    // replaces the hang-up handler so a connected call hangs up rather than rejects. The timer
    // guard in showTimeCount keeps repeated calls from adding extra ticks.
    fun showCallingView() {
        mCallStatus = StatusHolder.CallStatus.ONCALLING
        isConnect = true
        tv_invite.setVisibility(View.GONE)

        ll_hangup.setVisibility(View.VISIBLE)
        ll_dialing.setVisibility(View.GONE)
        ll_handsfree.setVisibility(View.VISIBLE)
        ll_mute.setVisibility(View.VISIBLE)

        ll_hangup.setOnClickListener(View.OnClickListener {
            mITRTCAudioCall.hangup()
            if (hasBind) {
                binder.close()
            }
            finish()
        })

        showTimeCount(mTimeCount)
        hideOtherInvitingUserView()
    }


    // binder.startTimeCount is called every time, but the local counter starts only once. While
    // mTimeRunnable exists, the method returns early and the running count is kept. Otherwise it
    // shows the starting value and schedules a runnable on the timer thread. Each run of the
    // runnable adds one second, posts the new text to the UI thread and reschedules itself.
    private fun showTimeCount(from: Int = 0) {
        binder?.startTimeCount()
        if (mTimeRunnable != null) {
            return
        }
        mTimeCount = from
        val showTime = getShowTime(mTimeCount)
        tv_time.setText(showTime)
        if (mTimeRunnable == null) {
            mTimeRunnable = Runnable {
                mTimeCount++
                if (tv_time != null) {
                    runOnUiThread {
                        val showTime = getShowTime(mTimeCount)
                        tv_time.setText(showTime)
                    }
                }
                mTimeHandler.postDelayed(mTimeRunnable, 1000)
            }
        }
        mTimeHandler.postDelayed(mTimeRunnable, 1000)
    }

    // Cancels the pending tick and clears the runnable, so a later showTimeCount would start a
    // fresh chain.
    private fun stopTimeCount() {
        mTimeHandler.removeCallbacks(mTimeRunnable)
        mTimeRunnable = null
    }

    // Formats seconds as minutes and seconds. For example, 125 gives "02:05" and 3725 gives
    // "62:05", because minutes are not wrapped into hours.
    private fun getShowTime(count: Int): String {
        return String.format("%02d:%02d", count / 60, count % 60)
    }

    private fun showOtherInvitingUserView() {
        if (CollectionUtils.isEmpty(mOtherInvitingUserModelList)) {
        } else {
        }
    }

    private fun hideOtherInvitingUserView() {}

    companion object {
        val TAG = "AudioCallActivity"
        private val MAX_SHOW_INVITING_USER = 2
        val TYPE_BEING_CALLED = 1
        val TYPE_CALL = 2

        val ORDER_STATU_CALLING = 1
        val ORDER_STATU_FINISH = 2

        /**
         * Intent extra keys shared by the two start helpers and initChatData.
         */
        val PARAM_TYPE = "type"
        val PARAM_USER = "user_model"
        val PARAM_BEINGCALL_USER = "beingcall_user_model"
        val PARAM_OTHER_INVITING_USER = "other_inviting_user_model"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context. The callees are
         * wrapped in IntentParams under PARAM_USER.
         */
        fun startCallSomeone(context: Context, models: List<UserModel>) {
            val starter = Intent(context, AudioCallActivity::class.java)
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            starter.putExtra(PARAM_TYPE, TYPE_CALL)
            starter.putExtra(PARAM_USER, IntentParams(models))
            context.startActivity(starter)
        }

        /**
         * The sponsor model is put directly as an extra, and the other invitees are wrapped in
         * IntentParams.
         */
        fun startBeingCall(
                context: Context,
                beingCallUserModel: UserModel?,
                otherInvitingUserModel: List<UserModel>) {
            val starter = Intent(context, AudioCallActivity::class.java)
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            starter.putExtra(PARAM_TYPE, TYPE_BEING_CALLED)
            starter.putExtra(PARAM_BEINGCALL_USER, beingCallUserModel)
            starter.putExtra(PARAM_OTHER_INVITING_USER, IntentParams(otherInvitingUserModel))
            context.startActivity(starter)
        }
    }

    // On Android M and above without overlay permission, this shows a dialog whose button opens
    // the overlay settings for this package with request code 0. It then returns false, so the
    // back press does not leave the screen. In every other case it binds or shows the floating
    // window and returns true.
    private fun startFloatingService(): Boolean{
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
                return false
            } else {  // 说明已经获取到悬浮窗权限了
                bindServiceIfNot()
            }
        } else {
            bindServiceIfNot()
        }
        return true
    }

    // The first call, from initService, binds with BIND_AUTO_CREATE and records the result in
    // hasBind. Later calls find hasBind set and only show the floating window once the binder has
    // arrived.
    fun bindServiceIfNot() {
        if (hasBind) {
            if (isBinderInitialzed) {
                binder.showFloatWindow()
            }
        } else {
            hasBind = bindService(Intent(mContext, FloatWindowServices::class.java),
                    mAudioServiceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    // The activity is visible again, so the floating window is hidden.
    override fun onRestart() {
        super.onRestart()
        if (hasBind && isBinderInitialzed) {
            binder.hide()
        }
    }


    // Saves the status and the mute and hands-free flags into the service for the next
    // restoreLayout. During a waiting call, the floating text is also set. When the shared status
    // reports an ongoing call, the floating window is shown. On M and above, a missing overlay
    // permission returns early, so no permission dialog is raised from the background.
    override fun onStop() {
        super.onStop()
        if (mCallStatus == StatusHolder.CallStatus.WAITING && isBinderInitialzed) {
            binder.setText("等待接听")
        }
        if (isBinderInitialzed) {
            binder.setStatusHolder(StatusHolder(mCallStatus, isMuteMic, isHandsFree))
        }
        val instance = CallStatus.sharedInstance()
        if (instance.isOncalling) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    return
                }
            }
            startFloatingService()
        }
    }

    // Unbinds only when bound and clears hasBind, so repeated calls do nothing.
    private fun unbind() {
        if (hasBind) {
            unbindService(mAudioServiceConnection)
            hasBind = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 matches the overlay-permission request made in startFloatingService.
        if (requestCode == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                }
            }
        }
    }

    // Leaves the screen only when startFloatingService returns true, that is, when the floating
    // window could be shown.
    override fun onBackPressedSupport() {
        if (startFloatingService())
            super.onBackPressedSupport()
    }

    // Releases this activity's hold on the call: it unbinds from the service, removes the
    // listener, cancels the pending tick and quits the timer thread. The call itself is ended only
    // by the hang-up and decline handlers.
    override fun onDestroy() {
        unbind()
        super.onDestroy()
        mITRTCAudioCall.removeListener(mTRTCAudioCallListener)
        stopTimeCount()
        mTimeHandlerThread.quit()
    }

}
