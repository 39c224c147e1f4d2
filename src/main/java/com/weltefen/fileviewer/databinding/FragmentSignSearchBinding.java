package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The my-folder search screen: the keyword box with its clear button, and the result list.
 * Every view is kept under its id name.
 */
public abstract class FragmentSignSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cleanKeyWord;

  @NonNull
  public final EditText inputKeyWord;

  @NonNull
  public final LinearLayout keyWordSearch;

  @NonNull
  public final RecyclerView recyclerview;

  protected FragmentSignSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cleanKeyWord, EditText inputKeyWord, LinearLayout keyWordSearch,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanKeyWord = cleanKeyWord;
    this.inputKeyWord = inputKeyWord;
    this.keyWordSearch = keyWordSearch;
    this.recyclerview = recyclerview;
  }
}
