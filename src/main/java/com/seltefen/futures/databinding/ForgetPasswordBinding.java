/*
 * Abstract binding for a form with phone, SMS code and password inputs. The inputs, their delete
 * and show-password icons, the send-code text, the confirm button, the progress bar and the root
 * layout are exposed as public final fields. ForgetPasswordBindingImpl finds these views and
 * passes them, together with the title, dividers and title labels, to the protected constructor.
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

public abstract class ForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView deleteCodeButton;

  @NonNull
  public final ImageView deletePhoneButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Set from the constructor parameter named root, which the Impl fills with the ConstraintLayout
   * in slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final ImageView showPasswordButton;

  @NonNull
  public final EditText smsCodeInput;

  protected ForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeTitle, Button confirmButton, ImageView deleteCodeButton, ImageView deletePhoneButton,
      View divider, View divider38, EditText passwordInput, TextView passwordTitle,
      EditText phoneInput, TextView phoneTitle, ProgressBar progressBar, ConstraintLayout root,
      TextView sendCodeText, ImageView showPasswordButton, EditText smsCodeInput, View title) {
    // Views are matched by position, not by name, so this parameter order must stay in step with
    // the casts in ForgetPasswordBindingImpl.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.deleteCodeButton = deleteCodeButton;
    this.deletePhoneButton = deletePhoneButton;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.progressBar = progressBar;
    this.rootLayout = root;
    this.sendCodeText = sendCodeText;
    this.showPasswordButton = showPasswordButton;
    this.smsCodeInput = smsCodeInput;
  }
}
