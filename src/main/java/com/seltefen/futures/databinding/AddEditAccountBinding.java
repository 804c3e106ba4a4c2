/*
 * Holds the account form's eight views as final fields and declares two bindable flags,
 * accountIdHidden and vipMode. Only abstract setters are declared for the flags, so storing them
 * and updating views on a change is up to the concrete binding.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The add/edit futures account form: broker picker, account id and password inputs with their
 * clear and show-password icons, the submit button and the "what is a futures account" link.
 */
public abstract class AddEditAccountBinding extends ViewDataBinding {
    @NonNull
    public final EditText accountIdInput;

    @NonNull
    public final ImageView brokerButton;

    @NonNull
    public final TextView brokerInput;

    @NonNull
    public final ImageView clearAccountIdButton;

    @NonNull
    public final TextView exhibitButton;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ImageView togglePasswordButton;

    @Bindable
    protected boolean accountIdHidden;

    @Bindable
    protected boolean vipMode;

    /**
     * Several parameters share a type, so their order must match the caller's or views end up in
     * the wrong fields.
     */
    protected AddEditAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText accountIdInput, ImageView brokerButton, TextView brokerInput,
            ImageView clearAccountIdButton, TextView exhibitButton, EditText passwordInput,
            Button submitButton, ImageView togglePasswordButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountIdInput = accountIdInput;
        this.brokerButton = brokerButton;
        this.brokerInput = brokerInput;
        this.clearAccountIdButton = clearAccountIdButton;
        this.exhibitButton = exhibitButton;
        this.passwordInput = passwordInput;
        this.submitButton = submitButton;
        this.togglePasswordButton = togglePasswordButton;
    }

    /**
     * No getter is declared, so callers can set these flags but not read them back through this
     * class.
     */
    public abstract void setAccountIdHidden(boolean accountIdHidden);

    public abstract void setVipMode(boolean vipMode);
}
