/*
 * Holds the seven views of the photo preview screen as final fields that the subclass fills once
 * through the protected constructor; nothing in it changes after construction.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The photo preview screen: the photo, a title bar and a share/edit bar. The back button is
 * stored as ivBack and the photo as ivPhoto.
 */
public abstract class ActivityPhotoPerviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llHandlerLayout;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final FrameLayout titleRoot;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * Parameter order is fixed because the subclass passes views by position. Reordering here
   * without matching the casts there puts views in the wrong fields or fails a cast.
   */
  protected ActivityPhotoPerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReturn, LinearLayout llEdit, LinearLayout llHandlerLayout, LinearLayout llShare,
      ImageView photoView, FrameLayout titleRoot, TextView tvTitleCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivReturn;
    this.llEdit = llEdit;
    this.llHandlerLayout = llHandlerLayout;
    this.llShare = llShare;
    // A field named photoView does not exist; that view is read through ivPhoto.
    this.ivPhoto = photoView;
    this.titleRoot = titleRoot;
    this.tvTitleCenter = tvTitleCenter;
  }
}
