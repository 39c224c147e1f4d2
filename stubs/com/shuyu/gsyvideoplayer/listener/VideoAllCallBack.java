// Stand-in for GSYVideoPlayer (not served by Maven Central): the playback callback that
// SimplePlayer clears with setVideoAllCallBack(null).
package com.shuyu.gsyvideoplayer.listener;

/**
 * Playback events of one player. objects holds the title given to setUp.
 */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
