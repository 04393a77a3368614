// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a conversation of the logged-in user with a peer,
// backed by TIMMessageCenter.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callback != null) callback.onError(6014, "未登录");
            return;
        }
        if (type == TIMConversationType.C2C) {
            TIMMessageCenter.send(self, peer, msg);
        } else {
            TIMMessageCenter.store(type, self, peer, msg);
        }
        // The callback runs at once on the caller's thread. The SDK answers later, after the
        // server has taken the message.
        if (callback != null) callback.onSuccess(msg);
    }

    /** Up to count messages older than lastMsg (all when null), newest first. */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null) {
            callback.onError(6014, "未登录");
            return;
        }
        List<TIMMessage> all = TIMMessageCenter.messages(type, self, peer);
        int end = all.size();
        if (lastMsg != null) {
            int i = all.indexOf(lastMsg);
            if (i >= 0) end = i;
        }
        List<TIMMessage> result = new ArrayList<>();
        for (int i = end - 1; i >= 0 && result.size() < count; i--) {
            result.add(all.get(i));
        }
        callback.onSuccess(result);
    }
}
