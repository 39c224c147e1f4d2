// Stand-in for GSYVideoPlayer (not served by Maven Central): releaseAllVideos, which SimplePlayer
// calls when it is destroyed.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Knows every player that holds a MediaPlayer, so that all of them can be released at once. The
 * players add and remove themselves; all calls are made on the main thread.
 */
public class GSYVideoManager {
    private static final Set<StandardGSYVideoPlayer> sPlayers =
            Collections.newSetFromMap(new WeakHashMap<StandardGSYVideoPlayer, Boolean>());

    /** Called by a player when it creates its MediaPlayer. */
    public static void add(StandardGSYVideoPlayer player) {
        sPlayers.add(player);
    }

    /** Called by a player when it releases its MediaPlayer. */
    public static void remove(StandardGSYVideoPlayer player) {
        sPlayers.remove(player);
    }

    /**
     * Stops every player and frees its MediaPlayer. Each player goes back to the normal state and
     * can be started again with startPlayLogic.
     */
    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(sPlayers)) {
            player.release();
        }
        sPlayers.clear();
    }
}
