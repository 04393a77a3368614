// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the in-memory "server" holding every conversation of
// this process (keyed by the two users), used by TIMConversation and by the call stand-ins for call records.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class TIMMessageCenter {
    private static final Map<String, List<TIMMessage>> CONVERSATIONS = new HashMap<>();
    private static final AtomicLong SEQ = new AtomicLong();

    private TIMMessageCenter() {
    }

    static String key(TIMConversationType type, String a, String b) {
        if (type == TIMConversationType.C2C) {
            return a.compareTo(b) <= 0 ? "c2c:" + a + "|" + b : "c2c:" + b + "|" + a;
        }
        return type + ":" + b;
    }

    /** Stores a C2C message from one user to another and hands it to the logged-in receiver's listeners. */
    public static void send(String from, String to, TIMMessage msg) {
        store(TIMConversationType.C2C, from, to, msg);
        TIMManager.getInstance().deliver(to, msg);
    }

    static void store(TIMConversationType type, String from, String to, TIMMessage msg) {
        msg.sender = from;
        msg.peer = to;
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.msgId = String.valueOf(SEQ.incrementAndGet());
        synchronized (CONVERSATIONS) {
            String k = key(type, from, to);
            List<TIMMessage> list = CONVERSATIONS.get(k);
            if (list == null) {
                list = new ArrayList<>();
                CONVERSATIONS.put(k, list);
            }
            list.add(msg);
        }
    }

    /** Messages between two users (or of a group), oldest first. */
    public static List<TIMMessage> messages(TIMConversationType type, String self, String peer) {
        synchronized (CONVERSATIONS) {
            List<TIMMessage> list = CONVERSATIONS.get(key(type, self, peer));
            return list == null ? Collections.<TIMMessage>emptyList() : new ArrayList<>(list);
        }
    }
}
