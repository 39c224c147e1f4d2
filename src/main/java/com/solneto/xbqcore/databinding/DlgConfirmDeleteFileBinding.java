package com.solneto.xbqcore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for the delete confirmation dialog: a message and two text buttons.
 */
public abstract class DlgConfirmDeleteFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the casts in DlgConfirmDeleteFileBindingImpl. All three are
   * TextViews, so a swap compiles and binds the wrong view.
   */
  protected DlgConfirmDeleteFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = tvCancel;
    this.btnConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }
}
