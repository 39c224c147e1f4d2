package com.solneto.xbqcore.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for one row of the product list. The root's background and the radio button show the
 * selection.
 */
public abstract class RvCommonProductBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton checkBox;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView featureText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameter order must match the casts in RvCommonProductBindingImpl. The five TextViews swap
   * silently if reordered.
   */
  protected RvCommonProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RadioButton checkBox, TextView priceText, TextView oldPriceText,
      TextView descText, TextView featureText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.descText = descText;
    this.featureText = featureText;
    this.nameText = nameText;
  }
}
