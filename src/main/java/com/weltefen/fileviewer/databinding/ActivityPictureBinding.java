package com.weltefen.fileviewer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Exposes no views of its own. The navigation host is received but not stored; the
 * picture screens are reached through navigation.
 */
public abstract class ActivityPictureBinding extends ViewDataBinding {
  protected ActivityPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
