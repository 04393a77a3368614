// Stand-in for the TRTC video call demo (com.tencent.liteav.trtcvideocalldemo): the video call API.
package com.tencent.liteav.trtcvideocalldemo.model;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

public interface ITRTCVideoCall {

    interface ActionCallBack {
        void onError(int code, String msg);

        void onSuccess();
    }

    void init();

    void destroy();

    void addListener(TRTCVideoCallListener listener);

    void removeListener(TRTCVideoCallListener listener);

    void login(int sdkAppId, String userId, String userSign, ActionCallBack callback);

    void logout(ActionCallBack callback);

    boolean islogin();

    /** Invites one user. */
    void call(String userId);

    /** Invites several users; groupId may be empty. */
    void groupCall(List<String> userIdList, String groupId);

    void accept();

    void reject();

    /** Cancels an unanswered invitation, rejects an incoming one, or leaves the call. */
    void hangup();

    void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView);

    void closeCamera();

    void switchCamera(boolean isFrontCamera);

    void startRemoteView(String userId, TXCloudVideoView txCloudVideoView);

    void stopRemoteView(String userId);

    void setMicMute(boolean isMute);

    void setHandsFree(boolean isHandsFree);
}
