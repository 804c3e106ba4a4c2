/*
 * Holds the six views of a bank-to-futures transfer form, handed in once by a concrete subclass
 * and then read by screen code; nothing here binds data or listens for input.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The bank transfer page as BankTransferFragment sees it: bank and currency pickers, the two
 * passwords, the amount and the transfer button.
 */
public abstract class FragmentCtpTransferBinding extends ViewDataBinding {
    @NonNull
    public final EditText amountInput;

    @NonNull
    public final EditText bankPasswordInput;

    @NonNull
    public final TextView bankText;

    @NonNull
    public final TextView currencyText;

    @NonNull
    public final EditText futurePasswordInput;

    @NonNull
    public final Button transferButton;

    /**
     * Each view argument is stored in the public field of the same name after the superclass has
     * taken the root; callers must pass non-null views, as the NonNull fields promise.
     */
    protected FragmentCtpTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText amountInput, EditText bankPasswordInput, TextView bankText,
            TextView currencyText, EditText futurePasswordInput, Button transferButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amountInput;
        this.bankPasswordInput = bankPasswordInput;
        this.bankText = bankText;
        this.currencyText = currencyText;
        this.futurePasswordInput = futurePasswordInput;
        this.transferButton = transferButton;
    }
}
