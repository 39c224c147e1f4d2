package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the one-line text dialog: its EditText.
 */
public abstract class DlgEditTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  /**
   * The EditText with the id etContent is kept as editText.
   */
  protected DlgEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = etContent;
  }
}
