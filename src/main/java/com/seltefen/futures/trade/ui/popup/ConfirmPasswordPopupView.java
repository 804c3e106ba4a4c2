/*
 * Centered dialog that asks for an account's password. The caller passes the Account through
 * setAccountInfo before the popup is created, because onCreate reads it to build the
 * broker/account label, and also sets a listener. Typing toggles the confirm button and the
 * show-password icon. Confirming writes the typed password into that same Account object, then
 * hands it to the listener once the dismiss finishes.
 */
package com.seltefen.futures.trade.ui.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltefen.futures.c.util.SensitiveDataUtils;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futureslib.ui.popup.core.CenterPopupView;

public class ConfirmPasswordPopupView extends CenterPopupView {
    /**
     * True while the field shows plain text; onCreate resets it to false and
     * togglePasswordVisibility flips it.
     */
    private boolean passwordVisible;
    private TextView brokerAccountView;
    private EditText passwordEdit;
    private ImageView closeView;
    private ImageView showPasswordView;
    private Button confirmButton;
    /**
     * Account being confirmed; its password is set in place when the user confirms.
     */
    private Account accountInfo;
    private AccountConfirmListener clickListener;

    public ConfirmPasswordPopupView(@NonNull Context context) {
        super(context);
    }

    private void bindListeners() {
        closeView.setOnClickListener(v -> dismiss());

        showPasswordView.setOnClickListener(v -> togglePasswordVisibility());

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the eye icon and disables confirm. The isEnabled checks make
                // the background change only on a real state change, e.g. the first typed
                // character or the final deletion.
                if (s.length() == 0) {
                    showPasswordView.setVisibility(GONE);
                    if (confirmButton.isEnabled()) {
                        confirmButton.setEnabled(false);
                        confirmButton.setBackground(getResources().getDrawable(R.drawable.popup_view_confirm_password_button_background));
                    }
                } else {
                    showPasswordView.setVisibility(VISIBLE);
                    if (!confirmButton.isEnabled()) {
                        confirmButton.setEnabled(true);
                        confirmButton.setBackground(getResources().getDrawable(R.drawable.popup_view_confirm_password_button_active_background));
                    }
                }
            }
        });

        confirmButton.setOnClickListener(v -> {
            String password = passwordEdit.getText().toString();
            // Checked again here because the button state is updated only after the first text
            // change, so emptiness is not guaranteed by the button being enabled.
            if (password.isEmpty()) {
                ToastUtils.showToast("密码不能为空");
                return;
            }
            // Sets the password on the caller's own Account object, so the change is visible
            // wherever that object is held, even with no listener.
            accountInfo.setAccountPassword(password);
            // The dialog closes even without a listener; the listener is checked only after
            // dismissal completes.
            dismissWith(() -> {
                if (clickListener != null) {
                    clickListener.onConfirm(accountInfo);
                }
            });
        });
    }

    private void updateBrokerAccount() {
        String brokerId = accountInfo.getBrokerName();
        // For the broker name "快期模拟" that name is shown alone; any other broker gets a label built
        // by SensitiveDataUtils from the broker name and account id.
        String brokerAccount = "快期模拟".equals(brokerId) ? brokerId : SensitiveDataUtils.formatAccountLabel(brokerId, accountInfo.getAccountId());
        brokerAccountView.setText(brokerAccount);
    }

    private void togglePasswordVisibility() {
        if (!passwordVisible) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisible = true;
            showPasswordView.setImageDrawable(getResources().getDrawable(R.drawable.activity_forget_password_show_password_icon));
        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = false;
            showPasswordView.setImageDrawable(getResources().getDrawable(R.drawable.activity_forget_password_hide_password_icon));
        }
        // Moves the cursor back to the end of the text after the transformation method changes.
        passwordEdit.setSelection(passwordEdit.getText().toString().length());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        closeView = findViewById(R.id.close);
        brokerAccountView = findViewById(R.id.broker_account);
        passwordEdit = findViewById(R.id.password);
        showPasswordView = findViewById(R.id.show_password);
        confirmButton = findViewById(R.id.confirm);

        passwordVisible = false;
        // accountInfo is dereferenced here, so setAccountInfo must run before the popup is first
        // created.
        updateBrokerAccount();
        bindListeners();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Clears the label on dismiss; setAccountInfo fills it again before the next showing.
        brokerAccountView.setText("");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_confirm_password;
    }

    public interface AccountConfirmListener {
        void onConfirm(Account accountInfo);
    }

    public void setAccountInfo(Account accountInfo) {
        this.accountInfo = accountInfo;
        // Before onCreate the views don't exist and only the field is stored. Afterwards the label
        // is refreshed and the old password is cleared, and the clear disables confirm again
        // through afterTextChanged.
        if (null != passwordEdit) {
            updateBrokerAccount();
            passwordEdit.getEditableText().clear();
        }
    }

    public void setClickListener(AccountConfirmListener clickListener) {
        this.clickListener = clickListener;
    }
}
