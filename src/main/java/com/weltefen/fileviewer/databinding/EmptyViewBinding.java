package com.weltefen.fileviewer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The empty-list notice. It has no identified views; only the root is reachable.
 */
public abstract class EmptyViewBinding extends ViewDataBinding {
  protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
