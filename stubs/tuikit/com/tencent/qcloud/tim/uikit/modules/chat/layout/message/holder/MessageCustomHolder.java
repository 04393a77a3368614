// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the views of one message row (avatars, name, content
// frame, read/status text); custom content goes into msgContentFrame.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MessageCustomHolder implements ICustomMessageViewGroup {
    public final View itemView;
    public ImageView leftUserIcon;
    public ImageView rightUserIcon;
    public TextView usernameText;
    public FrameLayout msgContentFrame;
    public TextView isReadText;

    public MessageCustomHolder(View itemView, ImageView leftUserIcon, ImageView rightUserIcon, TextView usernameText,
                               FrameLayout msgContentFrame, TextView isReadText) {
        this.itemView = itemView;
        this.leftUserIcon = leftUserIcon;
        this.rightUserIcon = rightUserIcon;
        this.usernameText = usernameText;
        this.msgContentFrame = msgContentFrame;
        this.isReadText = isReadText;
    }

    @Override
    public void addMessageContentView(View view) {
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        msgContentFrame.removeAllViews();
        msgContentFrame.addView(view);
    }
}
