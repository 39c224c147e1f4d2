/*
 * Holds the splice screen's views as public final fields. The implementation's constructor fills
 * them once from its slot array. The included title binding is tied to this binding as its
 * container.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetix.videoedit.view.CustomVideoPlayerView;

/**
 * Binding for the splice screen: the player, the import button, the grid of queued videos, the
 * splice button (id btn_mix_music) and the included title.
 */
public abstract class ActivityVideoEditSpliceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnImportLocalvideo;

  @NonNull
  public final Button btnMixMusic;

  @NonNull
  public final CustomVideoPlayerView playerView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  /**
   * The argument order must match the implementation's casts: import button from slot 3, splice
   * button from slot 5, player from slot 2, grid from slot 4 and title from slot 1.
   */
  protected ActivityVideoEditSpliceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnImportLocalvideo, Button btnMixMusic,
      CustomVideoPlayerView playerView, RecyclerView recyclerview, TitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImportLocalvideo = btnImportLocalvideo;
    this.btnMixMusic = btnMixMusic;
    this.playerView = playerView;
    this.recyclerview = recyclerview;
    this.titleLayout = titleLayout;
    // This reads the field, so it must follow the assignment above; otherwise it would register
    // null as the contained title.
    setContainedBinding(this.titleLayout);
  }
}
