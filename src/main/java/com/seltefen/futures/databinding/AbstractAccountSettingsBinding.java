/*
 * Holds the four text views of the user center page as public final fields, assigned once by the
 * constructor, so callers reach the views directly through these fields without further lookups.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The user center page: user name, phone number and the two detail links.
 */
public abstract class AbstractAccountSettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView changePasswordDetail;

    @NonNull
    public final TextView multiAccountDetail;

    @NonNull
    public final TextView phoneNumber;

    @NonNull
    public final TextView userName;

    protected AbstractAccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView changePasswordDetail, TextView multiAccountDetail, TextView phoneNumber,
            TextView userName) {
        // ViewDataBinding is set up with the component, root and observed-field count first; the
        // views are then stored exactly as passed in, with no check against @NonNull.
        super(_bindingComponent, _root, _localFieldCount);
        this.changePasswordDetail = changePasswordDetail;
        this.multiAccountDetail = multiAccountDetail;
        this.phoneNumber = phoneNumber;
        this.userName = userName;
    }
}
