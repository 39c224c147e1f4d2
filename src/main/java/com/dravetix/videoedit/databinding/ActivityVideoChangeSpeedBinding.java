package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravetix.videoedit.view.CustomVideoPlayerView;

/**
 * Binding for the speed screen: the four speeds (rb_rate1 to rb_rate4: 0.5, 0.75, 1.5 and 2 times),
 * the generate button, the player and the included title.
 */
public abstract class ActivityVideoChangeSpeedBinding extends ViewDataBinding {
  @NonNull
  public final Button generateButton;

  @NonNull
  public final CustomVideoPlayerView playerView;

  @NonNull
  public final RadioGroup radioGroupRate;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  /**
   * The button with the id btn_generate is kept as generateButton. The four speed buttons are
   * accepted but not stored. The order must match the implementation's casts.
   */
  protected ActivityVideoChangeSpeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGenerate, CustomVideoPlayerView playerView,
      RadioGroup radioGroupRate, RadioButton rbRate1, RadioButton rbRate2, RadioButton rbRate3,
      RadioButton rbRate4, TitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generateButton = btnGenerate;
    this.playerView = playerView;
    this.radioGroupRate = radioGroupRate;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
  }
}
