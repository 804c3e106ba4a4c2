/*
 * Presents a centered form for changing one of two password kinds on a single account, with old
 * password, new password and confirmation fields and a shared hint line. n() caches views,
 * strings, colors and icons, fills the header through refreshAccountInfo, and then wires every
 * listener in bindEvents. setAccount stores the account and name, and refreshes the header itself
 * once the views exist. Text watchers keep each field's clear icon and the hint line in their
 * default state. The change button runs its checks in a fixed order and hands both passwords to
 * the registered listener only when all of them pass.
 */
package com.seltefen.futures.me.view.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.c.util.SensitiveDataUtils;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futureslib.ui.popup.core.CenterPopupView;

public class ChangePasswordPopupView extends CenterPopupView {
  /**
   * Two localized titles, of which only index 0 is used: an accountName equal to it puts the popup
   * in the mode where the hint line is shown and the new-password field gets the
   * change_password_popup_view_new hint.
   */
  private String[] tabTitles;

  private TextView titleView;
  private TextView accountInfoView;
  private EditText oldPasswordEdit;
  private ImageView deleteOldIcon;
  private EditText newPasswordEdit;
  private ImageView deleteNewIcon;
  private EditText confirmPasswordEdit;
  private ImageView deleteConfirmIcon;
  private TextView hintView;
  private Button changeButton;

  /**
   * Error and default styling is cached from resources in n(), so the watchers and the change
   * button can swap hint text, colors and icons without further lookups.
   */
  private String wrongConfirmHint;
  private int wrongConfirmColor;
  private Drawable wrongIcon;
  private String hintText;
  private int accountInfoColor;
  private Drawable rightIcon;
  private Drawable cancelIcon;
  private String weakHint;

  /**
   * Set through setAccount: account supplies the broker name and id for the header, and
   * accountName is both the title text and the mode selector compared with tabTitles[0].
   */
  private Account account;
  private String accountName;
  /**
   * Rewritten on every change press before validation, so after a failed press it still holds the
   * rejected value.
   */
  private String newPassword;

  public interface OnPasswordChangeListener {
    void onPasswordChanged(String oldPassword, String newPassword);
  }

  private OnPasswordChangeListener listener;

  public ChangePasswordPopupView(@NonNull Context context) {
    super(context);
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.view_popup_change_password;
  }

  @Override
  protected void n() {
    super.n();

    // Built before refreshAccountInfo runs below, because that method and the watchers compare
    // accountName with tabTitles[0].
    tabTitles =
        new String[] {
          getResources().getString(R.string.account_fragment_change_trade_password),
          getResources().getString(R.string.account_fragment_change_account_password)
        };

    Context context = BaseApplication.getAppContext();

    titleView = findViewById(R.id.title);
    accountInfoView = findViewById(R.id.account_info);
    oldPasswordEdit = findViewById(R.id.et_old_password);
    deleteOldIcon = findViewById(R.id.delete_old_password);
    newPasswordEdit = findViewById(R.id.et_new_password);
    deleteNewIcon = findViewById(R.id.delete_new_password);
    confirmPasswordEdit = findViewById(R.id.et_confirm_new_password);
    deleteConfirmIcon = findViewById(R.id.delete_confirm_password);
    hintView = findViewById(R.id.hint);
    changeButton = findViewById(R.id.change);

    wrongConfirmHint =
        context.getResources().getString(R.string.change_password_popup_view_confirm_wrong);

    wrongConfirmColor =
        context.getResources().getColor(R.color.change_password_popup_view_confirm_wrong);

    wrongIcon = context.getResources().getDrawable(R.drawable.view_popup_change_password_wrong_icon);

    hintText = context.getResources().getString(R.string.change_password_popup_view_hint);

    accountInfoColor =
        context.getResources().getColor(R.color.change_password_popup_view_account_info);

    rightIcon = context.getResources().getDrawable(R.drawable.view_popup_change_password_right_icon);

    cancelIcon = context.getResources().getDrawable(R.drawable.activity_search_cancel_icon);

    weakHint = context.getResources().getString(R.string.change_password_popup_view_password_weak);

    // Must follow the findViewById calls, since refreshAccountInfo writes into the title, header,
    // hint and new-password views.
    refreshAccountInfo();
    bindEvents();
  }

  /**
   * The header joins broker name and account id with no separator, so broker "AB" and id "123"
   * give "AB123". Outside the index-0 mode the hint is set INVISIBLE rather than GONE, so it keeps
   * its layout space.
   */
  private void refreshAccountInfo() {
    accountInfoView.setText(
        String.format("%s%s", account.getBrokerName(), account.getAccountId()));
    titleView.setText(accountName);
    if (tabTitles[0].equals(accountName)) {
      hintView.setVisibility(VISIBLE);
      newPasswordEdit.setHint(R.string.change_password_popup_view_new);
    } else {
      hintView.setVisibility(INVISIBLE);
      newPasswordEdit.setHint(R.string.change_password_popup_view_new_account);
    }
  }

  @Override
  protected void o() {
    super.o();

    // Clearing the three fields fires their watchers, which hide the clear icons and restore the
    // default hint styling.
    accountInfoView.setText("--");
    oldPasswordEdit.setText("");
    newPasswordEdit.setText("");
    confirmPasswordEdit.setText("");
  }

