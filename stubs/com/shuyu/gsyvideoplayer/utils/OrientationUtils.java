// Stand-in for GSYVideoPlayer (not served by Maven Central): OrientationUtils, as SimplePlayer
// uses it for its full-screen button and back key.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Turns the activity of a player between portrait and landscape. A click turns it at once; the
 * device sensor turns it too, except right after a click, until the device itself reaches the
 * orientation the click chose.
 */
public class OrientationUtils {
    private final Activity mActivity;
    private final OrientationEventListener mOrientationEventListener;
    /** ActivityInfo.SCREEN_ORIENTATION_PORTRAIT (1) or SCREEN_ORIENTATION_LANDSCAPE (0). */
    private int mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean mClickLock;

    /**
     * videoPlayer is the player shown in activity; the turning itself needs only the activity.
     */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer videoPlayer) {
        mActivity = activity;
        mOrientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                int type;
                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                } else if (rotation <= 30 || rotation >= 330) {
                    type = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if ((rotation >= 60 && rotation <= 120) || (rotation >= 240 && rotation <= 300)) {
                    type = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    return;
                }
                if (mClickLock) {
                    // The device has come round to what the click chose: the sensor leads again.
                    if (type == mScreenType) {
                        mClickLock = false;
                    }
                    return;
                }
                if (type != mScreenType) {
                    setScreenType(type);
                }
            }
        };
        mOrientationEventListener.enable();
    }

    /** Turns to landscape from portrait and back, whatever way the device is held. */
    public void resolveByClick() {
        mClickLock = true;
        setScreenType(mScreenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** 0 (landscape) or 1 (portrait), as ActivityInfo.SCREEN_ORIENTATION_*. */
    public int getScreenType() {
        return mScreenType;
    }

    /** Stops following the device sensor. */
    public void releaseListener() {
        mOrientationEventListener.disable();
    }

    private void setScreenType(int type) {
        mScreenType = type;
        mActivity.setRequestedOrientation(type);
    }
}
