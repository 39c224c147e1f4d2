/*
 * Holder for a layout with a return button, a tab strip, a title and a ViewPager; only the root
 * and the field count go to the base class, and nothing connects the tabs to the pager here.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Stores ibReturn, tabLayout and viewpager; tvTitle is received but not stored.
 */
public abstract class FragmentFileEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibReturn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Views arrive by position, so subclasses must pass them in this order.
   */
  protected FragmentFileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibReturn, TabLayout tabLayout, TextView tvTitle, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibReturn = ibReturn;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }
}
