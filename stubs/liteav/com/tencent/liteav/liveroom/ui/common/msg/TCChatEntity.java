// Stand-in for the TRTC live-room demo UI (com.tencent.liteav.liveroom.ui): one line of the room's chat list.
package com.tencent.liteav.liveroom.ui.common.msg;

public class TCChatEntity {
    private String senderName;
    private String content;
    private int type;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** 0 a chat message, otherwise a notice. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
