/*
 * Typed holder for a layout that nests an included binding: of its seven constructor arguments it
 * keeps five as public fields. It registers the included binding through setContainedBinding so
 * the two are linked.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCollectSignBinding extends ViewDataBinding {
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentCollectSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionbarContainer, EmptyViewBinding emptyView, FrameLayout frameMain,
      ImageButton imgCollectSignBack, ImageView ivClear, RecyclerView recyclerview,
      TextView tvCollectSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    // Must follow the assignment, since it registers the value just stored; the subclass forwards
    // calls to this field from its own constructor onward.
    setContainedBinding(this.emptyView);
    this.contentFrame = frameMain;
    this.backButton = imgCollectSignBack;
    this.clearButton = ivClear;
    this.recyclerView = recyclerview;
  }
}
