/*
 * Asks for an account's password before switching to it. setAccountInfo stores the account's
 * broker name, id and password. p() writes broker and id into the header when both are set, and
 * o() puts "--" back. n() finds the views and wires the close icon, the clear icon, the text
 * watcher and the login button. The login button accepts input only when it equals the stored
 * password, and then reports the remember checkbox state to the listener.
 */
package com.seltefen.futures.me.view.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futureslib.ui.popup.core.CenterPopupView;

public class SwitchTradePopupView extends CenterPopupView {
  private TextView accountInfoView;

  private EditText passwordEdit;
  private ImageView deletePasswordIcon;

  /**
   * Its state is read only after the password matches, and is passed on as the listener's
   * argument.
   */
  private CheckBox rememberCheck;

  private Button loginButton;

  public interface OnSwitchConfirmListener {
    void onSwitchConfirmed(boolean rememberPassword);
  }

  private OnSwitchConfirmListener listener;

  private String accountPrefix;
  private String accountSuffix;
  private String expectedPassword;

  public SwitchTradePopupView(@NonNull Context context) {
    super(context);
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.view_popup_switch_trade;
  }

  @Override
  protected void n() {
    super.n();

    BaseApplication.getAppContext();

    accountInfoView = findViewById(R.id.account_info);
    passwordEdit = findViewById(R.id.et_password);
    deletePasswordIcon = findViewById(R.id.delete_password);
    rememberCheck = findViewById(R.id.check);
    loginButton = findViewById(R.id.login);

    bindEvents();
  }

  @Override
  protected void o() {
    super.o();

    accountInfoView.setText("--");
  }

  @Override
  protected void p() {
    super.p();

    // Broker and id are joined with no separator, so "AB" and "123" show "AB123"; if
    // setAccountInfo has not run, the header text is left unchanged.
    if (accountPrefix != null && accountSuffix != null) {
      accountInfoView.setText(accountPrefix + accountSuffix);
    }
  }

  private void bindEvents() {
    findViewById(R.id.close)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                c();
              }
            });

    deletePasswordIcon.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Clearing the text fires the watcher below, which hides this icon again.
            passwordEdit.getEditableText().clear();
          }
        });

    passwordEdit.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void afterTextChanged(Editable editable) {
            if (editable.length() == 0) {
              deletePasswordIcon.setVisibility(INVISIBLE);
            } else {
              deletePasswordIcon.setVisibility(VISIBLE);
            }
          }
        });

    loginButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The empty check comes first so an empty field gets its own toast. The match is exact
            // and case-sensitive, and when no expected password was stored any non-empty input
            // fails, since equals(null) is false.
            String password = passwordEdit.getText().toString();
            if (password.isEmpty()) {
              ToastUtils.showToast("密码不能为空");
              return;
            }

            if (!password.equals(expectedPassword)) {
              ToastUtils.showToast("输入密码错误");
              return;
            }

            // With no listener a correct password does nothing visible, and nothing here dismisses
            // the popup either.
            if (listener != null) {
              listener.onSwitchConfirmed(rememberCheck.isChecked());
            }
          }
        });
  }

  /** The account to switch to: its broker and id are shown, and its password is the one asked for. */
  public void setAccountInfo(Account account) {
    accountPrefix = account.getBrokerName();
    accountSuffix = account.getAccountId();
    expectedPassword = account.getAccountPassword();
  }

  public void setmClickListener(OnSwitchConfirmListener listener) {
    this.listener = listener;
  }
}
