/*
 * Runs as a sticky background service that, when created, sets up shared audio-call and video-call
 * instances and a live-room instance. Each one logs in with the current user's id and signature.
 * Incoming invitations arrive through the two listener fields. Each listener looks up the
 * inviter's profile, then the profiles of any other invited users, and opens the matching
 * incoming-call screen. The init steps in onCreate must run before onDestroy, which detaches both
 * listeners and releases both shared instances.
 */
package cn.talravo.module_message.im.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import cn.talravo.common.app.mlog
import cn.talravo.common.user.SignatureManager
import cn.talravo.common.user.UserManager
import cn.talravo.module_message.mvp.ui.activity.AudioCallActivity
import cn.talravo.module_message.mvp.ui.activity.VideoCallActivity

import com.blankj.utilcode.util.CollectionUtils
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef
import com.tencent.liteav.liveroom.model.impl.TRTCLiveRoomImpl
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.trtcaudiocalldemo.model.ITRTCAudioCall
import com.tencent.liteav.trtcaudiocalldemo.model.TRTCAudioCallImpl
import com.tencent.liteav.trtcaudiocalldemo.model.TRTCAudioCallListener
import com.tencent.liteav.trtcvideocalldemo.model.ITRTCVideoCall
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallImpl
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallListener

class CallService : Service() {

    /**
     * Both instances are assigned only by the init methods called from onCreate, and onDestroy
     * reads them, so the service must have been created before it is destroyed.
     */
    lateinit var mITRTCAudioCall: ITRTCAudioCall
    lateinit var mITRTCVideoCall: ITRTCVideoCall

    override fun onCreate() {
        super.onCreate()
        mlog(this, "call service oncreate")
        initAudioCallData()
        initVideoCallData()
        initLiveRoomData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mlog(this, "call service destoried")
        // Each listener is removed before its shared instance is destroyed, so the released
        // instance no longer holds this service's listener.
        mITRTCAudioCall.removeListener(mTRTCAudioCallListener)
        TRTCAudioCallImpl.destroySharedInstance()

        mITRTCVideoCall.removeListener(mTRTCVideoCallListener)
        TRTCVideoCallImpl.destroySharedInstance()
    }

    /**
     * The order is obtain, init, attach the listener, then log in. Invitations reported after the
     * login reach mTRTCAudioCallListener.
     */
    private fun initAudioCallData() {
        mITRTCAudioCall = TRTCAudioCallImpl.sharedInstance(this)
        // 初始化
        mITRTCAudioCall.init()
        // The same listener object is added here and removed in onDestroy; a different instance
        // would not be removed.
        mITRTCAudioCall.addListener(mTRTCAudioCallListener)
        // 登录，最后一个参数可传回调
        mITRTCAudioCall.login(RTC_APP_ID, UserManager.user.userId.toString(), SignatureManager.sig, null)
    }

    /**
     * This follows the same order as the audio setup, with the video instance and its own
     * listener.
     */
    private fun initVideoCallData() {
        mITRTCVideoCall = TRTCVideoCallImpl.sharedInstance(this)
        // 初始化
        mITRTCVideoCall.init()
        mITRTCVideoCall.addListener(mTRTCVideoCallListener)
        // 登录，最后一个参数可传回调
        mITRTCVideoCall.login(RTC_APP_ID, UserManager.user.userId.toString(), SignatureManager.sig, null)
    }

    /**
     * Logging in is asynchronous, and the profile is set only inside the login callback, so it is
     * never sent before the login result arrives.
     */
    private fun initLiveRoomData() {
        val liveRoom = TRTCLiveRoomImpl.sharedInstance(this)
        val config = TRTCLiveRoomDef.TRTCLiveRoomConfig(false, "")
        liveRoom.login(RTC_APP_ID, UserManager.user.userId.toString(),SignatureManager.sig, config, object :TRTCLiveRoomCallback.ActionCallback{
            override fun onCallback(code: Int, msg: String?) {
                // Only result code 0 leads to setSelfProfile; any other code is dropped with no
                // log.
                if (code == 0) {
                    // The avatar address is the fixed prefix followed by the stored avatar path.
                    // The inner callback logs for every result code, including failures.
                    liveRoom.setSelfProfile(UserManager.user.nickname, "http://app.example/"+UserManager.user.avatar, object : TRTCLiveRoomCallback.ActionCallback {
                        override fun onCallback(code: Int, msg: String?) {
                            mlog(this@CallService, "liveroom ok!!")
                        }
                    })
                }
            }
        })

    }