  private void bindEvents() {
    findViewById(R.id.close).setOnClickListener((view) -> c());

    // Clearing cascades forward: the old-password icon empties all three fields, the new-password
    // icon empties new and confirmation, and the confirmation icon empties only itself. Each puts
    // focus back on its own field.
    deleteOldIcon.setOnClickListener(
        (view) -> {
          oldPasswordEdit.getEditableText().clear();
          newPasswordEdit.getEditableText().clear();
          confirmPasswordEdit.getEditableText().clear();
          oldPasswordEdit.requestFocus();
        });

    deleteNewIcon.setOnClickListener(
        (view) -> {
          newPasswordEdit.getEditableText().clear();
          confirmPasswordEdit.getEditableText().clear();
          newPasswordEdit.requestFocus();
        });

    deleteConfirmIcon.setOnClickListener(
        (view) -> {
          confirmPasswordEdit.getEditableText().clear();
          confirmPasswordEdit.requestFocus();
        });

    oldPasswordEdit.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void afterTextChanged(Editable editable) {
            if (editable.length() == 0) {
              deleteOldIcon.setVisibility(INVISIBLE);
            } else {
              deleteOldIcon.setVisibility(VISIBLE);
            }
          }
        });

    newPasswordEdit.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void afterTextChanged(Editable editable) {
            // Both branches restore the default hint text, color and mode-dependent visibility and
            // put the cancel icon back, undoing a weak-password verdict from the change button;
            // only the clear icon's visibility differs between them.
            if (editable.length() == 0) {
              deleteNewIcon.setVisibility(INVISIBLE);
              hintView.setText(hintText);
              hintView.setVisibility(tabTitles[0].equals(accountName) ? VISIBLE : INVISIBLE);
              hintView.setTextColor(accountInfoColor);
              deleteNewIcon.setImageDrawable(cancelIcon);
            } else {
              hintView.setText(hintText);
              hintView.setVisibility(tabTitles[0].equals(accountName) ? VISIBLE : INVISIBLE);
              hintView.setTextColor(accountInfoColor);
              deleteNewIcon.setImageDrawable(cancelIcon);
              deleteNewIcon.setVisibility(VISIBLE);
            }
          }
        });

    confirmPasswordEdit.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void afterTextChanged(Editable editable) {
            // Mirrors the new-password watcher for the confirmation field, so any edit undoes a
            // mismatch verdict.
            if (editable.length() == 0) {
              deleteConfirmIcon.setVisibility(INVISIBLE);
              hintView.setText(hintText);
              hintView.setVisibility(tabTitles[0].equals(accountName) ? VISIBLE : INVISIBLE);
              hintView.setTextColor(accountInfoColor);
              deleteConfirmIcon.setImageDrawable(cancelIcon);
            } else {
              hintView.setText(hintText);
              hintView.setVisibility(tabTitles[0].equals(accountName) ? VISIBLE : INVISIBLE);
              hintView.setTextColor(accountInfoColor);
              deleteConfirmIcon.setImageDrawable(cancelIcon);
              deleteConfirmIcon.setVisibility(VISIBLE);
            }
          }
        });

    changeButton.setOnClickListener(
        (view) -> {
          // Checks run in order and each failure returns, so only the first problem is reported:
          // with old "a", a new password rejected by isValidPassword and an empty confirmation,
          // the weak hint appears and no confirmation toast is shown.
          String oldPassword = oldPasswordEdit.getText().toString();

          if (oldPassword.isEmpty()) {
            ToastUtils.showToast("原密码不能为空");
            return;
          }

          newPassword = newPasswordEdit.getText().toString();

          if (newPassword.isEmpty()) {
            ToastUtils.showToast("新密码不能为空");
            return;
          }

          // A rejected new password is reported in the hint line in the error color, made visible
          // even outside the index-0 mode, and the new field's clear icon becomes the wrong icon.
          if (!SensitiveDataUtils.isValidPassword(newPassword)) {
            hintView.setText(weakHint);
            hintView.setVisibility(VISIBLE);
            hintView.setTextColor(wrongConfirmColor);
            deleteNewIcon.setImageDrawable(wrongIcon);
            return;
          }

          String confirmPassword = confirmPasswordEdit.getText().toString();
          if (confirmPassword.isEmpty()) {
            ToastUtils.showToast("请确认新密码");
            return;
          }

          // The comparison is exact and case-sensitive, so "Abc1" against "abc1" shows the
          // mismatch hint and the wrong icon on the confirmation field.
          if (!confirmPassword.equals(newPassword)) {
            hintView.setText(wrongConfirmHint);
            hintView.setVisibility(VISIBLE);
            hintView.setTextColor(wrongConfirmColor);
            deleteConfirmIcon.setImageDrawable(wrongIcon);
            return;
          }

          // The right icon is set before the callback, and nothing here closes the popup or clears
          // the fields.
          deleteConfirmIcon.setImageDrawable(rightIcon);

          if (listener != null) {
            listener.onPasswordChanged(oldPassword, newPassword);
          }
        });
  }

  public void setClickListener(OnPasswordChangeListener listener) {
    this.listener = listener;
  }

  /** 设置账户信息 */
  public void setAccount(Account account, String accountName) {
    this.account = account;
    this.accountName = accountName;
    // accountInfoView is assigned only in n(), so before that the values are just stored and n()
    // later shows them through its own refreshAccountInfo call.
    if (accountInfoView != null) {
      refreshAccountInfo();
    }
  }

  public void verifyThen(String brokerName, String accountId, Runnable runnable) {
    // Returns silently unless both the account id and the broker name exactly match the stored
    // account; only then is m() consulted, and the runnable goes to a() only when m() returns
    // true.
    if (!account.getAccountId().equals(accountId) || !account.getBrokerName().equals(brokerName)) {
      return;
    }

    if (m()) {
      a(runnable);
    }
  }
}
