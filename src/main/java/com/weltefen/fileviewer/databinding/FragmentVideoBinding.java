/*
 * Keeps the video list screen's back button and list in public final fields, assigned once from
 * views a subclass has already found.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The video list screen: the back button, stored as backButton, and the list.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recyclerview;

  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgVideoBack, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = imgVideoBack;
    this.recyclerview = recyclerview;
  }
}
