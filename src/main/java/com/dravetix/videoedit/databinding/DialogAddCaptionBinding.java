/*
 * Holds the add-caption dialog's three views, which the implementation sets once from its slot
 * array. Nothing is included or observed.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the add-caption dialog: the start and end times and the caption text.
 */
public abstract class DialogAddCaptionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCaptionContent;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The arguments run opposite to the slot order: caption text from slot 3, end time from slot 2
   * and start time from slot 1.
   */
  protected DialogAddCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCaptionContent, TextView tvEndTime, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCaptionContent = etCaptionContent;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }
}
