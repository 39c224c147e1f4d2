package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravetix.videoedit.view.CustomVideoPlayerView;

/**
 * Binding for the background-music screen: import button, chosen music name, the
 * keep-original-sound and loop choices, the mix button, the player and the included title.
 */
public abstract class ActivityVideoAddMusicBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbContainsOriginalAudio;

  @NonNull
  public final CheckBox cbLoopMusic;

  @NonNull
  public final Button importMusicButton;

  @NonNull
  public final Button mixMusicButton;

  @NonNull
  public final CustomVideoPlayerView playerView;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvSelectedMusic;

  /**
   * The buttons with the ids btn_import_music and btn_mix_music are kept as importMusicButton and
   * mixMusicButton. The order must match the implementation's casts.
   */
  protected ActivityVideoAddMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnImportMusic, Button btnMixMusic, CheckBox cbContainsOriginalAudio,
      CheckBox cbLoopMusic, CustomVideoPlayerView playerView, TitleLayoutBinding titleLayout,
      TextView tvSelectedMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.importMusicButton = btnImportMusic;
    this.mixMusicButton = btnMixMusic;
    this.cbContainsOriginalAudio = cbContainsOriginalAudio;
    this.cbLoopMusic = cbLoopMusic;
    this.playerView = playerView;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
    this.tvSelectedMusic = tvSelectedMusic;
  }
}
