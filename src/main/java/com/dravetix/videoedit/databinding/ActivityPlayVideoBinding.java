/*
 * Typed view field for the play screen, filled by the binding implementation.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravetix.videoedit.view.CustomVideoPlayerView;

/**
 * Binding for the play screen: one player.
 */
public abstract class ActivityPlayVideoBinding extends ViewDataBinding {
  /**
   * Set from the slot-1 view that the implementation casts to CustomVideoPlayerView.
   */
  @NonNull
  public final CustomVideoPlayerView playerView;

  protected ActivityPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomVideoPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }
}
