/*
 * Holds the dialog's two tappable rows as public final fields, set once by the constructor from
 * the views it is handed.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The add-file dialog: a new-folder row and an import-from-phone row.
 */
public abstract class DlgAddFileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout importFromPhoneGroup;

  @NonNull
  public final LinearLayout newFilesGroup;

  /**
   * The local field count passes straight to ViewDataBinding, and each row view is stored as
   * given, with no checks.
   */
  protected DlgAddFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout importFromPhoneGroup, LinearLayout newFilesGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.importFromPhoneGroup = importFromPhoneGroup;
    this.newFilesGroup = newFilesGroup;
  }
}
