package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_dialog_favorite, which has the same views as item_kline_duration (cut, name, top,
 * drag icons and a divider), so DragDialogBinding maps it.
 */
public class IdDialogBindingImpl extends DragDialogBinding {
    public IdDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
