package com.solneto.xbqcore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for one VIP product cell: price, unit and the validity badge on a wrapper whose
 * background shows the selection.
 */
public abstract class ItemVipProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llProductWrapper;

  @NonNull
  public final TextView maker;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * Parameter order must match the casts in ItemVipProductBindingImpl. The three TextViews swap
   * silently if reordered.
   */
  protected ItemVipProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llProductWrapper, TextView maker, TextView tvCurrentPrice, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llProductWrapper = llProductWrapper;
    this.maker = maker;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvUnit = tvUnit;
  }
}
