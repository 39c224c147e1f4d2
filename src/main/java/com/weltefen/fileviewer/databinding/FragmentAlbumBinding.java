/*
 * Gives the album screen's host direct final references to the back button and the album list.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The album list screen: the back button, stored as backButton, and the list.
 */
public abstract class FragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Views are stored exactly as passed, back button first and then the list, with no checks.
   */
  protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgAlbumBack, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = imgAlbumBack;
    this.recyclerview = recyclerview;
  }
}
