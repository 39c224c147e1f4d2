/*
 * Holds the four views of the WeChat / QQ file screen as final fields, set once by the protected
 * constructor; the subclass supplies them already cast.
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
 * The WeChat / QQ file screen: one tab per file type over the pager. Every view is kept
 * under its id name.
 */
public abstract class ActivityWeixinQqFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgWeixinFileBack;

  @NonNull
  public final TextView tvWeixinFileTitle;

  @NonNull
  public final TabLayout weixinFileTypeTab;

  @NonNull
  public final ViewPager weixinFileViewPage;

  /**
   * Arguments are positional: the subclass passes the back button, title, tab bar and pager in
   * this order, matching the field assignments below.
   */
  protected ActivityWeixinQqFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgWeixinFileBack, TextView tvWeixinFileTitle, TabLayout weixinFileTypeTab,
      ViewPager weixinFileViewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgWeixinFileBack = imgWeixinFileBack;
    this.tvWeixinFileTitle = tvWeixinFileTitle;
    this.weixinFileTypeTab = weixinFileTypeTab;
    this.weixinFileViewPage = weixinFileViewPage;
  }
}
