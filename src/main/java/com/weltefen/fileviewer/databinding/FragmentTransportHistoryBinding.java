/*
 * Stores the transport history screen's back button and list, looked up by a subclass, in public
 * final fields set once in the constructor.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The transport history screen: the back button and the list, under their id names.
 */
public abstract class FragmentTransportHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgTransportHistoryBack;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The two argument types differ, so the arguments cannot be swapped without a compile error.
   */
  protected FragmentTransportHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgTransportHistoryBack, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTransportHistoryBack = imgTransportHistoryBack;
    this.recyclerview = recyclerview;
  }
}
