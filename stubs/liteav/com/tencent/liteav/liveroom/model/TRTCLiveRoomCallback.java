// Stand-in for the TRTC live-room demo (com.tencent.liteav.liveroom): result callbacks (code 0 = success).
package com.tencent.liteav.liveroom.model;

import java.util.List;

public class TRTCLiveRoomCallback {
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }

    public interface UserListCallback {
        void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list);
    }
}
