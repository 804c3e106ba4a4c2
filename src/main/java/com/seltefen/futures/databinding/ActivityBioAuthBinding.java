/*
 * Holds the biometric verification page's ten views as public final fields: four text views, two
 * images and four buttons. The constructor stores whatever views the concrete binding looked up,
 * so callers can change texts, visibility and click handling through these fields without further
 * lookups.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The biometric verification page: title, account, icon, hint, the four action buttons, the close
 * icon and the agreement link.
 */
public abstract class ActivityBioAuthBinding extends ViewDataBinding {
    @NonNull
    public final TextView accountText;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final ImageView bioAuthIcon;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final Button neverAskButton;

    @NonNull
    public final Button returnButton;

    @NonNull
    public final Button skipButton;

    @NonNull
    public final Button startAuthButton;

    @NonNull
    public final TextView titleText;

    /**
     * The ten view parameters are positional and several share a type, so a caller that passes
     * them out of order gets views in the wrong fields with no error.
     */
    protected ActivityBioAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView accountText, TextView agreementText, ImageView bioAuthIcon,
            ImageView closeButton, TextView hintText, Button neverAskButton, Button returnButton,
            Button skipButton, Button startAuthButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountText = accountText;
        this.agreementText = agreementText;
        this.bioAuthIcon = bioAuthIcon;
        this.closeButton = closeButton;
        this.hintText = hintText;
        this.neverAskButton = neverAskButton;
        this.returnButton = returnButton;
        this.skipButton = skipButton;
        this.startAuthButton = startAuthButton;
        this.titleText = titleText;
    }
}
