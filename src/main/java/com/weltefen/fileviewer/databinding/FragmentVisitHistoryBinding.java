/*
 * Holds the visit history screen's back button and list as public final fields, filled once by the
 * constructor from views a subclass looked up.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The visit history screen: the back button and the list, under their id names.
 */
public abstract class FragmentVisitHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgVisitHistoryBack;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Each argument goes into the field of the same name. The two types differ, so a swapped call
   * does not compile.
   */
  protected FragmentVisitHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgVisitHistoryBack, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVisitHistoryBack = imgVisitHistoryBack;
    this.recyclerview = recyclerview;
  }
}
