package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One page of the WeChat / QQ file screen: the list, and under it the frame, stored as
 * bottomMenuLayout, that holds the operation bar in edit mode.
 */
public abstract class FragmentWeixinFileListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomMenuLayout;

  @NonNull
  public final RecyclerView recyclerview;

  protected FragmentWeixinFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomMenuRootLayout, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenuLayout = bottomMenuRootLayout;
    this.recyclerview = recyclerview;
  }
}
