package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for an edit-tool button of the editor's menu: its icon and its name.
 */
public abstract class ItemVideoEditMemuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvContent;

  protected ItemVideoEditMemuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tvContent = tvContent;
  }
}
