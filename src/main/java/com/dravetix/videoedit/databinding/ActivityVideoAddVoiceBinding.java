/*
 * Keeps the record button and player handed in by a subclass constructor in final fields, with no
 * observed data of its own.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravetix.videoedit.view.CustomVideoPlayerView;

/**
 * Binding for the voice-over screen: the player and the record button.
 */
public abstract class ActivityVideoAddVoiceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecordAudio;

  @NonNull
  public final CustomVideoPlayerView playerView;

  /**
   * The parameter order must match the implementation's casts, which pass slot 2 as the button and
   * slot 1 as the player.
   */
  protected ActivityVideoAddVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRecordAudio, CustomVideoPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecordAudio = btnRecordAudio;
    this.playerView = playerView;
  }
}
