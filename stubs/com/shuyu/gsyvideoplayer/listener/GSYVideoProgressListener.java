// Stand-in for GSYVideoPlayer (not served by Maven Central): the progress listener, as
// VideoEditClipActivity sets it.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Called on each progress tick while a video plays. progress and secProgress are percentages of
 * the duration (played and buffered); currentPosition and duration are milliseconds.
 */
public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
