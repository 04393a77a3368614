// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the chat view: title bar, MessageLayout with the
// conversation's messages (kept in the in-memory IM stand-in) and InputLayout. Sends go through the
// ChatIntercepter when one is set.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.ChatIntercepter;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private TextView titleBar;
    private MessageLayout messageLayout;
    private InputLayout inputLayout;
    private final ChatManagerKit chatManager = new ChatManagerKit();
    private ChatInfo chatInfo;
    private ChatIntercepter chatIntercepter;
    private TIMConversation conversation;
    private boolean listening;

    private final TIMMessageListener messageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            // Only C2C messages whose sender is the open peer are added here, so incoming group
            // messages never reach the list, unlike TUIKit, which also routes them to an open
            // group chat.
            for (TIMMessage msg : msgs) {
                if (chatInfo != null && chatInfo.getType() == TIMConversationType.C2C
                        && chatInfo.getId() != null && chatInfo.getId().equals(msg.getSender())) {
                    chatManager.getChatProvider().addMessageInfo(MessageInfoUtil.TIMMessage2MessageInfo(msg));
                }
            }
            return false;
        }
    };

    public ChatLayout(Context context) {
        super(context);
        init();
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Context context = getContext();
        setOrientation(VERTICAL);
        // The title bar in this stub is a plain bold TextView, unlike TUIKit, whose getTitleBar
        // returns a TitleBarLayout with left and right click groups.
        titleBar = new TextView(context);
        titleBar.setTextSize(18);
        titleBar.setTypeface(Typeface.DEFAULT_BOLD);
        titleBar.setPadding(24, 24, 24, 24);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout.setChatProvider(chatManager.getChatProvider());
        chatManager.getChatProvider().setMessageLayout(messageLayout);
        initDefault();
    }

    /** Connects the input's send button to sendMessage. */
    public void initDefault() {
        // Only the send handler is set here; TUIKit's initDefault also wires the title bar's back
        // button to finish the host activity and sets up the message list and input panels.
        inputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo msg) {
                ChatLayout.this.sendMessage(msg, false);
            }
        });
    }

    public TextView getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public ChatManagerKit getChatManager() {
        return chatManager;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Opens the conversation: shows its stored messages and then the ones that arrive. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        chatManager.setCurrentChatInfo(info);
        if (info == null) {
            return;
        }
        titleBar.setText(info.getChatName());
        conversation = TIMManager.getInstance().getConversation(info.getType(), info.getId());
        // Reads every stored message in one call, unlike TUIKit, which loads the history in pages
        // as the list is scrolled up.
        conversation.getLocalMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                chatManager.getChatProvider().setDataSource(new ArrayList<MessageInfo>());
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                List<MessageInfo> infos = new ArrayList<>();
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    infos.add(MessageInfoUtil.TIMMessage2MessageInfo(msgs.get(i)));
                }
                chatManager.getChatProvider().setDataSource(infos);
            }
        });
        listen(true);
    }

    public ChatIntercepter getChatIntercepter() {
        return chatIntercepter;
    }

    public void setChatIntercepter(ChatIntercepter chatIntercepter) {
        this.chatIntercepter = chatIntercepter;
    }

    /** Sends to the open conversation; with an intercepter set, only when it runs the action. */
    public void sendMessage(final MessageInfo msg, final boolean retry) {
        if (msg == null) {
            return;
        }
        if (chatIntercepter != null) {
            chatIntercepter.interceptSendAction(new Runnable() {
                @Override
                public void run() {
                    doSend(msg, retry);
                }
            });
        } else {
            doSend(msg, retry);
        }
    }

    private void doSend(final MessageInfo msg, boolean retry) {
        if (conversation == null || msg.getTIMMessage() == null) {
            msg.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
        } else {
            conversation.sendMessage(msg.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    msg.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                    msg.setId(timMessage.getMsgId());
                    msg.setMsgTime(timMessage.timestamp());
                    msg.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                }
            });
        }
        if (retry && chatManager.getChatProvider().getDataSource().contains(msg)) {
            chatManager.getChatProvider().updateMessageInfo(msg);
        } else {
            chatManager.getChatProvider().addMessageInfo(msg);
        }
    }

    private void listen(boolean on) {
        if (on && !listening) {
            TIMManager.getInstance().addMessageListener(messageListener);
            listening = true;
        } else if (!on && listening) {
            TIMManager.getInstance().removeMessageListener(messageListener);
            listening = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (chatInfo != null) listen(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        listen(false);
    }
}
