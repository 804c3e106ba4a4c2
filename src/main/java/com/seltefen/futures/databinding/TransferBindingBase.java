/*
 * Keeps the amount, currency, time, result and direction texts of a transfer record row for an
 * adapter to fill. A concrete subclass supplies the views found in the inflated row.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the transfer record row binding (item_activity_bank_transfer).
 */
public abstract class TransferBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView transferAmount;
    @NonNull
    public final TextView transferCurrency;
    @NonNull
    public final TextView transferTime;
    @NonNull
    public final TextView transferResult;
    @NonNull
    public final TextView transferDirection;

    /**
     * Parameters follow the layout's id order and are renamed when stored: amount, currency,
     * dateTime and type become transferAmount, transferCurrency, transferTime and
     * transferDirection. The divider and the four guidelines are dropped.
     */
    protected TransferBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView amount, TextView currency, TextView dateTime, View divider7
            , Guideline guideline16, Guideline guideline17, Guideline guideline18
            , Guideline guideline19, TextView transferResult, TextView type) {
        super(_bindingComponent, _root, _localFieldCount);
        this.transferAmount = amount;
        this.transferCurrency = currency;
        this.transferTime = dateTime;
        this.transferResult = transferResult;
        this.transferDirection = type;
    }
}
