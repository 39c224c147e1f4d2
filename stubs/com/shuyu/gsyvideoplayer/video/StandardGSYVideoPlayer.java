// Stand-in for GSYVideoPlayer (not served by Maven Central): the standard player view, with the
// members that CustomPlayerView, SimplePlayer and the video-edit screens call.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.IOException;
import java.util.Locale;

/**
 * A video player view. It inflates getLayoutId() into itself, shows the picture on a TextureView
 * inside surface_container and plays through android.media.MediaPlayer. The layout's other views
 * (thumb, layout_top with back and title, start, layout_bottom with current, progress, total and
 * fullscreen) are optional, so a subclass may bring a layout that has only some of them.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Time between two progress ticks while playing, in milliseconds. */
    private static final int PROGRESS_INTERVAL = 300;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected long mSeekOnStart;
    protected int mDismissControlTime = 2500;
    protected boolean mIsTouchWiget;

    protected MediaPlayer mMediaPlayer;
    protected boolean mPrepared;
    /** onVideoPause came while the player was still preparing: stay paused once prepared. */
    protected boolean mPauseBeforePrepared;
    protected int mBufferPercent;
    protected Surface mSurface;

    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected View mTopContainer;
    protected View mBottomContainer;
    protected View mStartButton;
    protected View mBackButton;
    protected View mFullscreenButton;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;

    protected GSYStateUiListener mGSYStateUiListener;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mTouchingProgressBar;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_PLAYING) {
                return;
            }
            int position = getCurrentPositionWhenPlaying();
            int duration = getDuration();
            int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
            setProgressAndTime(progress, position, duration);
            if (mGSYVideoProgressListener != null) {
                mGSYVideoProgressListener.onProgress(progress, mBufferPercent, position, duration);
            }
            // The listener may have paused or completed the player; the ticks go on only while it
            // plays.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    private final Runnable mDismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                setControlsVisible(false);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The layout inflated into this view. It must hold a ViewGroup with the id surface_container.
     */
    public int getLayoutId() {
        return R.layout.gsy_video_layout_standard;
    }

    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mTextureViewContainer = findViewById(R.id.surface_container);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mTopContainer = findViewById(R.id.layout_top);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mStartButton = findViewById(R.id.start);
        mBackButton = findViewById(R.id.back);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mTitleTextView = findViewById(R.id.title);
        mCurrentTimeTextView = findViewById(R.id.current);
        mTotalTimeTextView = findViewById(R.id.total);
        mProgressBar = findViewById(R.id.progress);

        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                mSurface = new Surface(surfaceTexture);
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        mTextureViewContainer.addView(textureView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTextureViewContainer.setOnTouchListener(new SurfaceTouchListener(context));

        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStart());
        }
        if (mProgressBar != null) {
            mProgressBar.setMax(100);
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mTouchingProgressBar = true;
                    mHandler.removeCallbacks(mDismissControlTask);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mTouchingProgressBar = false;
                    seekTo((long) seekBar.getProgress() * getDuration() / 100);
                    showControls();
                }
            });
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * Sets the video to play and its title. cacheWithPlay asks for a cache of a network stream
     * while it plays; this stand-in plays the source directly.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        return true;
    }

    /**
     * Plays the url given to setUp from the start, or from the setSeekOnStart position. A player
     * this view held before is released first.
     */
    public void startPlayLogic() {
        releasePlayer();
        mPauseBeforePrepared = false;
        mBufferPercent = 0;
        mMediaPlayer = new MediaPlayer();
        GSYVideoManager.add(this);
        mMediaPlayer.setOnPreparedListener(mp -> onPrepared());
        mMediaPlayer.setOnCompletionListener(mp -> onCompletion());
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onError();
            return true;
        });
        mMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> mBufferPercent = percent);
        try {
            mMediaPlayer.setDataSource(mUrl);
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            mMediaPlayer.prepareAsync();
            setStateAndUi(CURRENT_STATE_PREPAREING);
        } catch (IOException | RuntimeException e) {
            onError();
        }
    }

    protected void onPrepared() {
        if (mMediaPlayer == null) {
            return;
        }
        mPrepared = true;
        if (mSeekOnStart > 0) {
            mMediaPlayer.seekTo((int) mSeekOnStart);
            mSeekOnStart = 0;
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(formatTime(getDuration()));
        }
        if (mPauseBeforePrepared) {
            mPauseBeforePrepared = false;
            setStateAndUi(CURRENT_STATE_PAUSE);
            return;
        }
        mMediaPlayer.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /**
     * Ends playback as if the video had reached its end: the MediaPlayer is released, and the next
     * startPlayLogic plays again (from the setSeekOnStart position if one is set).
     */
    public void onCompletion() {
        releasePlayer();
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    protected void onError() {
        releasePlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING && mMediaPlayer != null) {
            mMediaPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = false;
        } else if (mCurrentState == CURRENT_STATE_PAUSE && mMediaPlayer != null) {
            mMediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Moves a prepared video to position (milliseconds). Without a prepared video it does nothing. */
    public void seekTo(long position) {
        if (mPrepared && mMediaPlayer != null) {
            mMediaPlayer.seekTo((int) position);
            if (mCurrentState != CURRENT_STATE_PLAYING) {
                int duration = getDuration();
                setProgressAndTime(duration > 0 ? (int) (position * 100 / duration) : 0, (int) position, duration);
            }
        }
    }

    /** The duration of the prepared video in milliseconds, 0 before it is prepared. */
    public int getDuration() {
        return mPrepared && mMediaPlayer != null ? mMediaPlayer.getDuration() : 0;
    }

    /** The play position in milliseconds, 0 without a prepared video. */
    protected int getCurrentPositionWhenPlaying() {
        return mPrepared && mMediaPlayer != null ? mMediaPlayer.getCurrentPosition() : 0;
    }

    /** Where the next startPlayLogic begins, in milliseconds. Used once, then reset to 0. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    /** How long the controls stay after a tap while the video plays, in milliseconds. */
    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public int getDismissControlTime() {
        return mDismissControlTime;
    }

    /** With true, a horizontal drag over the picture seeks the video. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** Shows view in the thumb area while no video picture plays (before start and after the end). */
    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout == null) {
            return;
        }
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    /** The playback callback; SimplePlayer only clears it, so this stand-in calls none. */
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mGSYStateUiListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    /** Stops playback, frees the MediaPlayer and goes back to the normal state. */
    public void release() {
        releasePlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void releasePlayer() {
        mHandler.removeCallbacks(mProgressTask);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            GSYVideoManager.remove(this);
        }
        mPrepared = false;
    }

    protected void clickStart() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mHandler.removeCallbacks(mProgressTask);
        if (state == CURRENT_STATE_PLAYING) {
            mHandler.post(mProgressTask);
        }
        if (mStartButton instanceof TextView) {
            ((TextView) mStartButton).setText(state == CURRENT_STATE_PLAYING ? "暂停" : "播放");
        }
        if (mThumbImageViewLayout != null) {
            boolean showThumb = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING
                    || state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR;
            mThumbImageViewLayout.setVisibility(showThumb ? VISIBLE : INVISIBLE);
        }
        showControls();
        if (mGSYStateUiListener != null) {
            mGSYStateUiListener.onStateChanged(state);
        }
    }

    /** Shows the controls; while the video plays they hide again after the dismiss time. */
    protected void showControls() {
        setControlsVisible(true);
        mHandler.removeCallbacks(mDismissControlTask);
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mHandler.postDelayed(mDismissControlTask, mDismissControlTime);
        }
    }

    protected void setControlsVisible(boolean visible) {
        int visibility = visible ? VISIBLE : INVISIBLE;
        if (mTopContainer != null) {
            mTopContainer.setVisibility(visibility);
        }
        if (mBottomContainer != null) {
            mBottomContainer.setVisibility(visibility);
        }
        if (mStartButton != null) {
            mStartButton.setVisibility(visibility);
        }
    }

    protected void setProgressAndTime(int progress, int position, int duration) {
        if (mProgressBar != null && !mTouchingProgressBar) {
            mProgressBar.setProgress(progress);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(formatTime(position));
        }
        if (mTotalTimeTextView != null && duration > 0) {
            mTotalTimeTextView.setText(formatTime(duration));
        }
    }

    /** mm:ss, or h:mm:ss from one hour on. */
    protected static String formatTime(long ms) {
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mDismissControlTask);
    }

    /**
     * A tap on the picture shows or hides the controls. With setIsTouchWiget(true), a horizontal
     * drag seeks: the full width of the view spans the whole duration.
     */
    private class SurfaceTouchListener implements OnTouchListener {
        private final int mTouchSlop;
        private float mDownX;
        private int mDownPosition;
        private boolean mSeeking;
        private long mSeekTarget;

        SurfaceTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getX();
                    mDownPosition = getCurrentPositionWhenPlaying();
                    mSeeking = false;
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    float dx = event.getX() - mDownX;
                    if (mIsTouchWiget && mPrepared && (mSeeking || Math.abs(dx) > mTouchSlop) && v.getWidth() > 0) {
                        mSeeking = true;
                        int duration = getDuration();
                        long target = mDownPosition + (long) (dx / v.getWidth() * duration);
                        mSeekTarget = Math.max(0, Math.min(duration, target));
                        setControlsVisible(true);
                        setProgressAndTime(duration > 0 ? (int) (mSeekTarget * 100 / duration) : 0, (int) mSeekTarget, duration);
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                    if (mSeeking) {
                        seekTo(mSeekTarget);
                        showControls();
                    } else if (mTopContainer != null && mTopContainer.getVisibility() == VISIBLE) {
                        mHandler.removeCallbacks(mDismissControlTask);
                        setControlsVisible(false);
                    } else {
                        showControls();
                    }
                    mSeeking = false;
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    mSeeking = false;
                    return true;
                default:
                    return false;
            }
        }
    }
}
