/*
 * Declares handles for an office document screen: a back button and a tab row paired with a view
 * pager. The action bar container and title text are passed in but not stored.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentOfficeFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TabLayout tabFileTypesLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The tab layout and pager come in as separate arguments; linking them is left to whoever uses
   * this binding.
   */
  protected FragmentOfficeFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionbarContainer, ImageButton backButton, TabLayout tabFileTypesLayout,
      TextView titleText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.tabFileTypesLayout = tabFileTypesLayout;
    this.viewPager = viewPager;
  }
}
