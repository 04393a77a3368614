// Stand-in for the LiteAV SDK (com.tencent.rtmp): a live player that plays nothing; startPlay of a usable URL
// reports connect + play begin to the listener (on the main looper), stopPlay ends it.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_FLV = 2;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;
    public static final int PLAY_TYPE_LOCAL_VIDEO = 6;

    private TXCloudVideoView playerView;
    private ITXLivePlayListener listener;
    private int renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
    private String url;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /** 0 when started, -1 for a missing URL or play type. */
    public int startPlay(String playUrl, int playType) {
        if (playUrl == null || playUrl.trim().isEmpty() || playType < PLAY_TYPE_LIVE_RTMP || playType > PLAY_TYPE_LOCAL_VIDEO) {
            return -1;
        }
        url = playUrl;
        playing = true;
        post(TXLiveConstants.PLAY_EVT_CONNECT_SUCC, "已连接服务器");
        post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "视频播放开始");
        return 0;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        playing = false;
        url = null;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    private void post(final int event, final String description) {
        final ITXLivePlayListener l = listener;
        if (l == null) return;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (!playing) return;
                Bundle param = new Bundle();
                param.putString(TXLiveConstants.EVT_DESCRIPTION, description);
                l.onPlayEvent(event, param);
            }
        };
        Looper main = Looper.getMainLooper();
        if (main == null) r.run();
        else new Handler(main).post(r);
    }
}
