package com.dravetix.videoedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the audio-file browser: one list of directories and audio files.
 */
public abstract class ActivitySelectorLocalAudioBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The list with the id recyclerview is kept as recyclerView.
   */
  protected ActivitySelectorLocalAudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerview;
  }
}
