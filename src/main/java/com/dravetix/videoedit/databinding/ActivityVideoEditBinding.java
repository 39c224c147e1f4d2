/*
 * Base type for the video-edit screen binding. It exposes its root layout, player view, list view
 * and included title binding as non-null public final fields that a subclass fills from its slot
 * array.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetix.videoedit.view.CustomVideoPlayerView;

public abstract class ActivityVideoEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CustomVideoPlayerView playerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  protected ActivityVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, CustomVideoPlayerView playerView, RecyclerView recyclerView,
      RelativeLayout rlPlayer, TitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    // Links the included title binding to this one as its container, so rebinding and lifecycle
    // pass down from this binding.
    setContainedBinding(this.titleLayout);
  }
}
