/*
 * Keeps direct references to a music row's views. The implementation looks them up once and passes
 * them in, so the fields are fixed for the binding's life.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a row of the device-music list: the row (itemRoot), the title and the duration.
 */
public abstract class ItemMediaStoreMusicBinding extends ViewDataBinding {
  /**
   * This is the row's root view itself (slot 0), not a child found by id.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView tvMusicDuration;

  @NonNull
  public final TextView tvMusicName;

  /**
   * The implementation passes slot 2 as tvMusicDuration and slot 1 as tvMusicName. Both are
   * TextViews, so swapping these arguments still compiles and runs but shows each text in the
   * other view.
   */
  protected ItemMediaStoreMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot, TextView tvMusicDuration, TextView tvMusicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.tvMusicDuration = tvMusicDuration;
    this.tvMusicName = tvMusicName;
  }
}
