package com.dravetix.videoedit.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The standard GSY player as the edit screens place it in their layouts (id playerView). What
 * they call on it (setSeekOnStart, startPlayLogic, seekTo, getDuration, setDismissControlTime,
 * setGSYVideoProgressListener, onCompletion) is the standard player's own.
 */
public class CustomVideoPlayerView extends StandardGSYVideoPlayer {
    public CustomVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
