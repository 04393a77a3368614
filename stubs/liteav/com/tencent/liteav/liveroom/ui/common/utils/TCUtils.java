// Stand-in for the TRTC live-room demo UI (com.tencent.liteav.liveroom.ui): formatting helpers.
package com.tencent.liteav.liveroom.ui.common.utils;

import java.util.Locale;

public class TCUtils {
    /** Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05". */
    public static String formattedTime(long second) {
        long h = second / 3600;
        long m = second % 3600 / 60;
        long s = second % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
    }
}
