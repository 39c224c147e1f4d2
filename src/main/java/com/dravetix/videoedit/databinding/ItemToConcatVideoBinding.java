package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a queued video of the splice grid: its picture and its delete button.
 */
public abstract class ItemToConcatVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView videoImage;

  /**
   * The picture with the id iv_video_image is kept as videoImage.
   */
  protected ItemToConcatVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivVideoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.videoImage = ivVideoImage;
  }
}
