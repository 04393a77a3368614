// Stand-in for the TRTC live-room demo (com.tencent.liteav.liveroom): the room's data types.
package com.tencent.liteav.liveroom.model;

public class TRTCLiveRoomDef {

    public static class TRTCLiveRoomConfig {
        public boolean useCDNFirst;
        public String cdnPlayDomain;

        public TRTCLiveRoomConfig(boolean useCDNFirst, String cdnPlayDomain) {
            this.useCDNFirst = useCDNFirst;
            this.cdnPlayDomain = cdnPlayDomain;
        }
    }

    public static class TRTCCreateRoomParam {
        public String roomName;
        public String coverUrl;
    }

    public static class TRTCLiveRoomInfo {
        public int roomId;
        public String roomName;
        public String coverUrl;
        public String ownerId;
        public String ownerName;
        public int memberCount;

        @Override
        public String toString() {
            return "TRTCLiveRoomInfo{roomId=" + roomId + ", roomName=" + roomName + ", ownerId=" + ownerId
                    + ", ownerName=" + ownerName + ", memberCount=" + memberCount + "}";
        }
    }

    public static class TRTCLiveUserInfo {
        public String userId;
        public String userName;
        public String userAvatar;

        @Override
        public String toString() {
            return "TRTCLiveUserInfo{userId=" + userId + ", userName=" + userName + ", userAvatar=" + userAvatar + "}";
        }
    }
}
