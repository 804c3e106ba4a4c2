package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_login_sim_pc, which has the same views as activity_login_sim, so LoginBindingImpl3 maps it.
 */
public class LoginBindingImpl4 extends LoginBindingImpl3 {
    public LoginBindingImpl4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
