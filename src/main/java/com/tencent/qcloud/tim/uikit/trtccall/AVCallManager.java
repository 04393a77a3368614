/*
 * Singleton that logs the current user into audio-call, video-call and live-room engines and
 * passes incoming call invitations to one app-supplied callback. init(Context) gets each engine's
 * shared instance, attaches this class's listeners and logs in with the SDK app id from the TUIKit
 * configs plus the user id and signature from ProfileManager, so a user model must be loaded
 * before init runs. When an audio or video invitation arrives, the listener looks up the inviter's
 * profile and then the other invitees' profiles before calling OnAVCallback. IM connection and
 * message events reach the live room through an IMEventListener that init registers. unInit drops
 * the callback, detaches both call listeners and destroys the two call engines.
 */
package com.tencent.qcloud.tim.uikit.trtccall;

import android.content.Context;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef;
import com.tencent.liteav.liveroom.model.impl.TRTCLiveRoomImpl;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.trtcaudiocalldemo.model.ITRTCAudioCall;
import com.tencent.liteav.trtcaudiocalldemo.model.TRTCAudioCallImpl;
import com.tencent.liteav.trtcaudiocalldemo.model.TRTCAudioCallListener;
import com.tencent.liteav.trtcvideocalldemo.model.ITRTCVideoCall;
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallImpl;
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallListener;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AVCallManager {
    private final String        TAG          = "AVCallManager";

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static AVCallManager sInstance;
    /**
     * Set by init and handed both to the engines' sharedInstance calls and to every OnAVCallback
     * invocation.
     */
    private Context             mContext;
    /**
     * May be null; it is read only when an invitation is about to be delivered, not when the
     * invitation arrives.
     */
    private OnAVCallback        mAVCallback;

    private ITRTCAudioCall       mITRTCAudioCall;
    private ITRTCVideoCall       mITRTCVideoCall;
    private TRTCLiveRoom         mLiveRoom;

    /**
     * Only onInvited does work here; every other audio-call event is received and ignored.
     */
    private TRTCAudioCallListener mTRTCAudioCallListener = new TRTCAudioCallListener() {
        @Override
        public void onError(int errCode, String errMsg) {

        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
            // The lookup is asynchronous and runs in two steps: the sponsor's profile first, then
            // the invitees'. If either step reports onFailed, nothing is delivered for that
            // invitation.
            ProfileManager.getInstance().getUserInfoByUserId(sponsor, new ProfileManager.GetUserInfoCallback() {
                @Override
                public void onSuccess(UserModel model) {
                    // A one-to-one call with a null or empty invitee list still gets a list:
                    // onAudioInvite(context, sponsor, []) receives a fresh empty ArrayList, which
                    // keeps the interface promise that userModels is never null.
                    if (userIdList == null || userIdList.isEmpty()){
                        if (mAVCallback != null){
                            mAVCallback.onAudioInvite(mContext, model, new ArrayList<UserModel>());
                        }
                    }else{
                        // Used for multi-party calls. For invitees ["a","b"], the batch lookup
                        // yields their two UserModels, which are passed together with the sponsor
                        // already resolved in the outer callback.
                        ProfileManager.getInstance().getUserInfoBatch(userIdList, new ProfileManager.GetUserInfoBatchCallback() {
                            @Override
                            public void onSuccess(List<UserModel> userModels) {
                                // This check runs after the second lookup completes. A
                                // setAvCallBack(null) or unInit that happens while the lookups are
                                // still running therefore makes the invitation disappear silently.
                                if (mAVCallback != null){
                                    mAVCallback.onAudioInvite(mContext, model, userModels);
                                }
                            }

                            @Override
                            public void onFailed(int code, String errorMsg) {

                            }
                        });
                    }

                }

                @Override
                public void onFailed(int code, String errorMsg) {

                }
            });

        }

        @Override
        public void onUserEnter(String userId) {

        }

        @Override
        public void onUserLeave(String userId) {

        }

        @Override
        public void onReject(String userId) {

        }

        @Override
        public void onNoResp(String userId) {

        }

        @Override
        public void onLineBusy(String userId) {

        }

        @Override
        public void onCallingCancel() {

        }

        @Override
        public void onCallingTimeout() {

        }

        @Override
        public void onCallEnd() {

        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {

        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {

        }
    };

    /**
     * Same flow as the audio listener, except that resolved invitations go to onVideoInvite. The
     * remaining video events are ignored.
     */
    private TRTCVideoCallListener mTRTCVideoCallListener = new TRTCVideoCallListener() {
        @Override
        public void onError(int errCode, String errMsg) {
        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
            ProfileManager.getInstance().getUserInfoByUserId(sponsor, new ProfileManager.GetUserInfoCallback() {
                @Override
                public void onSuccess(UserModel model) {
                    if (userIdList == null || userIdList.isEmpty()){
                        if (mAVCallback != null){
                            mAVCallback.onVideoInvite(mContext, model, new ArrayList<UserModel>());
                        }
                    }else{
                        ProfileManager.getInstance().getUserInfoBatch(userIdList, new ProfileManager.GetUserInfoBatchCallback() {
                            @Override
                            public void onSuccess(List<UserModel> userModels) {
                                if (mAVCallback != null){
                                    mAVCallback.onVideoInvite(mContext, model, userModels);
                                }
                            }

                            @Override
                            public void onFailed(int code, String errorMsg) {

                            }
                        });
                    }

                }

                @Override
                public void onFailed(int code, String errorMsg) {

                }
            });
        }

        @Override
        public void onUserEnter(String userId) {

        }

        @Override
        public void onUserLeave(String userId) {

        }

        @Override
        public void onReject(String userId) {

        }

        @Override
        public void onNoResp(String userId) {

        }

        @Override
        public void onLineBusy(String userId) {

        }

        @Override
        public void onCallingCancel() {

        }

        @Override
        public void onCallingTimeout() {

        }

        @Override
        public void onCallEnd() {

        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {

        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {

        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {

        }
    };

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized AVCallManager getInstance(){
        if (sInstance == null){
            sInstance = new AVCallManager();
        }
        return sInstance;
    }

    /**
     * mContext has to be assigned before the three helpers run, because each passes it to its
     * engine's sharedInstance.
     */
    public void init(Context context){
        mContext = context;
        initAudioCallData();
        initVideoCallData();
        initLiveRoomData();
    }

    private void initAudioCallData(){
        // The engine is initialised before the listener is attached and before login, so
        // invitations that follow login reach mTRTCAudioCallListener.
        mITRTCAudioCall = TRTCAudioCallImpl.sharedInstance(mContext);
        mITRTCAudioCall.init();
        //设置事件回调
        mITRTCAudioCall.addListener(mTRTCAudioCallListener);
        // The credentials are read once, here. If the user in ProfileManager changes later, this
        // engine stays logged in with the old values until init runs again.
        int sdkappId = TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId();
        String userid = ProfileManager.getInstance().getUserModel().userId;
        String usersig = ProfileManager.getInstance().getUserModel().userSig;
        //用户登录
        mITRTCAudioCall.login(sdkappId, userid, usersig, null);
    }

    private void initVideoCallData(){
        // Follows the same order as the audio engine: shared instance, init, listener, then login
        // with the same three credentials.
        mITRTCVideoCall = TRTCVideoCallImpl.sharedInstance(mContext);
        mITRTCVideoCall.init();
        //设置事件回调
        mITRTCVideoCall.addListener(mTRTCVideoCallListener);
        int sdkappId = TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId();
        String userid = ProfileManager.getInstance().getUserModel().userId;
        String usersig = ProfileManager.getInstance().getUserModel().userSig;
        //用户登录
        mITRTCVideoCall.login(sdkappId, userid, usersig, null);
    }

    /**
     * Unlike the call engines, the live room receives no separate init call. Its configuration
     * object is passed straight to login.
     */
    private void initLiveRoomData(){
        // LiveRoom初始化
        mLiveRoom = TRTCLiveRoomImpl.sharedInstance(mContext);
        // LiveRoom配置项
        TRTCLiveRoomDef.TRTCLiveRoomConfig config = new TRTCLiveRoomDef.TRTCLiveRoomConfig(true, "http://media-host.example");
        //登录
        int sdkappId = TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId();
        String userid = ProfileManager.getInstance().getUserModel().userId;
        String usersig = ProfileManager.getInstance().getUserModel().userSig;
        // The IM listener is registered before login so that connection and message events from
        // the start of the session reach the live room. Every init call registers it again.
        TUIKit.addIMEventListener(mIMEventListener);
        // The callback ignores the result code and message, so login success and failure look the
        // same from here.
        mLiveRoom.login(sdkappId, userid, usersig, config, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {

            }
        });
    }

    /**
     * The app callback is cleared first, so any profile lookups still in progress deliver nothing.
     * Listeners are removed before each shared instance is destroyed. The live room and the IM
     * listener are left in place.
     */
    public void unInit(){
        if (mAVCallback != null){
            mAVCallback = null;
        }
        if (mITRTCAudioCall != null){
            mITRTCAudioCall.removeListener(mTRTCAudioCallListener);
        }
        TRTCAudioCallImpl.destroySharedInstance();
        if (mITRTCVideoCall != null){
            mITRTCVideoCall.removeListener(mTRTCVideoCallListener);
        }
        TRTCVideoCallImpl.destroySharedInstance();
    }

    /**
     * Replaces any earlier callback rather than adding to it. It can be set before or after init,
     * but invitations resolved while it is null are dropped.
     */
    public void setAvCallBack(OnAVCallback callBack){
        mAVCallback = callBack;
    }

    /**
     * sponsor is the inviting user's profile. userModels holds profiles of the other invited
     * users, and this class never passes null for it.
     */
    public interface OnAVCallback{
        /**
         * Called on the thread that completes the profile lookup, with sponsor taken from the
         * single-user lookup and userModels from the batch lookup.
         */
        public void onAudioInvite(Context context, UserModel sponsor, List<UserModel> userModels);

        /**
         * Receives the same arguments as onAudioInvite, but comes from the video-call listener.
         */
        public void onVideoInvite(Context context, UserModel sponsor, List<UserModel> userModels);
    }

    /**
     * 监听登录异常等事件
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        // Each handler below passes the IM event unchanged to the live room. The null guard covers
        // events that arrive before initLiveRoomData has assigned mLiveRoom.
        @Override
        public void onForceOffline() {
            if (mLiveRoom != null){
                mLiveRoom.onForceOffline();
            }
        }

        @Override
        public void onUserSigExpired() {
            if (mLiveRoom != null){
                mLiveRoom.onUserSigExpired();
            }
        }

        @Override
        public void onConnected() {
            if (mLiveRoom != null){
                mLiveRoom.onConnected();
            }
        }

        @Override
        public void onDisconnected(int code, String error) {
            if (mLiveRoom != null){
                mLiveRoom.onDisconnected(code, error);
            }
        }

        @Override
        public void onWifiNeedAuth(String name) {
            if (mLiveRoom != null){
                mLiveRoom.onWifiNeedAuth(name);
            }
        }

        /*
         *    会话刷新事件
         */
        @Override
        public void onRefreshConversation(List<TIMConversation> conversations) {
            if (mLiveRoom != null){
                mLiveRoom.onRefreshConversation(conversations);
            }
        }

        /**
         * 新的消息事件
         */
        @Override
        public void onNewMessages(List<TIMMessage> msgs) {
            if (mLiveRoom != null){
                mLiveRoom.onNewMessages(msgs);
            }
        }

        @Override
        public void onGroupTipsEvent(TIMGroupTipsElem elem) {
            if (mLiveRoom != null){
                mLiveRoom.onGroupTipsEvent(elem);
            }
        }
    };

}
