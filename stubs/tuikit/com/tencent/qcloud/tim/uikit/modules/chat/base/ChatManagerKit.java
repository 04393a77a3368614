// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): a ChatLayout's chat manager holding its ChatProvider.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class ChatManagerKit {
    private final ChatProvider chatProvider = new ChatProvider();
    private ChatInfo currentChatInfo;

    public ChatProvider getChatProvider() {
        return chatProvider;
    }

    public ChatInfo getCurrentChatInfo() {
        return currentChatInfo;
    }

    public void setCurrentChatInfo(ChatInfo currentChatInfo) {
        this.currentChatInfo = currentChatInfo;
    }
}
