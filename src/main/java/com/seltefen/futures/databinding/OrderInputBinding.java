/*
 * Abstract base for an input form binding. It keeps the views a subclass passes in as public final
 * fields and declares four nullable Boolean variables (topEnabled, bottomEnabled, loading,
 * selected) whose setters each subclass implements. The protected fields hold the current values,
 * and only topEnabled has a getter here.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futureslib.ui.tablayout.CommonTabLayout;

public abstract class OrderInputBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button confirmButton;

    @androidx.databinding.Bindable protected Boolean topEnabled;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText inputField;

    @androidx.databinding.Bindable protected Boolean bottomEnabled;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ProgressBar progressBar;

    @androidx.databinding.Bindable protected Boolean loading;

    @NonNull
    public final ConstraintLayout contentLayout;

    @androidx.databinding.Bindable protected Boolean selected;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView closeIcon;
    /** The same view as closeIcon: its drawable follows the selected variable (password shown). */
    @NonNull
    public final ImageView passwordToggleIcon;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final CommonTabLayout tabLayout;

    protected OrderInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleDivider, TextView titleText, Button confirmButton, ImageView leftIcon, ImageView rightIcon, TextView subtitleText, View topReference, View divider, TextView inputLabel, TextView separator, EditText inputField, TextView valueText, TextView labelText, ProgressBar progressBar, ConstraintLayout contentLayout, TextView countText, ImageView closeIcon, EditText searchInput, CommonTabLayout tabLayout, View bottomReference, View footerView) {
        // titleDivider, topReference, inputLabel, separator, bottomReference and footerView are
        // accepted but not stored; the other fifteen views are assigned to fields below.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.inputField = inputField;
        this.valueText = valueText;
        this.labelText = labelText;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.countText = countText;
        this.closeIcon = closeIcon;
        this.passwordToggleIcon = closeIcon;
        this.searchInput = searchInput;
        this.tabLayout = tabLayout;
    }

    /**
     * Implementations receive null as well as true or false, and deal with each case themselves.
     */
    public abstract void setTopEnabled(@Nullable Boolean topEnabled);
    @Nullable
    public Boolean getTopEnabled() {
        return topEnabled;
    }

    /**
     * Like setTopEnabled, these leave storing the value and refreshing views to the subclass, and
     * no getters are declared for them here.
     */
    public abstract void setBottomEnabled(@Nullable Boolean bottomEnabled);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setSelected(@Nullable Boolean selected);
}
