package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.dravetix.videoedit.view.CustomVideoPlayerView;

/**
 * Binding for the caption screen (also used by the watermark screen): the player, the range seekbar
 * with its start and end labels, the add and generate buttons and the caption list. It has no title
 * bar.
 */
public abstract class ActivityVideoAddCaptionBinding extends ViewDataBinding {
  @NonNull
  public final Button addCaptionButton;

  @NonNull
  public final Button generateButton;

  @NonNull
  public final CustomVideoPlayerView playerView;

  @NonNull
  public final CrystalRangeSeekbar rangeSeekbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinValue;

  /**
   * The ids btn_add_caption, btn_generate and recyclerview are kept as addCaptionButton,
   * generateButton and recyclerView. The order must match the implementation's casts.
   */
  protected ActivityVideoAddCaptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddCaption, Button btnGenerate,
      CustomVideoPlayerView playerView, CrystalRangeSeekbar rangeSeekbar, RecyclerView recyclerview,
      TextView tvMaxValue, TextView tvMinValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCaptionButton = btnAddCaption;
    this.generateButton = btnGenerate;
    this.playerView = playerView;
    this.rangeSeekbar = rangeSeekbar;
    this.recyclerView = recyclerview;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
  }
}
