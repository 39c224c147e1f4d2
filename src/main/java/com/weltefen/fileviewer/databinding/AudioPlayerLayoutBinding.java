/*
 * Holds the eighteen views of the player layout as final fields, filled once through the protected
 * constructor and not reassigned. The subclass supplies each view already cast, so a field's
 * declared type is what the layout must provide for that id.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The player layout: the standard player ids, the audio overlay and the edit button. The
 * player finds these views by id; every view is also kept here under its id name.
 */
public abstract class AudioPlayerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout audioView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  /**
   * bottomProgressbar and loading share the ProgressBar type, so mixing up their slots would pass
   * the cast silently.
   */
  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView lockScreen;

  /**
   * A SeekBar, which the user can drag, unlike the two ProgressBar fields.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  /**
   * This is a RelativeLayout, not an ImageView; the surface and audio overlay views are
   * FrameLayouts.
   */
  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvAudioText;

  /**
   * Parameters are in alphabetical order by field name, so the subclass casts slots out of
   * sequence. For example, the first argument, audioView, is slot 3, and the last, tvAudioText, is
   * slot 4.
   */
  protected AudioPlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout audioView, ImageView back, ImageView backTiny, ProgressBar bottomProgressbar,
      TextView current, ImageView fullscreen, LinearLayout layoutBottom, LinearLayout layoutTop,
      LinearLayout llEdit, ProgressBar loading, ImageView lockScreen, SeekBar progress,
      ImageView start, FrameLayout surfaceContainer, RelativeLayout thumb, TextView title,
      TextView total, TextView tvAudioText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioView = audioView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llEdit = llEdit;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.tvAudioText = tvAudioText;
  }
}
