/*
 * Keeps a caption row's four views. The implementation maps their ids to slots 1 to 4 and passes
 * them in reverse slot order, because the parameters follow the field names alphabetically.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a caption row: start and end times, the text and the delete button.
 */
public abstract class ItemZimuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The three text arguments are all TextViews, so a wrong order still works but puts start time,
   * end time and text in the wrong views. Here ivDelete is slot 4 and tvStartTime is slot 1.
   */
  protected ItemZimuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, TextView tvContent, TextView tvEndTime, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.tvContent = tvContent;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }
}
