// Stand-in for the TRTC live-room demo (com.tencent.liteav.liveroom): rooms of this process kept in memory.
// An anchor creates (or takes again) a room and publishes; audience members enter it; room text/custom messages,
// audience enter/exit, anchor enter/exit and room destruction reach the other members' delegates at once.
// sharedInstance is this app's user; instances built with the constructor act as further users. No video.
package com.tencent.liteav.liveroom.model.impl;

import android.content.Context;
import android.view.View;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCLiveRoomImpl extends TRTCLiveRoom {
    private static final int CODE_OK = 0;
    private static final int CODE_FAIL = -1;
    private static final int CODE_NOT_LOGIN = -2;

    private static TRTCLiveRoomImpl sInstance;
    private static final Map<Integer, Room> ROOMS = new HashMap<>();

    private static final class Room {
        final int id;
        String name;
        String coverUrl;
        TRTCLiveRoomImpl anchor;
        boolean publishing;
        final List<TRTCLiveRoomImpl> audience = new ArrayList<>();

        Room(int id) {
            this.id = id;
        }
    }

    private String userId;
    private String userName;
    private String avatar;
    private boolean loggedIn;
    private TRTCLiveRoomDelegate delegate;
    private Room room;
    private TXCloudVideoView previewView;

    public static synchronized TRTCLiveRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCLiveRoomImpl(context);
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.leave();
            sInstance.delegate = null;
            sInstance = null;
        }
    }

    /**
     * The context is ignored and no service is reached; each instance is only a user in the static
     * ROOMS map.
     */
    public TRTCLiveRoomImpl(Context context) {
    }

    private static void answer(TRTCLiveRoomCallback.ActionCallback callback, int code, String msg) {
        if (callback != null) callback.onCallback(code, msg);
    }

    private TRTCLiveRoomDef.TRTCLiveUserInfo info() {
        TRTCLiveRoomDef.TRTCLiveUserInfo info = new TRTCLiveRoomDef.TRTCLiveUserInfo();
        info.userId = userId;
        info.userName = userName == null || userName.isEmpty() ? userId : userName;
        info.userAvatar = avatar;
        return info;
    }

    private static TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo(Room r) {
        TRTCLiveRoomDef.TRTCLiveRoomInfo info = new TRTCLiveRoomDef.TRTCLiveRoomInfo();
        info.roomId = r.id;
        info.roomName = r.name;
        info.coverUrl = r.coverUrl;
        if (r.anchor != null) {
            info.ownerId = r.anchor.userId;
            info.ownerName = r.anchor.info().userName;
        }
        info.memberCount = r.audience.size() + (r.anchor == null ? 0 : 1);
        return info;
    }

    /** Everybody in the room but this user. */
    private List<TRTCLiveRoomImpl> others(Room r) {
        List<TRTCLiveRoomImpl> list = new ArrayList<>();
        if (r.anchor != null && r.anchor != this) list.add(r.anchor);
        for (TRTCLiveRoomImpl a : r.audience) {
            if (a != this) list.add(a);
        }
        return list;
    }

    @Override
    public void setDelegate(TRTCLiveRoomDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * In this stub sdkAppId, userSig and config are ignored, and any non-empty userId succeeds at
     * once, whereas the real login signs in to the IM service with the user signature and can
     * fail.
     */
    @Override
    public void login(int sdkAppId, String userId, String userSig, TRTCLiveRoomDef.TRTCLiveRoomConfig config,
                      TRTCLiveRoomCallback.ActionCallback callback) {
        if (userId == null || userId.isEmpty()) {
            answer(callback, CODE_FAIL, "userId 为空");
            return;
        }
        if (this.userId != null && !this.userId.equals(userId)) leave();
        this.userId = userId;
        loggedIn = true;
        answer(callback, CODE_OK, "success");
    }

    @Override
    public void logout(TRTCLiveRoomCallback.ActionCallback callback) {
        leave();
        loggedIn = false;
        answer(callback, CODE_OK, "success");
    }

    @Override
    public void setSelfProfile(String userName, String avatarURL, TRTCLiveRoomCallback.ActionCallback callback) {
        this.userName = userName;
        this.avatar = avatarURL;
        answer(callback, CODE_OK, "success");
    }

    @Override
    public void createRoom(int roomId, TRTCLiveRoomDef.TRTCCreateRoomParam roomParam,
                           TRTCLiveRoomCallback.ActionCallback callback) {
        if (!loggedIn) {
            answer(callback, CODE_NOT_LOGIN, "未登录");
            return;
        }
        Room r;
        synchronized (ROOMS) {
            r = ROOMS.get(roomId);
            if (r != null && r.anchor != null) {
                r = null;
            } else if (r == null) {
                r = new Room(roomId);
                ROOMS.put(roomId, r);
            }
        }
        if (r == null) {
            answer(callback, CODE_FAIL, "房间已存在");
            return;
        }
        if (room != null && room != r) leave();
        r.audience.remove(this);
        r.anchor = this;
        if (roomParam != null) {
            r.name = roomParam.roomName;
            r.coverUrl = roomParam.coverUrl;
        }
        room = r;
        answer(callback, CODE_OK, "success");
        if (delegate != null) delegate.onRoomInfoChange(roomInfo(r));
    }

    @Override
    public void enterExistRoom(int roomId, TRTCLiveRoomCallback.ActionCallback callback) {
        if (!loggedIn) {
            answer(callback, CODE_NOT_LOGIN, "未登录");
            return;
        }
        Room r;
        synchronized (ROOMS) {
            r = ROOMS.get(roomId);
        }
        if (r == null) {
            answer(callback, CODE_FAIL, "房间不存在");
            return;
        }
        if (r.anchor != null && r.anchor != this) {
            answer(callback, CODE_FAIL, "房间已有主播");
            return;
        }
        if (room != null && room != r) leave();
        r.audience.remove(this);
        r.anchor = this;
        room = r;
        answer(callback, CODE_OK, "success");
        if (delegate != null) delegate.onRoomInfoChange(roomInfo(r));
    }

    /**
     * cdnUrl is ignored and no stream is played; a room that does not exist yet is created empty,
     * so entering only fails when not logged in.
     */
    @Override
    public void enterRoom(int roomId, String cdnUrl, TRTCLiveRoomCallback.ActionCallback callback) {
        if (!loggedIn) {
            answer(callback, CODE_NOT_LOGIN, "未登录");
            return;
        }
        if (room != null) leave();
        Room r;
        synchronized (ROOMS) {
            r = ROOMS.get(roomId);
            if (r == null) {
                r = new Room(roomId);
                ROOMS.put(roomId, r);
            }
        }
        r.audience.add(this);
        room = r;
        answer(callback, CODE_OK, "success");
        TRTCLiveRoomDef.TRTCLiveUserInfo me = info();
        for (TRTCLiveRoomImpl o : others(r)) {
            if (o.delegate != null) o.delegate.onAudienceEnter(me);
        }
        if (delegate != null) {
            delegate.onRoomInfoChange(roomInfo(r));
            if (r.anchor != null && r.publishing) delegate.onAnchorEnter(r.anchor.userId);
        }
    }

    @Override
    public void exitRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        leave();
        answer(callback, CODE_OK, "success");
    }

    /** Leaves the current room; an anchor leaving destroys it. */
    private void leave() {
        Room r = room;
        if (r == null) return;
        room = null;
        if (r.anchor == this) {
            synchronized (ROOMS) {
                ROOMS.remove(r.id);
            }
            r.anchor = null;
            r.publishing = false;
            List<TRTCLiveRoomImpl> audience = new ArrayList<>(r.audience);
            r.audience.clear();
            for (TRTCLiveRoomImpl a : audience) {
                a.room = null;
                if (a.delegate != null) a.delegate.onRoomDestroy(String.valueOf(r.id));
            }
        } else {
            r.audience.remove(this);
            TRTCLiveRoomDef.TRTCLiveUserInfo me = info();
            for (TRTCLiveRoomImpl o : others(r)) {
                if (o.delegate != null) o.delegate.onAudienceExit(me);
            }
        }
    }

    @Override
    public void getAudienceList(TRTCLiveRoomCallback.UserListCallback callback) {
        Room r = room;
        if (r == null) {
            callback.onCallback(CODE_FAIL, "未进入房间", new ArrayList<TRTCLiveRoomDef.TRTCLiveUserInfo>());
            return;
        }
        List<TRTCLiveRoomDef.TRTCLiveUserInfo> list = new ArrayList<>();
        for (TRTCLiveRoomImpl a : r.audience) {
            if (a != this) list.add(a.info());
        }
        callback.onCallback(CODE_OK, "success", list);
    }

    /**
     * isFront is ignored and no camera is opened: the view is only remembered and made visible,
     * unlike the real call, which renders the local camera into it.
     */
    @Override
    public void startCameraPreview(boolean isFront, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        previewView = view;
        if (view != null) view.setVisibility(View.VISIBLE);
        answer(callback, CODE_OK, "success");
    }

    /**
     * Only forgets the view; nothing is stopped and the view keeps its visibility.
     */
    @Override
    public void stopCameraPreview() {
        previewView = null;
    }

    /**
     * streamId is ignored and no video is pushed; publishing is only the room's flag, which the
     * others learn of through onAnchorEnter.
     */
    @Override
    public void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback) {
        Room r = room;
        if (r == null) {
            answer(callback, CODE_FAIL, "未进入房间");
            return;
        }
        if (r.anchor != this) {
            answer(callback, CODE_FAIL, "不是主播");
            return;
        }
        r.publishing = true;
        answer(callback, CODE_OK, "success");
        for (TRTCLiveRoomImpl o : others(r)) {
            if (o.delegate != null) o.delegate.onAnchorEnter(userId);
        }
    }

    @Override
    public void stopPublish(TRTCLiveRoomCallback.ActionCallback callback) {
        Room r = room;
        if (r != null && r.anchor == this && r.publishing) {
            r.publishing = false;
            for (TRTCLiveRoomImpl o : others(r)) {
                if (o.delegate != null) o.delegate.onAnchorExit(userId);
            }
        }
        answer(callback, CODE_OK, "success");
    }

    @Override
    public void sendRoomTextMsg(String message, TRTCLiveRoomCallback.ActionCallback callback) {
        Room r = room;
        if (r == null) {
            answer(callback, CODE_FAIL, "未进入房间");
            return;
        }
        answer(callback, CODE_OK, "success");
        TRTCLiveRoomDef.TRTCLiveUserInfo me = info();
        for (TRTCLiveRoomImpl o : others(r)) {
            if (o.delegate != null) o.delegate.onRecvRoomTextMsg(message, me);
        }
    }

    @Override
    public void sendRoomCustomMsg(String cmd, String message, TRTCLiveRoomCallback.ActionCallback callback) {
        Room r = room;
        if (r == null) {
            answer(callback, CODE_FAIL, "未进入房间");
            return;
        }
        answer(callback, CODE_OK, "success");
        TRTCLiveRoomDef.TRTCLiveUserInfo me = info();
        for (TRTCLiveRoomImpl o : others(r)) {
            if (o.delegate != null) o.delegate.onRecvRoomCustomMsg(cmd, message, me);
        }
    }

    @Override
    public void onForceOffline() {
        leave();
        loggedIn = false;
    }

    @Override
    public void onUserSigExpired() {
        leave();
        loggedIn = false;
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected(int code, String desc) {
    }

    @Override
    public void onWifiNeedAuth(String name) {
    }

    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {
    }

    /** Room messages travel directly between the in-memory rooms, not as IM messages. */
    @Override
    public void onNewMessages(List<TIMMessage> msgs) {
    }

    @Override
    public void onGroupTipsEvent(TIMGroupTipsElem elem) {
    }
}
