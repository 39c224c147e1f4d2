package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for an audio-file row: the play/stop icon, the file name, size and duration.
 */
public abstract class ItemAudioFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView tvMusicDuration;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusicSize;

  /**
   * The icon with the id ivPlayButtonIcon is kept as playIcon.
   */
  protected ItemAudioFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlayButtonIcon, TextView tvMusicDuration, TextView tvMusicName,
      TextView tvMusicSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIcon = ivPlayButtonIcon;
    this.tvMusicDuration = tvMusicDuration;
    this.tvMusicName = tvMusicName;
    this.tvMusicSize = tvMusicSize;
  }
}
