/*
 * Holds the add view, search view and list of the my-folder layout as public final fields, set
 * once by the constructor from views a subclass has already looked up.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The my-folder screen: a titled list with add and search buttons.
 */
public abstract class FragmentSignBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView imgSearch;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * add and imgSearch are both TextViews, so passing them in the wrong order still compiles and
   * swaps the fields.
   */
  protected FragmentSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, TextView imgSearch, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.imgSearch = imgSearch;
    this.recyclerview = recyclerview;
  }
}
