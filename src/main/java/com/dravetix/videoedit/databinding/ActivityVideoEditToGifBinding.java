/*
 * Holds the GIF screen's views as public final fields, which the implementation's constructor sets
 * once from its slot array. The included title binding is registered with this binding as its
 * container.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.dravetix.videoedit.view.CustomVideoPlayerView;

/**
 * Binding for the GIF screen: the player, the range seekbar with its start and end labels, the
 * generate button and the included title.
 */
public abstract class ActivityVideoEditToGifBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGenerate;

  @NonNull
  public final CustomVideoPlayerView playerView;

  @NonNull
  public final CrystalRangeSeekbar rangeSeekbar;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinValue;

  /**
   * The order must match the implementation's casts: generate button from slot 6, player from slot
   * 2, seekbar from slot 3, title from slot 1, end label from slot 5 and start label from slot 4.
   * The end label comes before the start label, unlike the layout's slot order.
   */
  protected ActivityVideoEditToGifBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGenerate, CustomVideoPlayerView playerView,
      CrystalRangeSeekbar rangeSeekbar, TitleLayoutBinding titleLayout, TextView tvMaxValue,
      TextView tvMinValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGenerate = btnGenerate;
    this.playerView = playerView;
    this.rangeSeekbar = rangeSeekbar;
    this.titleLayout = titleLayout;
    // This uses the stored field, so it has to come after the title assignment and not before it.
    setContainedBinding(this.titleLayout);
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
  }
}
