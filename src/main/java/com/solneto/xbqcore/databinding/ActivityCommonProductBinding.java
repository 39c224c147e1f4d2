/*
 * Holds typed references to the views of a payment layout: toolbar, purchase description, item
 * list, contact phone field, two payment-option rows each with a checkbox image, and a pay button.
 * The subclass finds each view and hands it to the constructor, which stores it in a final field,
 * so every field is set once at construction and only read afterwards.
 */
package com.solneto.xbqcore.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCommonProductBinding extends ViewDataBinding {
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
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout wxPayLayout;

  @NonNull
  public final ImageView wxPayCheckbox;

  /**
   * Parameter order follows the subclass's call, not the field order. Swapping two same-typed
   * arguments, such as the two FrameLayouts or the two checkbox images, would compile and bind the
   * wrong views.
   */
  protected ActivityCommonProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText contactPhoneEdit, FrameLayout alipayLayout,
      FrameLayout wxPayLayout, ImageView alipayCheckbox, ImageView wxPayCheckbox,
      LinearLayout buyDescLayout, LinearLayout lltex, View paySpliter, RecyclerView recyclerView,
      Toolbar toolbar, TextView buyDescText, TextView payButton, ImageView wxPayIcon,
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
    this.toolbar = toolbar;
    this.buyDescText = buyDescText;
    this.payButton = payButton;
  }
}
