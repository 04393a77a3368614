// Stand-in for the TRTC live-room demo (com.tencent.liteav.liveroom): the live room API (implemented in memory by
// impl.TRTCLiveRoomImpl).
package com.tencent.liteav.liveroom.model;

import android.content.Context;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.liteav.liveroom.model.impl.TRTCLiveRoomImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

public abstract class TRTCLiveRoom {

    public static TRTCLiveRoom sharedInstance(Context context) {
        return TRTCLiveRoomImpl.sharedInstance(context);
    }

    public static void destroySharedInstance() {
        TRTCLiveRoomImpl.destroySharedInstance();
    }

    public abstract void setDelegate(TRTCLiveRoomDelegate delegate);

    public abstract void login(int sdkAppId, String userId, String userSig, TRTCLiveRoomDef.TRTCLiveRoomConfig config,
                               TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void logout(TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void setSelfProfile(String userName, String avatarURL, TRTCLiveRoomCallback.ActionCallback callback);

    /** The anchor creates a room (code -1 when it already has an anchor). */
    public abstract void createRoom(int roomId, TRTCLiveRoomDef.TRTCCreateRoomParam roomParam,
                                    TRTCLiveRoomCallback.ActionCallback callback);

    /** The anchor takes an existing room again. */
    public abstract void enterExistRoom(int roomId, TRTCLiveRoomCallback.ActionCallback callback);

    /** An audience member enters a room. */
    public abstract void enterRoom(int roomId, String cdnUrl, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void exitRoom(TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void getAudienceList(TRTCLiveRoomCallback.UserListCallback callback);

    public abstract void startCameraPreview(boolean isFront, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void stopCameraPreview();

    public abstract void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void stopPublish(TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void sendRoomTextMsg(String message, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void sendRoomCustomMsg(String cmd, String message, TRTCLiveRoomCallback.ActionCallback callback);

    // IM events forwarded by the app (AVCallManager)

    public abstract void onForceOffline();

    public abstract void onUserSigExpired();

    public abstract void onConnected();

    public abstract void onDisconnected(int code, String desc);

    public abstract void onWifiNeedAuth(String name);

    public abstract void onRefreshConversation(List<TIMConversation> conversations);

    public abstract void onNewMessages(List<TIMMessage> msgs);

    public abstract void onGroupTipsEvent(TIMGroupTipsElem elem);
}
