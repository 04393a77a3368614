// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): builds MessageInfo objects (and their IM messages).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;

/**
 * Wraps new or received IM messages in MessageInfo objects, new ones as the login user's and still
 * sending.
 */
public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String message) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(message);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        MessageInfo info = fromNewMessage(msg, elem);
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(message);
        return info;
    }

    public static MessageInfo buildCustomMessage(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        MessageInfo info = fromNewMessage(msg, elem);
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        info.setExtra("[自定义消息]");
        return info;
    }

    /** A stored or received IM message as a MessageInfo. */
    public static MessageInfo TIMMessage2MessageInfo(TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        TIMElem elem = msg.getElement(0);
        info.setTIMMessage(msg);
        info.setElement(elem);
        info.setId(msg.getMsgId());
        info.setFromUser(msg.getSender());
        info.setSelf(msg.isSelf());
        info.setMsgTime(msg.timestamp());
        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        // Unlike TUIKit, every non-text element becomes custom here and the status is always
        // send-success.
        if (elem instanceof TIMTextElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(((TIMTextElem) elem).getText());
        } else {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            info.setExtra("[自定义消息]");
        }
        return info;
    }

    private static MessageInfo fromNewMessage(TIMMessage msg, TIMElem elem) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(msg);
        info.setElement(elem);
        info.setSelf(true);
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        info.setMsgTime(msg.timestamp());
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return info;
    }
}
