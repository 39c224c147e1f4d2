/*
 * Holds typed references to a login form's views: user name and password fields, a login text, a
 * register text and the root layout. The constructor also accepts a title bar view, and the
 * subclass supplies all views from a single layout scan.
 */
package com.solneto.xbqcore.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final EditText userNameEdit;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText passwordEdit, EditText userNameEdit, View titlebar,
      TextView loginText, TextView registerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.passwordEdit = passwordEdit;
    this.userNameEdit = userNameEdit;
    this.loginText = loginText;
    this.registerText = registerText;
  }
}
