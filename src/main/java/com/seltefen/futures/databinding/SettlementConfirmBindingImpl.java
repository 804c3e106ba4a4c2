package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for view_popup_settlement; the popup finds its views by id, so no view is kept.
 */
public class SettlementConfirmBindingImpl extends QuoteDetailBinding2 {
    public SettlementConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
