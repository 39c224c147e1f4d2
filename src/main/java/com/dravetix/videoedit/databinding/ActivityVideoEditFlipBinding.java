/*
 * Base type for the flip screen binding. It exposes the confirm button, the player view and the
 * included title binding as non-null public fields, set once by the constructor.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravetix.videoedit.view.CustomVideoPlayerView;

public abstract class ActivityVideoEditFlipBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CustomVideoPlayerView playerView;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  protected ActivityVideoEditFlipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adLayout, Button btnConfirm,
      CustomVideoPlayerView playerView, RelativeLayout rlPlayer, TitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.playerView = playerView;
    this.titleLayout = titleLayout;
    // Makes this binding the container of the title binding, so rebinds and lifecycle pass down to
    // it.
    setContainedBinding(this.titleLayout);
  }
}
