/*
 * Keeps the back button and the list out of the four views its constructor receives, renaming
 * imgEbooksBack and recyclerview; the frame and the title text are passed in but not stored.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEbooksBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentEbooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionbarContainer, ImageButton imgEbooksBack, RecyclerView recyclerview,
      TextView tvEbooksTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = imgEbooksBack;
    this.recyclerView = recyclerview;
  }
}
