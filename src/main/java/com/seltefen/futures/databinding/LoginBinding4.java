/*
 * Abstract binding for a login layout that receives fifteen views but keeps only rootLayout, so
 * the account and password inputs, buttons and the other views passed to the constructor are not
 * fields of this type.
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

public abstract class LoginBinding4 extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  protected LoginBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account, TextView broker, TextView ctp, ImageView deleteAccount, View divider38,
      Button entry, TextView hint, ImageView icon, Button login, EditText password,
      ProgressBar progressBar, ConstraintLayout rootLayout, TextView sendCode,
      ImageView showPassword, TextView sim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
