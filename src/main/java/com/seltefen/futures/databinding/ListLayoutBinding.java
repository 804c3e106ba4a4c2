/*
 * Abstract binding for a layout with a title, a search field, two lists and several images, which
 * keeps seven of its twelve constructor views as public fields.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final TextView titleText;

    /**
     * The two dividers, the guideline, the LinearLayout named list and fourthImage are accepted
     * but not stored, so this type gives no access to them.
     */
    protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImage, View divider, View divider2, ImageView secondImage
        , RecyclerView firstList, Guideline guideline, LinearLayout list, EditText searchInput
        , ImageView thirdImage, ImageView fourthImage, RecyclerView secondList, TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstList = firstList;
        this.searchInput = searchInput;
        this.thirdImage = thirdImage;
        this.secondList = secondList;
        this.titleText = titleText;
    }
}
