package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravetix.videoedit.view.CustomVideoPlayerView;

/**
 * Binding for the reverse screen: the two modes (rb_rate1 picture and sound, rb_rate2 picture
 * only), the confirm button, the player and the included title.
 */
public abstract class ActivityVideoEditUpendBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CustomVideoPlayerView playerView;

  @NonNull
  public final RadioGroup radioGroupRate;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  /**
   * rbRate1 and rbRate2 are accepted but not stored. The order must match the implementation's
   * casts.
   */
  protected ActivityVideoEditUpendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, CustomVideoPlayerView playerView,
      RadioGroup radioGroupRate, RadioButton rbRate1, RadioButton rbRate2,
      TitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.playerView = playerView;
    this.radioGroupRate = radioGroupRate;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
  }
}
