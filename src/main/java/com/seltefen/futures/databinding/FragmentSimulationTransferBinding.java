/*
 * Forwards a transfer form's views to TransferBinding3 without adding fields or behaviour, so the
 * simulated screen can hold its binding under its own type.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The simulated transfer page as SimulationTransferFragment sees it: TransferBinding3's amount,
 * currency and transfer views. TransferBindingImpl2 binds fragment_simulation_transfer.
 */
public abstract class FragmentSimulationTransferBinding extends TransferBinding3 {
    /**
     * The order must match TransferBinding3's constructor, since many arguments share a type and
     * are passed by position.
     */
    protected FragmentSimulationTransferBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText amount, TextView amountTitle, TextView bank,
            TextView bankTitle, TextView currency, TextView currencyTitle, View divider1,
            View divider2, View divider3, View divider6, Button transfer) {
        super(_bindingComponent, _root, _localFieldCount, amount, amountTitle, bank, bankTitle,
                currency, currencyTitle, divider1, divider2, divider3, divider6, transfer);
    }
}
