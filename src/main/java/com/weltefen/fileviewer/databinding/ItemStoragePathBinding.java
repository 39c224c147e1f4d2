/*
 * Exposes the single text view of a path-bar step as the path field, which StoragePathAdapter
 * fills with the folder name or the phone-storage title.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One step of the storage path list.
 */
public abstract class ItemStoragePathBinding extends ViewDataBinding {
  @NonNull
  public final TextView path;

  protected ItemStoragePathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView path) {
    super(_bindingComponent, _root, _localFieldCount);
    this.path = path;
  }
}
