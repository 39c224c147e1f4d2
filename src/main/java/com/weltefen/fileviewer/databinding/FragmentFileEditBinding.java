package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Exposes no views of its own. ibReturn, tabLayout, tvTitle and viewpager are received but not
 * stored, so only the root is reachable through this binding.
 */
public abstract class FragmentFileEditBinding extends ViewDataBinding {
  protected FragmentFileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibReturn, TabLayout tabLayout, TextView tvTitle, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
