/*
 * Keeps final references to the picture grid screen's back button, title, list and bottom frame
 * for the code that drives that screen.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The picture grid of one album. The frame under the grid, stored as bottomMenuLayout,
 * holds the operation bar in edit mode.
 */
public abstract class FragmentPictureListBinding extends ViewDataBinding {
  /**
   * Filled from the view with the bottomMenuRootLayout id.
   */
  @NonNull
  public final FrameLayout bottomMenuLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvPictureListTitle;

  /**
   * Parameters come in the order frame, back button, list, title and are stored unchecked. Only
   * the list and title keep their parameter names as field names.
   */
  protected FragmentPictureListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomMenuRootLayout, ImageButton imgPictureListBack, RecyclerView recyclerview,
      TextView tvPictureListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenuLayout = bottomMenuRootLayout;
    this.backButton = imgPictureListBack;
    this.recyclerview = recyclerview;
    this.tvPictureListTitle = tvPictureListTitle;
  }
}
