// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the messages a ChatLayout shows; changes redraw the
// bound MessageLayout.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatProvider {
    private final List<MessageInfo> dataSource = new ArrayList<>();
    private MessageLayout messageLayout;

    public void setMessageLayout(MessageLayout messageLayout) {
        this.messageLayout = messageLayout;
        if (messageLayout != null) messageLayout.showMessages(dataSource);
    }

    public List<MessageInfo> getDataSource() {
        return dataSource;
    }

    public boolean addMessageInfo(MessageInfo info) {
        if (info == null) return false;
        dataSource.add(info);
        if (messageLayout != null) messageLayout.appendMessage(dataSource.size() - 1, info);
        return true;
    }

    public void setDataSource(List<MessageInfo> infos) {
        dataSource.clear();
        dataSource.addAll(infos);
        if (messageLayout != null) messageLayout.showMessages(dataSource);
    }

    public void updateMessageInfo(MessageInfo info) {
        if (messageLayout != null && dataSource.contains(info)) messageLayout.showMessages(dataSource);
    }

    public boolean deleteMessageInfo(MessageInfo info) {
        boolean removed = dataSource.remove(info);
        if (removed && messageLayout != null) messageLayout.showMessages(dataSource);
        return removed;
    }
}
