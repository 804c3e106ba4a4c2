/*
 * Abstract binding for a forget-password form. It exposes seven views as fields and three nullable
 * Boolean flags, which an implementation turns into icon, visibility and button state. The
 * constructor takes thirteen views but stores only the seven fields, so divider, passwordTitle,
 * title, userTitle, view11 and view12 are dropped.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ForgetPasswordBinding3 extends ViewDataBinding {

  @Bindable
  protected Boolean mClearVisible;

  @Bindable
  protected Boolean mShowPasswordIconVisible;

  @Bindable
  protected Boolean mPasswordVisible;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView showPasswordIcon;

  @NonNull
  public final EditText userInput;

  protected ForgetPasswordBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ImageView clearImage, View divider, EditText passwordInput,
      TextView passwordTitle, ProgressBar progressBar, ConstraintLayout rootLayout,
      ImageView showPasswordIcon, View title, EditText userInput, TextView userTitle,
      View view11, View view12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.clearImage = clearImage;
    this.passwordInput = passwordInput;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.showPasswordIcon = showPasswordIcon;
    this.userInput = userInput;
  }

  /**
   * An implementation stores the value and schedules a rebind; null is accepted, and
   * ForgetPasswordBindingImpl2 treats it as false.
   */
  public abstract void setShowPasswordIconVisible(@Nullable Boolean showPasswordIconVisible);

  public abstract void setPasswordVisible(@Nullable Boolean passwordVisible);

  public abstract void setClearVisible(@Nullable Boolean clearVisible);
}
