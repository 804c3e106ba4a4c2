package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_login_sim_pc_keyboard, which has the same views as activity_login_sim, so LoginBindingImpl3 maps it.
 */
public class LoginFragmentBindingImpl extends LoginBindingImpl3 {
    public LoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
