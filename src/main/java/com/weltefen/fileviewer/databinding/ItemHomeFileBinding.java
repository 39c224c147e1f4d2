/*
 * Gives callers direct handles on the six views of a file row. ItemHomeFileBindingImpl finds them
 * in the inflated layout and passes them in, so code that fills a row needs no id lookups.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One file row: icon, name, size and date with the separator between them, and the check
 * box of edit mode.
 */
public abstract class ItemHomeFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fileCheckBox;

  @NonNull
  public final View fileTextSeparator;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final TextView tvFileDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Parameters arrive in alphabetical field order, not layout order. The subclass's casts must
   * follow this order exactly, or views land in the wrong fields.
   */
  protected ItemHomeFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fileCheckBox, View fileTextSeparator, ImageView imgFile, TextView tvFileDate,
      TextView tvFileName, TextView tvFileSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileCheckBox = fileCheckBox;
    this.fileTextSeparator = fileTextSeparator;
    this.imgFile = imgFile;
    this.tvFileDate = tvFileDate;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }
}
