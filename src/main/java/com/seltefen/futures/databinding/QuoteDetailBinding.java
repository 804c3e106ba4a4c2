/*
 * Abstract base for a quote detail page binding. A subclass passes in the page's views, and most
 * of them are kept as public final fields, grouped as a top and a bottom section of scroll views,
 * containers and lists, plus the quote texts. Six extra fields reuse views that are already
 * stored. A bindable QuoteEntity is set by subclasses through setQuote.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;

public abstract class QuoteDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;

    @NonNull
    public final HorizontalScrollView topScroll;

    @NonNull
    public final LinearLayout topContainer;
    @NonNull
    public final RecyclerView leftList;
    @NonNull
    public final RecyclerView rightList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView changeText;
    @NonNull
    public final TextView volumeText;
    @NonNull
    public final TextView openText;
    @NonNull
    public final TextView highText;

    /**
     * The bottom group mirrors the top one: a horizontal scroll view, a linear container, and a
     * left and a right RecyclerView.
     */
    @NonNull
    public final HorizontalScrollView bottomScroll;

    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final RecyclerView bottomLeftList;
    @NonNull
    public final RecyclerView bottomRightList;
    @NonNull
    public final TextView lowText;
    @NonNull
    public final TextView closeText;
    // The bound quote texts of the option page, under the names its binding writes to.
    @NonNull
    public final TextView quoteChangeText;
    @NonNull
    public final TextView quoteVolumeText;
    @NonNull
    public final TextView highestText;
    @NonNull
    public final TextView lastPriceText;
    @NonNull
    public final TextView lowestText;
    @NonNull
    public final TextView openInterestText;
    // variables
    @Bindable
    protected QuoteEntity quote;

    /**
     * Besides the stored views, this takes three guidelines, fifteen labels, an icon and five
     * dividers, which are not kept as fields. A subclass must pass every argument in this exact
     * order.
     */
    protected QuoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button firstButton
            , Button secondButton
            , HorizontalScrollView topScroll
            , LinearLayout topContainer
            , RecyclerView leftList
            , RecyclerView rightList
            , TextView titleText
            , TextView subtitleText
            , Guideline topGuideline
            , Guideline middleGuideline
            , Guideline bottomGuideline
            , TextView priceText
            , TextView changeText
            , TextView volumeText
            , TextView openText
            , TextView highText
            , TextView label1
            , TextView label2
            , TextView label3
            , TextView label4
            , TextView label5
            , TextView label6
            , TextView label7
            , TextView label8
            , TextView label9
            , HorizontalScrollView bottomScroll
            , LinearLayout bottomContainer
            , RecyclerView bottomLeftList
            , RecyclerView bottomRightList
            , ImageView icon
            , TextView label10
            , TextView label11
            , TextView label12
            , TextView label13
            , TextView label14
            , TextView label15
            , TextView lowText
            , TextView closeText
            , View divider1
            , View divider2
            , View divider3
            , View divider4
            , View divider5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.topScroll = topScroll;
        this.topContainer = topContainer;
        this.leftList = leftList;
        this.rightList = rightList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.changeText = changeText;
        this.volumeText = volumeText;
        this.openText = openText;
        this.highText = highText;
        this.bottomScroll = bottomScroll;
        this.bottomContainer = bottomContainer;
        this.bottomLeftList = bottomLeftList;
        this.bottomRightList = bottomRightList;
        this.lowText = lowText;
        this.closeText = closeText;
        // The six quote fields are not extra views. Each one points at a view already stored
        // above, so setting text through either name changes the same TextView.
        this.quoteChangeText = titleText;
        // The full pairing is quoteChangeText with titleText, quoteVolumeText with lowText,
        // highestText with priceText, lastPriceText with volumeText, lowestText with openText, and
        // openInterestText with highText. The pairing goes by position, not by matching names.
        this.quoteVolumeText = lowText;
        this.highestText = priceText;
        this.lastPriceText = volumeText;
        this.lowestText = openText;
        this.openInterestText = highText;
    }

    /**
     * The concrete binding decides how the quote reaches the views. Callers may pass null, as the
     * annotation allows.
     */
    public abstract void setQuote(@Nullable QuoteEntity quote);

}
