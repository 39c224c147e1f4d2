package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One picture cell: the picture, stored as pictureView, and the check box of edit mode.
 */
public abstract class ItemShowPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final ImageView pictureCheckBox;

  protected ItemShowPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView picture, ImageView pictureCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureView = picture;
    this.pictureCheckBox = pictureCheckBox;
  }
}
