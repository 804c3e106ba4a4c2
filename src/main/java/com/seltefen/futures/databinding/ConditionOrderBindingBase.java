/*
 * Gives the condition order form's code typed access to its inputs, pickers, summaries and save
 * button through final fields, and declares a bindable quoteEntity that a concrete binding fills
 * through setQuoteEntity. The constructor takes 46 views in layout-id order and keeps 28, renaming
 * most of them. It shares field names such as etPrice, tvInstrument and btnSave with
 * ConditionOrderBinding4, but each class extends ViewDataBinding on its own, so code serving both
 * forms cannot reach those fields through one common type.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;

/**
 * Views of the condition order form (activity_condition_order). The parameters follow the layout
 * ids in alphabetical order; the labels and dividers are accepted and dropped. The "sync" views
 * are the offset (开平) picker and its summary.
 */
public abstract class ConditionOrderBindingBase extends ViewDataBinding {
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final EditText etVolume;
    @NonNull
    public final EditText etTriggerPrice;
    @NonNull
    public final EditText etRangeUpper;
    @NonNull
    public final EditText etRangeLower;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout llResponsibility;
    @NonNull
    public final TextView tvValidity;
    @NonNull
    public final TextView tvDirection;
    @NonNull
    public final TextView tvSync;
    @NonNull
    public final TextView tvPriceType;
    @NonNull
    public final TextView tvVolumeType;
    @NonNull
    public final TextView tvPriceRelation;
    @NonNull
    public final TextView tvTriggerWay;
    @NonNull
    public final TextView tvTriggerPriceLabel;
    @NonNull
    public final TextView tvDirectionSummary;
    @NonNull
    public final TextView tvInstrument;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView tvValiditySummary;
    @NonNull
    public final TextView tvSyncSummary;
    @NonNull
    public final TextView tvPriceSummary;
    @NonNull
    public final TextView tvVolumeSummary;
    @NonNull
    public final TextView tvUpperLimit;
    @NonNull
    public final TextView tvLowerLimit;
    @NonNull
    public final TextView tvQuickPrice;
    @NonNull
    public final TextView tvRangeLabel;
    @NonNull
    public final TextView tvTriggerTime;
    @NonNull
    public final Button btnSave;

    @Bindable
    protected QuoteEntity quoteEntity;

    /**
     * Dropped: conditionOrder, divider4, include, textTextTriggerWay, the ten textView-numbered
     * labels, textViewExhibitName and the Price, PriceLarger and PriceLower labels; the other 28
     * are stored. Because so many parameters share the TextView type, a call with two of them
     * swapped still compiles.
     */
    protected ConditionOrderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout conditionOrder, View divider4, EditText editTextTriggerOrderPrice,
            EditText editTextTriggerOrderVolume, EditText editTextTriggerPrice,
            EditText editTextTriggerRangeLargerValue, EditText editTextTriggerRangeLowerValue,
            ImageView imageViewSearch, View include, LinearLayout llResponsibility,
            TextView spinnerTriggerExpiry, TextView spinnerTriggerOrderDirection,
            TextView spinnerTriggerOrderOffset, TextView spinnerTriggerOrderPrice,
            TextView spinnerTriggerOrderVolume, TextView spinnerTriggerPriceRange,
            TextView spinnerTriggerWay, TextView textTextTriggerPrice, TextView textTextTriggerWay,
            TextView textView, TextView textView16, TextView textView17, TextView textView2,
            TextView textView20, TextView textView22, TextView textView25, TextView textView4,
            TextView textView5, TextView textView9, TextView textViewExhibitDirection,
            TextView textViewExhibitIns, TextView priceText, TextView textViewExhibitName,
            TextView textViewExhibitOrderExpery, TextView textViewExhibitOrderOffset,
            TextView textViewExhibitOrderPrice, TextView textViewExhibitOrderVolume,
            TextView textViewExhibitPrice, TextView textViewExhibitPriceLarger,
            TextView textViewExhibitPriceLargerValue, TextView textViewExhibitPriceLower,
            TextView textViewExhibitPriceLowerValue, TextView textViewTriggerPriceQuick,
            TextView textViewTriggerPriceRange, TextView textViewTriggerTime, Button triggerSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPrice = editTextTriggerOrderPrice;
        this.etVolume = editTextTriggerOrderVolume;
        this.etTriggerPrice = editTextTriggerPrice;
        // etRangeUpper and etRangeLower take the RangeLargerValue and RangeLowerValue inputs;
        // tvUpperLimit and tvLowerLimit below are the TextViews of the same larger/lower pair.
        this.etRangeUpper = editTextTriggerRangeLargerValue;
        this.etRangeLower = editTextTriggerRangeLowerValue;
        this.ivSearch = imageViewSearch;
        this.llResponsibility = llResponsibility;
        this.tvValidity = spinnerTriggerExpiry;
        this.tvDirection = spinnerTriggerOrderDirection;
        this.tvSync = spinnerTriggerOrderOffset;
        this.tvPriceType = spinnerTriggerOrderPrice;
        // tvVolumeType comes from spinnerTriggerOrderVolume, the same id that
        // ConditionOrderBinding4 stores as tvOffsetType.
        this.tvVolumeType = spinnerTriggerOrderVolume;
        this.tvPriceRelation = spinnerTriggerPriceRange;
        this.tvTriggerWay = spinnerTriggerWay;
        // tvTriggerPriceLabel is the textTextTriggerPrice view; its sibling textTextTriggerWay is
        // not kept.
        this.tvTriggerPriceLabel = textTextTriggerPrice;
        this.tvDirectionSummary = textViewExhibitDirection;
        this.tvInstrument = textViewExhibitIns;
        // priceText keeps its parameter name, unlike its renamed neighbours.
        this.priceText = priceText;
        this.tvValiditySummary = textViewExhibitOrderExpery;
        this.tvSyncSummary = textViewExhibitOrderOffset;
        this.tvPriceSummary = textViewExhibitOrderPrice;
        this.tvVolumeSummary = textViewExhibitOrderVolume;
        this.tvUpperLimit = textViewExhibitPriceLargerValue;
        this.tvLowerLimit = textViewExhibitPriceLowerValue;
        // tvQuickPrice and tvRangeLabel come from textViewTriggerPriceQuick and
        // textViewTriggerPriceRange.
        this.tvQuickPrice = textViewTriggerPriceQuick;
        this.tvRangeLabel = textViewTriggerPriceRange;
        this.tvTriggerTime = textViewTriggerTime;
        this.btnSave = triggerSave;
    }

    /**
     * Abstract here; the concrete binding stores the quote and decides how a null one is shown.
     */
    public abstract void setQuoteEntity(@Nullable QuoteEntity quoteEntity);
}
