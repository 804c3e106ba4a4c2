/*
 * Stores a quote row's views, passed in by a concrete subclass, in public fields whose names
 * differ from the constructor's parameter names.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * One quote row of item_fragment_quote; QuoteListAdapter writes its texts and colours. The
 * guidelines are taken and not kept.
 */
public abstract class ItemQuoteBinding extends ViewDataBinding {
    @NonNull
    public final TextView change;

    @NonNull
    public final TextView changePercent;

    @NonNull
    public final TextView instrumentName;

    @NonNull
    public final TextView instrumentShortName;

    @NonNull
    public final TextView lastPrice;

    @NonNull
    public final TextView openInterest;

    @NonNull
    public final TextView preSettlement;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView volume;

    /**
     * The renames are easy to mix up: quoteId goes to instrumentShortName and quoteName to
     * instrumentName, quoteLast becomes lastPrice, and the other quote views drop their prefix,
     * e.g. quoteVolume becomes volume.
     */
    protected ItemQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideline14, Guideline guideline7, Guideline guideline8, TextView quoteChange,
            TextView quoteChangePercent, TextView quoteId, ConstraintLayout rootLayout,
            TextView quoteLast, TextView quoteName, TextView quoteOpenInterest,
            TextView quotePreSettlement, TextView quoteVolume) {
        super(_bindingComponent, _root, _localFieldCount);
        this.change = quoteChange;
        this.changePercent = quoteChangePercent;
        this.instrumentShortName = quoteId;
        this.rootLayout = rootLayout;
        this.lastPrice = quoteLast;
        this.instrumentName = quoteName;
        this.openInterest = quoteOpenInterest;
        this.preSettlement = quotePreSettlement;
        this.volume = quoteVolume;
    }
}
