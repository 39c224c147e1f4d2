package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the title bar that the edit screens include: a back area (llLeft holding the ivBack
 * arrow), the centre title, and a right-hand area (llRight holding tvRight) that is gone until a
 * screen shows it.
 */
public abstract class TitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * The back area and its arrow have the ids llReturn and ivReturn; callers know them as llLeft and
   * ivBack. The order must match the implementation's casts.
   */
  protected TitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReturn, LinearLayout llReturn, LinearLayout llRight, TextView tvRight,
      TextView tvTitleCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivReturn;
    this.llLeft = llReturn;
    this.llRight = llRight;
    this.tvRight = tvRight;
    this.tvTitleCenter = tvTitleCenter;
  }
}
