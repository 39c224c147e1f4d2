/*
 * Declares the handles a file search screen needs: the back and search buttons, the keyword input
 * and its clear icon, the result and no-data texts, and the result list. The constructor receives
 * ten views from a subclass but keeps seven. The action bar container, the layout around the input
 * and the title text are taken in and not stored.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFileSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cleanKeyWordView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final EditText keyWordInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton searchFileButton;

  @NonNull
  public final TextView noticeNoDataText;

  @NonNull
  public final TextView searchResultText;

  /**
   * Arguments are positional, and several share a type. Swapping two ImageButtons or TextViews
   * still compiles but binds the wrong view, so the subclass must keep this exact order.
   */
  protected FragmentFileSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionbarContainer, ImageView cleanKeyWordView, ImageButton backButton,
      EditText keyWordInput, ConstraintLayout rootEditText, RecyclerView recyclerView,
      ImageButton searchFileButton, TextView titleText, TextView noticeNoDataText,
      TextView searchResultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanKeyWordView = cleanKeyWordView;
    this.backButton = backButton;
    this.keyWordInput = keyWordInput;
    this.recyclerView = recyclerView;
    this.searchFileButton = searchFileButton;
    this.noticeNoDataText = noticeNoDataText;
    this.searchResultText = searchResultText;
  }
}
