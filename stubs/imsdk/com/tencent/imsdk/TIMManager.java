// Stand-in for the Tencent IM SDK (com.tencent.imsdk): login state of this process and message listeners.
package com.tencent.imsdk;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private volatile String loginUser;
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (identifier == null || identifier.isEmpty()) {
            if (callback != null) callback.onError(6017, "identifier 为空");
            return;
        }
        if (userSig == null || userSig.isEmpty()) {
            if (callback != null) callback.onError(6206, "UserSig 无效");
            return;
        }
        // Any non-empty UserSig is accepted at once, with no server check of the signature as the
        // SDK makes, and the callback runs before login returns.
        loginUser = identifier;
        if (callback != null) callback.onSuccess();
    }

    public void logout(TIMCallBack callback) {
        loginUser = null;
        if (callback != null) callback.onSuccess();
    }

    /** The logged-in identifier, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    void deliver(String receiver, TIMMessage msg) {
        if (receiver == null || !receiver.equals(loginUser) || receiver.equals(msg.getSender())) {
            return;
        }
        List<TIMMessage> msgs = Collections.singletonList(msg);
        for (TIMMessageListener l : listeners) {
            l.onNewMessages(msgs);
        }
    }
}
