/*
 * Holds the five views of the feedback form as public final fields, each assigned once from views
 * a subclass has already looked up.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The feedback form: phone number, description with its character count, and the commit
 * button. The back and commit buttons are stored as backButton and commitButton.
 */
public abstract class FragmentSuggestionFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final EditText edtSuggestionDescription;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final TextView tvCurrentWordNumber;

  /**
   * edtPhoneNumber and edtSuggestionDescription share the EditText type, so passing them in the
   * wrong order compiles and silently swaps the two fields. FragmentSuggestionFeedbackBindingImpl
   * passes slot 2 first, then slot 3.
   */
  protected FragmentSuggestionFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtPhoneNumber, EditText edtSuggestionDescription,
      ImageButton imgSuggetionFeedbackBack, Button suggestionCommit, TextView tvCurrentWordNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtSuggestionDescription = edtSuggestionDescription;
    this.backButton = imgSuggetionFeedbackBack;
    this.commitButton = suggestionCommit;
    this.tvCurrentWordNumber = tvCurrentWordNumber;
  }
}
