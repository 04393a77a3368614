// Stand-in for the TRTC live-room demo UI (com.tencent.liteav.liveroom.ui): adapter of the room's chat ListView,
// one TextView "sender: content" a line (notices in another colour); keeps the list scrolled to the newest line.
package com.tencent.liteav.liveroom.ui.common.msg;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class TCChatMsgListAdapter extends BaseAdapter {
    private final Context context;
    private final ListView listView;
    private final List<TCChatEntity> list;

    public TCChatMsgListAdapter(Context context, ListView listView, List<TCChatEntity> list) {
        this.context = context;
        this.listView = listView;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        TCChatEntity entity = list.get(position);
        String sender = entity.getSenderName() == null ? "" : entity.getSenderName();
        String content = entity.getContent() == null ? "" : entity.getContent();
        SpannableString text = new SpannableString(sender + ": " + content);
        text.setSpan(new ForegroundColorSpan(entity.getType() == 0 ? Color.rgb(0xFF, 0xC8, 0x4B) : Color.rgb(0x7C, 0xD8, 0xFF)),
                0, sender.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(12, 6, 12, 6);
        return textView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (listView != null && getCount() > 0) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(getCount() - 1);
                }
            });
        }
    }
}
