/*
 * Holds the ten views of the bottom operation bar as final fields, filled once by the protected
 * constructor. These are seven TextView operation buttons, the confirm Button, a LinearLayout and
 * a FrameLayout.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The bottom operation bar of edit mode: the row of file operations, and the confirm
 * button that replaces it in the picker modes. Every view is kept under its id name.
 */
public abstract class BottomFileMoreOperationBinding extends ViewDataBinding {
  /**
   * The operation buttons are TextViews, not Buttons, so code that casts them to Button fails;
   * only confirmButton is a Button.
   */
  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdits;

  @NonNull
  public final TextView btnRename;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final TextView btnZip;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout moreOperation;

  @NonNull
  public final FrameLayout selectorConfirm;

  /**
   * Arguments run in alphabetical field order. Because seven of them share the TextView type, a
   * subclass that passes two out of place binds the wrong buttons without any cast error.
   */
  protected BottomFileMoreOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCopy, TextView btnDelete, TextView btnEdits, TextView btnRename,
      TextView btnShare, TextView btnSign, TextView btnZip, Button confirmButton,
      LinearLayout moreOperation, FrameLayout selectorConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnEdits = btnEdits;
    this.btnRename = btnRename;
    this.btnShare = btnShare;
    this.btnSign = btnSign;
    this.btnZip = btnZip;
    this.confirmButton = confirmButton;
    this.moreOperation = moreOperation;
    this.selectorConfirm = selectorConfirm;
  }
}