    /**
     * Only onInvited does any work here; every other call event is ignored by this service.
     */
    private val mTRTCAudioCallListener = object : TRTCAudioCallListener {

        // Two lookups run in sequence: first the sponsor's profile, then, inside its success
        // callback, the batch of other invitees. The screen opens only from within these
        // callbacks.
        override fun onInvited(sponsor: String, userIdList: MutableList<String>?, isFromGroup: Boolean, callType: Int) {
            ProfileManager.getInstance().getUserInfoByUserId(sponsor, object : ProfileManager.GetUserInfoCallback {
                override fun onSuccess(model: UserModel) {
                    // CollectionUtils.isEmpty is true for both null and empty lists, so a null
                    // userIdList takes the else branch. In that case the screen opens with no
                    // other participants.
                    if (!CollectionUtils.isEmpty(userIdList)) {
                        ProfileManager.getInstance().getUserInfoBatch(userIdList, object : ProfileManager.GetUserInfoBatchCallback {
                            override fun onSuccess(modelList: List<UserModel>) {
                                AudioCallActivity.startBeingCall(this@CallService, model, modelList)
                            }

                            // If the batch lookup fails, the call screen still opens with the
                            // sponsor and an empty participant list.
                            override fun onFailed(code: Int, msg: String) {
                                AudioCallActivity.startBeingCall(this@CallService, model, ArrayList<UserModel>())
                            }
                        })
                    } else {
                        AudioCallActivity.startBeingCall(this@CallService, model, ArrayList<UserModel>())
                    }

                }

                // If the sponsor's profile cannot be fetched, no screen is opened and the
                // invitation gets no response from this service.
                override fun onFailed(code: Int, msg: String) {
                }
            }
            )
        }

        override fun onCallEnd() {}

        override fun onCallingCancel() {}

        override fun onCallingTimeout() {}

        override fun onError(code: Int, msg: String) {}

        override fun onGroupCallInviteeListUpdate(userIdList: MutableList<String>) {}

        override fun onLineBusy(userId: String) {}

        override fun onNoResp(userId: String) {}

        override fun onReject(userId: String) {}

        override fun onUserAudioAvailable(userId: String, isVideoAvailable: Boolean) {}

        override fun onUserEnter(userId: String) {}

        override fun onUserLeave(userId: String) {}

        override fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>) {}

    }

    /**
     * This mirrors the audio listener and starts VideoCallActivity instead. It also has to
     * implement onUserVideoAvailable, which is likewise ignored.
     */
    private val mTRTCVideoCallListener = object : TRTCVideoCallListener {

        override fun onInvited(sponsor: String, userIdList: MutableList<String>?, isFromGroup: Boolean, callType: Int) {
            ProfileManager.getInstance().getUserInfoByUserId(sponsor, object : ProfileManager.GetUserInfoCallback {
                override fun onSuccess(model: UserModel) {
                    if (!CollectionUtils.isEmpty(userIdList)) {
                        ProfileManager.getInstance().getUserInfoBatch(userIdList, object : ProfileManager.GetUserInfoBatchCallback {
                            override fun onSuccess(modelList: List<UserModel>) {
                                VideoCallActivity.startBeingCall(this@CallService, model, modelList)
                            }

                            override fun onFailed(code: Int, msg: String) {
                                VideoCallActivity.startBeingCall(this@CallService, model, ArrayList<UserModel>())
                            }
                        })
                    } else {
                        VideoCallActivity.startBeingCall(this@CallService, model, ArrayList<UserModel>())
                    }
                }

                override fun onFailed(code: Int, msg: String) {
                }
            }
            )
        }

        override fun onCallEnd() {}

        override fun onCallingCancel() {}

        override fun onCallingTimeout() {}

        override fun onError(code: Int, msg: String) {}

        override fun onGroupCallInviteeListUpdate(userIdList: MutableList<String>) {}

        override fun onLineBusy(userId: String) {}

        override fun onNoResp(userId: String) {}

        override fun onReject(userId: String) {}

        override fun onUserAudioAvailable(userId: String, isVideoAvailable: Boolean) {}

        override fun onUserEnter(userId: String) {}

        override fun onUserLeave(userId: String) {}

        override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {}

        override fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>) {}

    }

    override fun onBind(intent: Intent): IBinder {
        throw UnsupportedOperationException("Not yet implemented")
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. onCreate then runs
     * again and repeats all three logins.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return Service.START_STICKY
    }

    /**
     * This value is passed as the app id to all three login calls.
     */
    companion object {
        // 腾讯云 TRTC SDKAppID（占位值）
        private const val RTC_APP_ID = 0
    }

}
