/*
 * Abstract binding for an account and password form with login and logout buttons and a progress
 * bar; it exposes those views and the root ConstraintLayout as public final fields. A concrete
 * subclass finds the views in the layout and passes them to the protected constructor, which
 * forwards the root and field count to ViewDataBinding before assigning the fields.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PasswordSettingBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountInput;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected PasswordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput, TextView confirmText, ImageView firstFlag, Button loginButton,
      EditText passwordInput, ProgressBar progressBar, Button logoutButton,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.progressBar = progressBar;
    this.logoutButton = logoutButton;
    // rootLayout comes from the parameter named root, the layout's top ConstraintLayout, not from
    // _root, the view given to ViewDataBinding.
    this.rootLayout = root;
  }
}
