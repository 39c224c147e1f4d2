/*
 * Declares view handles for a layout with an included empty-state view, a frame container and a
 * list. A subclass finds the views and passes them to the constructor, which stores them once.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFileEditItemBinding extends ViewDataBinding {
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentFileEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewBinding emptyView, FrameLayout frameContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    // Makes this binding the container of the included binding, so the child's rebind requests are
    // routed through this one.
    setContainedBinding(this.emptyView);
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
  }
}
