/*
 * Holds a transfer form's views and keeps the amount input, the currency label and the transfer
 * button as fields. The title labels, bank label and four dividers are taken in constructor order
 * but not stored, and no bindable variables are declared.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TransferBinding3 extends ViewDataBinding {
  @NonNull
  public final EditText amount;

  @NonNull
  public final TextView currency;

  @NonNull
  public final Button transfer;

  protected TransferBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amount, TextView amountTitle, TextView bank, TextView bankTitle, TextView currency,
      TextView currencyTitle, View divider1, View divider2, View divider3, View divider6,
      Button transfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.currency = currency;
    this.transfer = transfer;
  }
}
