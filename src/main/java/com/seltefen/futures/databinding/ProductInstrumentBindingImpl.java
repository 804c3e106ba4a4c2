package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for view_popup_option; the popup finds its views by id, so no view is kept.
 */
public class ProductInstrumentBindingImpl extends QuoteDetailBinding2 {
    public ProductInstrumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
