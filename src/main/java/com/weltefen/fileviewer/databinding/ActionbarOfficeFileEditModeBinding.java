package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The top bar of edit mode: cancel on one side, the select-all toggle with the selected
 * count on the other.
 */
public abstract class ActionbarOfficeFileEditModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectAll;

  protected ActionbarOfficeFileEditModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSelectAll = tvSelectAll;
  }
}
