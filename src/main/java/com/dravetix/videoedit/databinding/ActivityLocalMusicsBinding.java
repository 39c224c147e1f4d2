/*
 * Typed view fields for the device-music list, filled by the binding implementation.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the device-music list: one list.
 */
public abstract class ActivityLocalMusicsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  protected ActivityLocalMusicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set from the slot-1 view that the implementation casts to RecyclerView.
    this.recyclerview = recyclerview;
  }
}
