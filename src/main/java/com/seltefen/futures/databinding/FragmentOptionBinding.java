/*
 * Adds nothing of its own to QuoteDetailBinding. It is an abstract type whose only member is a
 * constructor that forwards the binding component, root view, observable-field count and every
 * view argument unchanged. A concrete subclass supplies the views, and code holding this type
 * reads them through the inherited members.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The option page as OptionFragment sees it: QuoteDetailBinding's views and quote variable.
 * OptionQuoteBinding binds fragment_option.
 */
public abstract class FragmentOptionBinding extends QuoteDetailBinding {
    /**
     * The parameter order must match QuoteDetailBinding's constructor exactly, because the views
     * are passed by position. Swapping two arguments of the same type, such as two labels, two
     * lists or two guidelines, would still compile but hand the superclass the wrong view.
     */
    protected FragmentOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button firstButton, Button secondButton, HorizontalScrollView topScroll,
            LinearLayout topContainer, RecyclerView leftList, RecyclerView rightList,
            TextView titleText, TextView subtitleText, Guideline topGuideline,
            Guideline middleGuideline, Guideline bottomGuideline, TextView priceText,
            TextView changeText, TextView volumeText, TextView openText, TextView highText,
            TextView label1, TextView label2, TextView label3, TextView label4, TextView label5,
            TextView label6, TextView label7, TextView label8, TextView label9,
            HorizontalScrollView bottomScroll, LinearLayout bottomContainer,
            RecyclerView bottomLeftList, RecyclerView bottomRightList, ImageView icon,
            TextView label10, TextView label11, TextView label12, TextView label13,
            TextView label14, TextView label15, TextView lowText, TextView closeText,
            View divider1, View divider2, View divider3, View divider4, View divider5) {
        super(_bindingComponent, _root, _localFieldCount, firstButton, secondButton, topScroll,
                topContainer, leftList, rightList, titleText, subtitleText, topGuideline,
                middleGuideline, bottomGuideline, priceText, changeText, volumeText, openText,
                highText, label1, label2, label3, label4, label5, label6, label7, label8, label9,
                bottomScroll, bottomContainer, bottomLeftList, bottomRightList, icon, label10,
                label11, label12, label13, label14, label15, lowText, closeText, divider1,
                divider2, divider3, divider4, divider5);
    }
}
