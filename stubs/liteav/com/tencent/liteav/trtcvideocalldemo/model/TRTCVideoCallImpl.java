// Stand-in for the TRTC video call demo (com.tencent.liteav.trtcvideocalldemo): the in-memory video call (see
// com.tencent.liteav.calling.InMemoryCall); camera and remote views are only remembered, nothing is rendered.
// sharedInstance is this app's user; instances built with the constructor act as further users.
package com.tencent.liteav.trtcvideocalldemo.model;

import android.content.Context;
import android.view.View;

import com.tencent.liteav.calling.InMemoryCall;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCVideoCallImpl extends InMemoryCall implements ITRTCVideoCall {
    private static TRTCVideoCallImpl sInstance;

    private TXCloudVideoView localView;
    private boolean frontCamera = true;
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();

    public static synchronized ITRTCVideoCall sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCVideoCallImpl(context, true);
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.destroy();
            sInstance = null;
        }
    }

    public TRTCVideoCallImpl(Context context) {
        this(context, false);
    }

    private TRTCVideoCallImpl(Context context, boolean shared) {
        super(true, shared);
    }

    @Override
    protected Object recordWrapper(String callUser, String data) {
        return new VideoMessageWrapper(callUser, data);
    }

    @Override
    public void addListener(final TRTCVideoCallListener listener) {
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
                listener.onUserVideoAvailable(userId, available);
            }

            @Override
            public void onUserAudioAvailable(String userId, boolean available) {
                listener.onUserAudioAvailable(userId, available);
            }
        });
    }

    @Override
    public void removeListener(TRTCVideoCallListener listener) {
        removeEvents(listener);
    }

    /**
     * sdkAppId and userSign are ignored and only userId decides success, unlike the TRTC demo,
     * which logs in to the IM SDK with them.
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

    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView) {
        frontCamera = isFrontCamera;
        localView = txCloudVideoView;
        if (localView != null) localView.setVisibility(View.VISIBLE);
    }

    /**
     * Only the remembered view is dropped; the view is not hidden again, whereas the TRTC demo
     * stops the local preview.
     */
    @Override
    public void closeCamera() {
        localView = null;
    }

    /**
     * Only the flag changes in this stub; the TRTC demo switches the device camera.
     */
    @Override
    public void switchCamera(boolean isFrontCamera) {
        frontCamera = isFrontCamera;
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView txCloudVideoView) {
        remoteViews.put(userId, txCloudVideoView);
        if (txCloudVideoView != null) txCloudVideoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    /**
     * Only the flag changes here; the TRTC demo mutes the local microphone through the TRTC SDK.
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
