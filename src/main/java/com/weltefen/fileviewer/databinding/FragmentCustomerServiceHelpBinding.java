/*
 * Keeps three of the seven views passed to its constructor, each under a new name:
 * customerServiceHelpGroup becomes helpGroup, imgSystemCustomerServiceBack becomes backButton, and
 * tvCustomerService becomes customerServiceText.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCustomerServiceHelpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout helpGroup;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView customerServiceText;

  /**
   * The fully spelled ConstraintLayout parameter and the imported ConstraintLayout field type name
   * the same class.
   */
  protected FragmentCustomerServiceHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout actionbarContainer,
      androidx.constraintlayout.widget.ConstraintLayout customerServiceHelpGroup,
      ImageButton imgSystemCustomerServiceBack, TextView textView4, TextView tvCustomerService,
      TextView tvCustomerServiceHelp, TextView tvSystemCustomerServiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpGroup = customerServiceHelpGroup;
    this.backButton = imgSystemCustomerServiceBack;
    this.customerServiceText = tvCustomerService;
  }
}
