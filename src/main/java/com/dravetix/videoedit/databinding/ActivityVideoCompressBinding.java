package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravetix.videoedit.view.CustomVideoPlayerView;

/**
 * Binding for the compress screen: the rate choices, the compress button, the player and the
 * included title.
 */
public abstract class ActivityVideoCompressBinding extends ViewDataBinding {
  @NonNull
  public final Button compressButton;

  @NonNull
  public final CustomVideoPlayerView playerView;

  @NonNull
  public final RadioGroup radioGroupRate;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  /**
   * The button with the id btnConfirm is kept as compressButton. adLayout, the three rate buttons
   * and rlPlayer are accepted but not stored. The order must match the implementation's casts.
   */
  protected ActivityVideoCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout, Button btnConfirm, CustomVideoPlayerView playerView,
      RadioGroup radioGroupRate, RadioButton rbRate1, RadioButton rbRate2, RadioButton rbRate3,
      RelativeLayout rlPlayer, TitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compressButton = btnConfirm;
    this.playerView = playerView;
    this.radioGroupRate = radioGroupRate;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
  }
}
