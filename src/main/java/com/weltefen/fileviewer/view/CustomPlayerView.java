/*
 * Extends the GSY standard video player with its own layout, an optional edit button whose clicks
 * go to a caller-supplied callback, and an audio mode. In audio mode it shows an audio panel and
 * keeps a status label in step with the player's state.
 */
package com.weltefen.fileviewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.wendanchakan.hct.R;

public class CustomPlayerView extends StandardGSYVideoPlayer {
    public CustomPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomPlayerView(Context context) {
        super(context);
    }

    public CustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Returning this layout makes the player inflate audio_player_layout, which must contain
        // llEdit, audioView and tvAudioText for the methods below to find them.
        return R.layout.audio_player_layout;
    }

    /**
     * Each call finds llEdit again, makes it visible and replaces its click listener with one that
     * calls the given callback.
     */
    public void setEditClickListener(EditClickListener listener){
        View edit = findViewById(R.id.llEdit);
        edit.setVisibility(VISIBLE);
        edit.setOnClickListener(v -> listener.onClick());
    }

    private View audioView;
    private TextView audioText;

    /**
     * 1 为音频，此时显示音频界面和播放状态文字
     * @param type 媒体类型
     */
    public void setType(int type){
        audioView = findViewById(R.id.audioView);
        audioText = findViewById(R.id.tvAudioText);
        // Type 1 shows the audio panel and installs the state listener; any other value hides the
        // panel and installs none. States not listed in the switch leave the label text unchanged.
        audioView.setVisibility(type==1?VISIBLE:GONE);
        if(type==1) {
            setGSYStateUiListener(state -> {
                switch (state) {
                    case CURRENT_STATE_PREPAREING:
                        audioText.setText("音频加载中");
                        break;
                    case CURRENT_STATE_PLAYING:
                        audioText.setText("音频播放中");
                        break;
                    case CURRENT_STATE_PAUSE:
                        audioText.setText("音频已暂停");
                        break;
                    case CURRENT_STATE_AUTO_COMPLETE:
                        audioText.setText("音频播放完毕");
                        break;
                    case CURRENT_STATE_ERROR:
                        audioText.setText("音频播放错误");
                        break;
                }
            });
        }
    }

    public interface EditClickListener {
        void onClick();
    }
}
