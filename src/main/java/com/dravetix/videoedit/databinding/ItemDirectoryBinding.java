/*
 * Holds a directory row's two text views. The implementation finds them once by id and passes them
 * to the constructor, so the fields never change afterwards.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a directory row: the name and the last-modified date.
 */
public abstract class ItemDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvLastModified;

  /**
   * The implementation passes slot 1 (tv_file_name) as tvFileName and slot 2 (tv_last_modified) as
   * tvLastModified.
   */
  protected ItemDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFileName, TextView tvLastModified) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFileName = tvFileName;
    this.tvLastModified = tvLastModified;
  }
}
