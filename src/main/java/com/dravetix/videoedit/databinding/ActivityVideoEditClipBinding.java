/*
 * Base type for the clip screen binding. It holds non-null references to the cut button, the
 * constraint layout, the player, the range seek bar, the two value labels and the included title
 * binding. The constructor receives more views than it keeps, and a subclass supplies them from
 * its slot array.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.dravetix.videoedit.view.CustomVideoPlayerView;

public abstract class ActivityVideoEditClipBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCut;

  @NonNull
  public final ConstraintLayout constraintLayout;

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

  protected ActivityVideoEditClipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout, Button btnCut, ConstraintLayout constraintLayout,
      CustomVideoPlayerView playerView, CrystalRangeSeekbar rangeSeekbar, RelativeLayout rlPlayer,
      TitleLayoutBinding titleLayout, TextView tvMaxValue, TextView tvMinValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCut = btnCut;
    this.constraintLayout = constraintLayout;
    this.playerView = playerView;
    this.rangeSeekbar = rangeSeekbar;
    this.titleLayout = titleLayout;
    // Registers the title binding as a child of this one, so invalidation and lifecycle changes
    // reach it through this binding.
    setContainedBinding(this.titleLayout);
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
  }
}
