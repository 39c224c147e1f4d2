/*
 * Holds typed references to the views of a payment layout: item list, purchase description,
 * contact phone field, two payment-option rows with checkbox images, and a pay button. It mirrors
 * ActivityCommonProductBinding but has no toolbar field, since its constructor receives a plain
 * title bar View instead of a Toolbar. Each view is stored once in a final field.
 */
package com.solneto.xbqcore.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityGoldCoinBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout alipayLayout;

  @NonNull
  public final ImageView alipayCheckbox;

  @NonNull
  public final LinearLayout buyDescLayout;

  @NonNull
  public final TextView buyDescText;

  @NonNull
  public final EditText contactPhoneEdit;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout wxPayLayout;

  @NonNull
  public final ImageView wxPayCheckbox;

  /**
   * Arguments are positional and several share a type, so a swapped pair, such as the two
   * FrameLayouts, would bind the wrong views without any compile error.
   */
  protected ActivityGoldCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText contactPhoneEdit, FrameLayout alipayLayout,
      FrameLayout wxPayLayout, ImageView alipayCheckbox, ImageView wxPayCheckbox,
      LinearLayout buyDescLayout, LinearLayout lltex, View paySpliter, RecyclerView recyclerView,
      View titlebar, TextView buyDescText, TextView payButton, ImageView wxPayIcon,
      TextView wxPayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contactPhoneEdit = contactPhoneEdit;
    this.alipayLayout = alipayLayout;
    this.wxPayLayout = wxPayLayout;
    this.alipayCheckbox = alipayCheckbox;
    this.wxPayCheckbox = wxPayCheckbox;
    this.buyDescLayout = buyDescLayout;
    this.recyclerView = recyclerView;
    this.buyDescText = buyDescText;
    this.payButton = payButton;
  }
}
