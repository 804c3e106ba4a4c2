/*
 * Collects a new password and its confirmation for an account, and passes the password to the
 * listener once it passes SensitiveDataUtils.isValidPassword and the confirmation matches. n()
 * loads the views, hint strings and icons and wires events. setAccountInfo keeps a clone of the
 * account, which p() uses to write broker, id and the slash string into the header, while o()
 * leaves only the slash string. Every edit in either field runs clearHints, so a verdict shown by
 * the change button lasts only until the next keystroke.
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
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futureslib.ui.popup.core.CenterPopupView;

public class WeakPasswordPopupView extends CenterPopupView {
    /**
     * Loaded in n(): slash ends the header text, strongHint reports a rejected password and
     * consistHint a mismatched confirmation.
     */
    private String slash;
    private String strongHint;
    private String consistHint;

    private Drawable wrongIcon;
    private Drawable rightIcon;
    private Drawable cancelIcon;

    private TextView accountInfoView;
    private EditText newPasswordEdit;
    private ImageView deleteNewIcon;
    private EditText confirmPasswordEdit;
    private ImageView deleteConfirmIcon;
    private Button changeButton;
    private TextView hintView;

    public interface OnPasswordConfirmListener {
        void onPasswordConfirmed(String password);
    }

    private OnPasswordConfirmListener listener;

    /**
     * Holds the result of account.clone() from setAccountInfo and is read by p() for the header.
     */
    private Account account;

    public WeakPasswordPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_weak_password;
    }

    @Override
    protected void n() {
        super.n();

        Context context = BaseApplication.getAppContext();
        accountInfoView = findViewById(R.id.account_info);
        newPasswordEdit = findViewById(R.id.et_new_password);
        deleteNewIcon = findViewById(R.id.delete_new_password);
        confirmPasswordEdit = findViewById(R.id.et_confirm_new_password);
        deleteConfirmIcon = findViewById(R.id.delete_confirm_password);
        changeButton = findViewById(R.id.change);
        hintView = findViewById(R.id.hint);

        slash = context.getResources().getString(R.string.weak_password_popup_view_slash);
        strongHint = context.getResources().getString(R.string.weak_password_popup_view_hint_strong);
        consistHint = context.getResources().getString(R.string.weak_password_popup_view_hint_consist);

        wrongIcon =
                context.getResources().getDrawable(R.drawable.view_popup_change_password_wrong_icon);
        rightIcon =
                context.getResources().getDrawable(R.drawable.view_popup_change_password_right_icon);
        cancelIcon = context.getResources().getDrawable(R.drawable.activity_search_cancel_icon);

        bindEvents();
    }

    private void bindEvents() {
        findViewById(R.id.close).setOnClickListener((view) -> c());

        // Each clear icon empties only its own field and leaves focus where it is.
        deleteNewIcon.setOnClickListener((view) -> newPasswordEdit.getEditableText().clear());

        deleteConfirmIcon.setOnClickListener((view) -> confirmPasswordEdit.getEditableText().clear());

        newPasswordEdit.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The clear icon shows exactly while the field has text; clearHints then
                        // wipes the hint and resets both icons, whichever field changed.
                        if (editable.length() == 0) {
                            deleteNewIcon.setVisibility(INVISIBLE);
                        } else {
                            deleteNewIcon.setVisibility(VISIBLE);
                        }
                        clearHints();
                    }
                });

        confirmPasswordEdit.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Follows the same rule as the new-password watcher, so editing the
                        // confirmation also removes a weak-password verdict on the other field.
                        if (editable.length() == 0) {
                            deleteConfirmIcon.setVisibility(INVISIBLE);
                        } else {
                            deleteConfirmIcon.setVisibility(VISIBLE);
                        }
                        clearHints();
                    }
                });

        changeButton.setOnClickListener(
                (view) -> {
                    // Validity is checked before equality, so a weak password is reported even
                    // when the confirmation matches it. There is no emptiness check here, so an
                    // empty input goes straight to isValidPassword.
                    String password = newPasswordEdit.getText().toString();
                    if (!SensitiveDataUtils.isValidPassword(password)) {
                        // The confirmation was typed against a rejected password, so it is
                        // discarded (its watcher clears the hints) before the verdict is shown,
                        // and focus returns to the new password.
                        confirmPasswordEdit.getText().clear();
                        deleteNewIcon.setImageDrawable(wrongIcon);
                        hintView.setText(strongHint);
                        newPasswordEdit.requestFocus();
                        return;
                    }

                    // This is an exact, case-sensitive match: an empty confirmation against a
                    // valid password lands here, showing consistHint and moving focus to the
                    // confirmation field.
                    if (!confirmPasswordEdit.getText().toString().equals(password)) {
                        deleteConfirmIcon.setImageDrawable(wrongIcon);
                        hintView.setText(consistHint);
                        confirmPasswordEdit.requestFocus();
                        return;
                    }

                    // The right icon stays until the next edit triggers clearHints, and the popup
                    // is not closed here.
                    deleteConfirmIcon.setImageDrawable(rightIcon);

                    if (listener != null) {
                        listener.onPasswordConfirmed(password);
                    }
                });
    }

    private void clearHints() {
        // Resets both icons together, so an edit in one field also drops the right or wrong icon
        // on the other.
        hintView.setText("");
        deleteNewIcon.setImageDrawable(cancelIcon);
        deleteConfirmIcon.setImageDrawable(cancelIcon);
    }

    @Override
    protected void o() {
        super.o();

        accountInfoView.setText(slash);
    }

    @Override
    protected void p() {
        super.p();

        // The parts are joined with no separators, so broker "AB" and id "123" give "AB123"
        // followed by the slash string.
        String accountInfo = account.getBrokerName() + account.getAccountId() + slash;
        accountInfoView.setText(accountInfo);
    }

    public void setAccountInfo(Account account) {
        this.account = account.clone();
    }

    public void setClickListener(OnPasswordConfirmListener listener) {
        this.listener = listener;
    }
}
