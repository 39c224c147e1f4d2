/*
 * Holds typed references to a registration form's views: user name, password and confirm-password
 * fields, an agreement checkbox, a register button, a tip text and the root layout. The subclass
 * passes them positionally. Since three parameters are EditTexts, in confirm, password, user name
 * order, a mismatched call would still compile but swap the fields.
 */
package com.solneto.xbqcore.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText userNameEdit;

  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText confirmPasswordEdit;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView tipText;

  /**
   * Every field is final and assigned exactly once here, right after the base constructor.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox agreementCheckBox, ConstraintLayout rootLayout, EditText confirmPasswordEdit,
      EditText passwordEdit, EditText userNameEdit, View titlebar, Button registerButton,
      TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckBox = agreementCheckBox;
    this.rootLayout = rootLayout;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.passwordEdit = passwordEdit;
    this.userNameEdit = userNameEdit;
    this.registerButton = registerButton;
    this.tipText = tipText;
  }
}
