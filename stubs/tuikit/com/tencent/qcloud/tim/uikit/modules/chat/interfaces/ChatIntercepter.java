// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): asked before a ChatLayout sends; the send happens only
// when the intercepter runs the action.
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

public interface ChatIntercepter {
    void interceptSendAction(Runnable action);
}
