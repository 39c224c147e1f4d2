package com.solneto.xbqcore.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for the text input dialog. The dialog's title and buttons come from AlertDialog.
 */
public abstract class DlgEditTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  protected DlgEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = etContent;
  }
}
