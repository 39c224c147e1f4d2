/*
 * Holds direct references to the four views of an album row, so callers can set them without
 * looking up ids. ItemAlbumClassifyBindingImpl finds the views in the inflated layout and passes
 * them in through the protected constructor.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One album row: cover, name, size and picture count.
 */
public abstract class ItemAlbumClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final TextView tvAlbumCount;

  @NonNull
  public final TextView tvAlbumSize;

  @NonNull
  public final TextView tvAlbumType;

  /**
   * The fields take whatever views the subclass passes in. The subclass's cast order decides which
   * inflated view ends up in each field.
   */
  protected ItemAlbumClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAlbum, TextView tvAlbumCount, TextView tvAlbumSize, TextView tvAlbumType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAlbum = imgAlbum;
    this.tvAlbumCount = tvAlbumCount;
    this.tvAlbumSize = tvAlbumSize;
    this.tvAlbumType = tvAlbumType;
  }
}
