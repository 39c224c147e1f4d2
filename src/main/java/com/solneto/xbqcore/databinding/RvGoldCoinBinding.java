package com.solneto.xbqcore.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for one row of the gold-coin list: name, price and the selection radio button.
 */
public abstract class RvGoldCoinBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton checkBox;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameter order must match the casts in RvGoldCoinBindingImpl. The two TextViews swap silently
   * if reordered.
   */
  protected RvGoldCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RadioButton checkBox, TextView priceText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.priceText = priceText;
    this.nameText = nameText;
  }
}
