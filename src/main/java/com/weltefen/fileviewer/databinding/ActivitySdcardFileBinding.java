package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The phone storage browser: the path list above the file list, and a frame at the bottom
 * for the operation bar. Every view is kept under its id name.
 */
public abstract class ActivitySdcardFileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomMenuRootLayout;

  @NonNull
  public final ImageButton imgPhoneStorageBack;

  @NonNull
  public final RecyclerView recyclerviewFileList;

  @NonNull
  public final RecyclerView recyclerviewStoragePath;

  @NonNull
  public final TextView tvPhoneStorageTitle;

  protected ActivitySdcardFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomMenuRootLayout, ImageButton imgPhoneStorageBack,
      RecyclerView recyclerviewFileList, RecyclerView recyclerviewStoragePath,
      TextView tvPhoneStorageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenuRootLayout = bottomMenuRootLayout;
    this.imgPhoneStorageBack = imgPhoneStorageBack;
    this.recyclerviewFileList = recyclerviewFileList;
    this.recyclerviewStoragePath = recyclerviewStoragePath;
    this.tvPhoneStorageTitle = tvPhoneStorageTitle;
  }
}
