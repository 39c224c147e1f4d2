/*
 * Holds handles for a history screen: three row group layouts, a file-edit layout and a share
 * layout. A subclass finds seventeen views and passes them to the constructor. The action bar
 * container is dropped as well.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Only the three row groups, the share layout and llFileEdit are kept. The arrows, icons and texts
 * are passed to the constructor and dropped.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout collectSignGroup;

  @NonNull
  public final LinearLayout llFileEdit;

  @NonNull
  public final LinearLayout wifiShareLayout;

  @NonNull
  public final ConstraintLayout transportHistoryGroup;

  @NonNull
  public final ConstraintLayout visitHistoryGroup;

  /**
   * Parameters are positional, and many share a type. Passing two ImageViews, TextViews or
   * ConstraintLayouts in swapped order still compiles but stores the wrong view, so the subclass
   * must follow this order.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionbarContainer, ImageView arrawCollectSign, ImageView arrawTransportHistory,
      ImageView arrawVisitHistory, ConstraintLayout collectSignGroup, ImageView imgCollectSign,
      ImageView imgTransportHistory, ImageView imgVisitHistory, LinearLayout llFileEdit,
      LinearLayout wifiShareLayout, ConstraintLayout transportHistoryGroup, TextView tvCollectSign,
      TextView tvHistoryDescription, TextView tvHistoryTitle, TextView tvTransportHistory,
      TextView tvVisitHistory, ConstraintLayout visitHistoryGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectSignGroup = collectSignGroup;
    this.llFileEdit = llFileEdit;
    this.wifiShareLayout = wifiShareLayout;
    this.transportHistoryGroup = transportHistoryGroup;
    this.visitHistoryGroup = visitHistoryGroup;
  }
}
