// Stand-in for the TRTC audio call demo (com.tencent.liteav.trtcaudiocalldemo): the in-memory audio call (see
// com.tencent.liteav.calling.InMemoryCall). sharedInstance is this app's user; other instances built with the
// constructor act as further users of the same in-memory network (e.g. a client calling the app's user).
package com.tencent.liteav.trtcaudiocalldemo.model;

import android.content.Context;

import com.tencent.liteav.calling.InMemoryCall;

import java.util.List;

public class TRTCAudioCallImpl extends InMemoryCall implements ITRTCAudioCall {
    private static TRTCAudioCallImpl sInstance;

    /** A call record as stored in a custom message (version 2). */
    public static class CallModel {
        public int version;
        public String callId;
        public int action;
        /** 0 video, 1 audio. */
        public int callType;
        /** Seconds, for a finished call. */
        public long duration;
    }

    public static synchronized ITRTCAudioCall sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCAudioCallImpl(context, true);
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.destroy();
            sInstance = null;
        }
    }

    public TRTCAudioCallImpl(Context context) {
        this(context, false);
    }

    private TRTCAudioCallImpl(Context context, boolean shared) {
        super(false, shared);
    }

    @Override
    protected Object recordWrapper(String callUser, String data) {
        return new AudioMessageWrapper(callUser, data);
    }

    @Override
    public void addListener(final TRTCAudioCallListener listener) {
        // No group invitee list updates or voice volumes are forwarded by this adapter, so the
        // listener's onGroupCallInviteeListUpdate and onUserVoiceVolume are never called here,
        // while the TRTC demo reports both.
        addEvents(listener, new Events() {
            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }

            @Override
            public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
                listener.onInvited(sponsor, userIdList, isFromGroup, callType);
            }

            @Override
            public void onUserEnter(String userId) {
                listener.onUserEnter(userId);
            }

            @Override
            public void onUserLeave(String userId) {
                listener.onUserLeave(userId);
            }

            @Override
            public void onReject(String userId) {
                listener.onReject(userId);
            }

            @Override
            public void onNoResp(String userId) {
                listener.onNoResp(userId);
            }

            @Override
            public void onLineBusy(String userId) {
                listener.onLineBusy(userId);
            }

            @Override
            public void onCallingCancel() {
                listener.onCallingCancel();
            }

            @Override
            public void onCallingTimeout() {
                listener.onCallingTimeout();
            }

            @Override
            public void onCallEnd() {
                listener.onCallEnd();
            }

            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
            }

            @Override
            public void onUserAudioAvailable(String userId, boolean available) {
                listener.onUserAudioAvailable(userId, available);
            }
        });
    }

    @Override
    public void removeListener(TRTCAudioCallListener listener) {
        removeEvents(listener);
    }

    /**
     * sdkAppId and userSign are ignored here and only userId decides success, whereas the TRTC
     * demo logs in to the IM SDK with them.
     */
    @Override
    public void login(int sdkAppId, String userId, String userSign, ActionCallBack callback) {
        if (doLogin(userId)) {
            if (callback != null) callback.onSuccess();
        } else if (callback != null) {
            callback.onError(-1, "userId 为空");
        }
    }

    @Override
    public void logout(ActionCallBack callback) {
        logout();
        if (callback != null) callback.onSuccess();
    }

    /**
     * Only the flag changes in this stub; the TRTC demo mutes the local microphone through the
     * TRTC SDK.
     */
    @Override
    public void setMicMute(boolean isMute) {
        micMute = isMute;
    }

    /**
     * Only stored here; the TRTC demo switches the audio route between speaker and earpiece.
     */
    @Override
    public void setHandsFree(boolean isHandsFree) {
        handsFree = isHandsFree;
    }
}
