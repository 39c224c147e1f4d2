/*
 * Typed holder for one layout's views: of the four views passed to its constructor, only the back
 * button and the list are kept as public fields. The frame and the title text are dropped once the
 * base class has recorded the root and the field count.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imageBack;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionbarContainer, ImageButton imageBack, RecyclerView recyclerView,
      TextView tvInstallerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.recyclerView = recyclerView;
  }
}
