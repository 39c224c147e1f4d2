package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravetix.videoedit.view.CustomVideoPlayerView;

/**
 * Binding for the rotate screen: the angle choices (rb_rate3 90, rb_rate2 180, rb_rate1 270
 * degrees), the confirm button, the player and the included title.
 */
public abstract class ActivityVideoEditRotateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CustomVideoPlayerView playerView;

  @NonNull
  public final RadioGroup radioGroupRate;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  /**
   * rbRate1, rbRate2 and rbRate3 are accepted but not stored. The order must match the
   * implementation's casts.
   */
  protected ActivityVideoEditRotateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, CustomVideoPlayerView playerView,
      RadioGroup radioGroupRate, RadioButton rbRate1, RadioButton rbRate2, RadioButton rbRate3,
      TitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.playerView = playerView;
    this.radioGroupRate = radioGroupRate;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
  }
}
