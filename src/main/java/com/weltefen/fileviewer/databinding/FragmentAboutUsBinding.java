/*
 * Exposes the about screen's views as public final fields for the code that hosts the layout; the
 * constructor is the only place they are assigned.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The about screen. The back button is stored as ivBack, the feedback row as llFeedback
 * and the customer service row as llCustomerService.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final TextView tvFileView;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameter names follow the layout ids, not the fields. A caller passing views by position must
   * keep this order, in which the customer service row comes first and the feedback row fourth.
   */
  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout customerServiceHelpGroup, ImageButton imgAboutUsBack, LinearLayout llUserName,
      LinearLayout suggestionFeedbackGroup, TextView tvFileView, TextView tvUserName,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCustomerService = customerServiceHelpGroup;
    this.ivBack = imgAboutUsBack;
    this.llUserName = llUserName;
    this.llFeedback = suggestionFeedbackGroup;
    this.tvFileView = tvFileView;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
  }
}
