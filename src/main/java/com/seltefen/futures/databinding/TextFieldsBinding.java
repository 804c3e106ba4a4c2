package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the about page binding (activity_about). Kept are the five value texts the page acts
 * on: policy, privacy, tech support, version and website.
 */
public abstract class TextFieldsBinding extends ViewDataBinding {
    /** User agreement. */
    @NonNull
    public final TextView firstText;
    /** Privacy policy. */
    @NonNull
    public final TextView secondText;
    /** Tech support, "label:address". */
    @NonNull
    public final TextView thirdText;
    /** Version. */
    @NonNull
    public final TextView fourthText;
    /** Website. */
    @NonNull
    public final TextView fifthText;

    protected TextFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView appName, TextView checkVersionTitle, TextView copyright
            , TextView copyrightTitle, ImageView icon, View include3, TextView policy
            , TextView policyTitle, TextView privacy, TextView privacyTitle, TextView techSupport
            , TextView techSupportTitle, TextView version, View view10, View view11, View view12
            , View view13, View view14, View view9, TextView website, TextView websiteTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = policy;
        this.secondText = privacy;
        this.thirdText = techSupport;
        this.fourthText = version;
        this.fifthText = website;
    }
}
