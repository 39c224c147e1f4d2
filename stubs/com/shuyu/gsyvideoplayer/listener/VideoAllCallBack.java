// Stand-in for GSYVideoPlayer (not served by Maven Central): the playback callback that
// SimplePlayer clears with setVideoAllCallBack(null).
package com.shuyu.gsyvideoplayer.listener;

/**
 * Playback events of one player (no member is called here).
 */
public interface VideoAllCallBack {
}
