package com.weltefen.fileviewer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A VIP type row. Nothing reads it; it has no identified views, so only the root is
 * reachable.
 */
public abstract class ItemVipTypeBinding extends ViewDataBinding {
  protected ItemVipTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
