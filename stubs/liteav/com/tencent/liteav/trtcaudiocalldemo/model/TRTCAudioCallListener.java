// Stand-in for the TRTC audio call demo (com.tencent.liteav.trtcaudiocalldemo): audio call events.
package com.tencent.liteav.trtcaudiocalldemo.model;

import java.util.List;
import java.util.Map;

public interface TRTCAudioCallListener {
    void onError(int code, String msg);

    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

    void onGroupCallInviteeListUpdate(List<String> userIdList);

    void onUserEnter(String userId);

    void onUserLeave(String userId);

    void onReject(String userId);

    void onNoResp(String userId);

    void onLineBusy(String userId);

    void onCallingCancel();

    void onCallingTimeout();

    void onCallEnd();

    void onUserAudioAvailable(String userId, boolean isVideoAvailable);

    void onUserVoiceVolume(Map<String, Integer> volumeMap);
}
