/*
 * Base type for the resize screen binding. It holds non-null references to the confirm button, the
 * width and height text fields, the player view, the resolution label and the included title
 * binding. The constructor takes several layouts it does not keep, and a subclass supplies every
 * view.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravetix.videoedit.view.CustomVideoPlayerView;

public abstract class ActivityVideoEditResizeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final CustomVideoPlayerView playerView;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvResolution;

  protected ActivityVideoEditResizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, Button btnConfirm, EditText etWidth,
      EditText etHeight, CustomVideoPlayerView playerView, RelativeLayout rlPlayer,
      TitleLayoutBinding titleLayout, TextView tvResolution, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etWidth = etWidth;
    this.etHeight = etHeight;
    this.playerView = playerView;
    this.titleLayout = titleLayout;
    // Makes this binding the container of the title binding, so rebinding and lifecycle changes
    // are forwarded to it.
    setContainedBinding(this.titleLayout);
    this.tvResolution = tvResolution;
  }
}
