/*
 * Holds the six views of a settings row so an adapter can set the title, toggle, jump text and
 * hint directly. A concrete subclass finds them and passes them in alphabetical id order.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the settings row binding (item_activity_setting): a title with a toggle, or a jump text
 * and arrow, and an optional hint below.
 */
public abstract class SettingToggleBinding extends ViewDataBinding {
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView jumpIcon;
    @NonNull
    public final TextView jumpText;
    /**
     * The row's own root view, kept so the whole row can be reached through the binding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final SwitchCompat toggle;

    /**
     * Parameter order matters: rootLayout comes fourth, between jumpText and title, and three
     * slots are TextView, so a swap compiles silently.
     */
    protected SettingToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView hintText, ImageView jumpIcon, TextView jumpText, ConstraintLayout rootLayout,
            TextView title, SwitchCompat toggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintText = hintText;
        this.jumpIcon = jumpIcon;
        this.jumpText = jumpText;
        this.rootLayout = rootLayout;
        this.title = title;
        this.toggle = toggle;
    }
}
