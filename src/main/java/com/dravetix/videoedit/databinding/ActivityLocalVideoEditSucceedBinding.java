/*
 * Typed view fields for the edit-succeeded page, filled by the binding implementation from its
 * mapped slots, with the title kept as a nested binding.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the edit-succeeded page: the clickable preview (rlVideoImage holding ivVideoImage),
 * the rename and export buttons and the included title.
 */
public abstract class ActivityLocalVideoEditSucceedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExport;

  @NonNull
  public final Button btnRename;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final RelativeLayout rlVideoImage;

  /**
   * A nested binding of the included title layout rather than a plain view.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  protected ActivityLocalVideoEditSucceedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnExport, Button btnRename, ImageView ivVideoImage,
      RelativeLayout rlVideoImage, TitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExport = btnExport;
    this.btnRename = btnRename;
    this.ivVideoImage = ivVideoImage;
    this.rlVideoImage = rlVideoImage;
    this.titleLayout = titleLayout;
    // Registers the include as a contained binding; the implementation watches it as local field 0
    // and passes invalidation, lifecycle owner and bindings on to it.
    setContainedBinding(this.titleLayout);
  }
}
