/*
 * Holds the GIF dialog's single image view, which the implementation resolves from slot 1 and
 * passes in once. Nothing is observed, so it passes 0 local fields.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the dialog that shows a made GIF.
 */
public abstract class DialogShowGifBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gifView;

  protected DialogShowGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gifView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifView = gifView;
  }
}
