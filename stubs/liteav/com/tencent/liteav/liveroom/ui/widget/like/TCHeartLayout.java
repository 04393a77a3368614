// Stand-in for the TRTC live-room demo UI (com.tencent.liteav.liveroom.ui): the "like" area; addFavor() floats
// a heart up from the bottom, fading out, then removes it.
package com.tencent.liteav.liveroom.ui.widget.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

public class TCHeartLayout extends FrameLayout {
    private static final int[] COLORS = {Color.rgb(0xFF, 0x4D, 0x6D), Color.rgb(0xFF, 0xB3, 0x00),
            Color.rgb(0x4C, 0xAF, 0x50), Color.rgb(0x29, 0x9B, 0xF0), Color.rgb(0xAB, 0x47, 0xBC)};
    private final Random random = new Random();

    public TCHeartLayout(Context context) {
        super(context);
    }

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TCHeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addFavor() {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2764");
        heart.setTextSize(24);
        heart.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        float rise = getHeight() > 0 ? getHeight() * 0.8f : 400f;
        heart.animate()
                .translationY(-rise)
                .translationX((random.nextFloat() - 0.5f) * 120f)
                .alpha(0f)
                .setDuration(2500)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(heart);
                    }
                })
                .start();
    }
}
