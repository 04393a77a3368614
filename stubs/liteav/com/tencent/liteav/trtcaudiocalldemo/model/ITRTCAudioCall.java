// Stand-in for the TRTC audio call demo (com.tencent.liteav.trtcaudiocalldemo): the audio call API.
package com.tencent.liteav.trtcaudiocalldemo.model;

import java.util.List;

public interface ITRTCAudioCall {

    interface ActionCallBack {
        void onError(int code, String msg);

        void onSuccess();
    }

    void init();

    void destroy();

    void addListener(TRTCAudioCallListener listener);

    void removeListener(TRTCAudioCallListener listener);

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

    void setMicMute(boolean isMute);

    void setHandsFree(boolean isHandsFree);
}
