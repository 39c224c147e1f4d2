/*
 * Keeps the splash screen's icon and name views as final fields, set once through the protected
 * constructor.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The splash screen: the app icon, stored as appIcon, and the app name.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView tvAppName;

  /**
   * Parameter order is icon then name; the subclass casts slot 1 and slot 2 in that order.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppIcon, TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = ivAppIcon;
    this.tvAppName = tvAppName;
  }
}
