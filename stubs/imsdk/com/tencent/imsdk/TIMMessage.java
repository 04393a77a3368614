// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a message (elements + sender, receiver and time).
package com.tencent.imsdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TIMMessage implements Serializable {
    private final List<TIMElem> elements = new ArrayList<>();
    String msgId;
    String sender;
    String peer;
    long timestamp = System.currentTimeMillis() / 1000;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    public String getMsgId() {
        return msgId;
    }

    /** Sender's identifier; null until the message is sent. */
    public String getSender() {
        return sender;
    }

    /** True when the logged-in user sent this message (or it is not sent yet). */
    public boolean isSelf() {
        String login = TIMManager.getInstance().getLoginUser();
        return sender == null || sender.equals(login);
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }
}
