// Stand-in for GSYVideoPlayer (not served by Maven Central): the play-state listener, as
// CustomPlayerView sets it.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Told each time the player changes state. The values are the CURRENT_STATE_* constants of
 * StandardGSYVideoPlayer: 0 normal, 1 preparing, 2 playing, 5 paused, 6 completed, 7 error.
 */
public interface GSYStateUiListener {
    void onStateChanged(int state);
}
