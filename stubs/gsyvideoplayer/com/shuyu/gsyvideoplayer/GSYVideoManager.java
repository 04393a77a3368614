// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the shared manager; it only tracks the players that were
// set up, since nothing is played here.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final List<StandardGSYVideoPlayer> players = new ArrayList<>();

    public static void addPlayer(StandardGSYVideoPlayer player) {
        if (!players.contains(player)) players.add(player);
    }

    /** Releases every player that was set up: each goes back to its idle state. */
    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(players)) {
            player.release();
        }
        players.clear();
    }
}
