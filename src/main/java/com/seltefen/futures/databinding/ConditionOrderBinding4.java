/*
 * Exposes the stop-loss / take-profit form's inputs, trigger choice, summary texts and save button
 * as final fields, and declares a bindable quoteEntity that the concrete binding renders through
 * setQuoteEntity. The constructor receives 49 views and keeps 23; the rest, including the three
 * radio buttons and the include, exist only in the layout. Most fields are renamed from their
 * layout ids, so find a view by its assignment below rather than by matching names.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;

/**
 * Views of the stop-loss / take-profit form (activity_stop_loss_take_profit). The parameters follow
 * the layout ids in alphabetical order; labels and dividers are accepted and dropped.
 * textView_exhibit_ins is the tagged view that shows the last price; tvInstrument the contract.
 */
public abstract class ConditionOrderBinding4 extends ViewDataBinding {
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final EditText etVolume;
    @NonNull
    public final EditText etStopLoss;
    @NonNull
    public final EditText etTakeProfit;
    @NonNull
    public final LinearLayout llResponsibility;
    @NonNull
    public final RadioGroup rgTriggerType;
    @NonNull
    public final TextView tvValidity;
    @NonNull
    public final TextView tvPriceType;
    @NonNull
    public final TextView tvOffsetType;
    @NonNull
    public final TextView tvStopLossValue;
    @NonNull
    public final TextView tvTakeProfitValue;
    @NonNull
    public final TextView tvInstrument;
    @NonNull
    public final TextView textView_exhibit_ins;
    @NonNull
    public final TextView tvOpenPrice;
    @NonNull
    public final TextView tvDirectionSummary;
    @NonNull
    public final TextView tvValiditySummary;
    @NonNull
    public final TextView tvOffsetSummary;
    @NonNull
    public final TextView tvPriceSummary;
    @NonNull
    public final TextView tvVolumeSummary;
    @NonNull
    public final TextView tvUpperLimit;
    @NonNull
    public final TextView tvLowerLimit;
    @NonNull
    public final TextView tvTriggerTime;
    @NonNull
    public final Button btnSave;

    @Bindable
    protected QuoteEntity quoteEntity;

    /**
     * Of the 49 parameters only 23 are stored. conditionOrder, include, the RadioButtons, the
     * numbered textViews, the stop-loss and take-profit labels and units, textViewExhibitName, the
     * Price1, Price2, PriceLeft and PriceRight labels, view20 and view21 are dropped.
     */
    protected ConditionOrderBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout conditionOrder, EditText editTextTriggerOrderPrice,
            EditText editTextTriggerOrderVolume, EditText editTextTriggerStopLossPrice,
            EditText editTextTriggerTakeProfitPrice, View include, LinearLayout llResponsibility,
            RadioButton radioButton, RadioButton radioButtonPrice, RadioButton radioButtonTime,
            RadioGroup radioGroupPriceType, TextView spinnerTriggerExpiry,
            TextView spinnerTriggerOrderPrice, TextView spinnerTriggerOrderVolume,
            TextView textTextTriggerStopLoss, TextView textTextTriggerStopLossValue,
            TextView textTextTriggerTakeProfit, TextView textTextTriggerTakeProfitValue,
            TextView textView17, TextView textView2, TextView textView20, TextView textView22,
            TextView textView25, TextView textView4, TextView textView5, TextView textView8,
            TextView textViewExhibitIns, TextView textViewExhibitLastPrice,
            TextView textViewExhibitName, TextView textViewExhibitOr,
            TextView textViewExhibitOrderDirection, TextView textViewExhibitOrderExpery,
            TextView textViewExhibitOrderOffset, TextView textViewExhibitOrderPrice,
            TextView textViewExhibitOrderVolume, TextView textViewExhibitPrice1,
            TextView textViewExhibitPrice2, TextView textViewExhibitPriceLargerValue,
            TextView textViewExhibitPriceLeft, TextView textViewExhibitPriceLowerValue,
            TextView textViewExhibitPriceRight, TextView textViewStopLossAlmost,
            TextView textViewStopLossAlmostUnit, TextView textViewTakeProfitAlmost,
            TextView textViewTakeProfitAlmostUnit, TextView textViewTriggerTime,
            Button triggerSave, View view20, View view21) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPrice = editTextTriggerOrderPrice;
        this.etVolume = editTextTriggerOrderVolume;
        this.etStopLoss = editTextTriggerStopLossPrice;
        this.etTakeProfit = editTextTriggerTakeProfitPrice;
        this.llResponsibility = llResponsibility;
        // Only the group is kept, not radioButton, radioButtonPrice or radioButtonTime, so through
        // this binding the chosen trigger type is reachable only via the group's checked id.
        this.rgTriggerType = radioGroupPriceType;
        this.tvValidity = spinnerTriggerExpiry;
        // tvPriceType takes spinnerTriggerOrderPrice and tvOffsetType takes
        // spinnerTriggerOrderVolume; ConditionOrderBindingBase stores the same volume id as
        // tvVolumeType, so the two forms name that picker differently.
        this.tvPriceType = spinnerTriggerOrderPrice;
        this.tvOffsetType = spinnerTriggerOrderVolume;
        this.tvStopLossValue = textTextTriggerStopLossValue;
        this.tvTakeProfitValue = textTextTriggerTakeProfitValue;
        this.tvInstrument = textViewExhibitIns;
        this.textView_exhibit_ins = textViewExhibitLastPrice;
        // tvOpenPrice comes from textViewExhibitOr.
        this.tvOpenPrice = textViewExhibitOr;
        this.tvDirectionSummary = textViewExhibitOrderDirection;
        this.tvValiditySummary = textViewExhibitOrderExpery;
        this.tvOffsetSummary = textViewExhibitOrderOffset;
        this.tvPriceSummary = textViewExhibitOrderPrice;
        this.tvVolumeSummary = textViewExhibitOrderVolume;
        // The two limit fields come from the LargerValue and LowerValue views; their Left/Right
        // and Price1/Price2 neighbours are not kept.
        this.tvUpperLimit = textViewExhibitPriceLargerValue;
        this.tvLowerLimit = textViewExhibitPriceLowerValue;
        this.tvTriggerTime = textViewTriggerTime;
        this.btnSave = triggerSave;
    }

    /**
     * The sole way to set the quote. The annotation allows null, and what a null quote shows is
     * decided by the implementing subclass.
     */
    public abstract void setQuoteEntity(@Nullable QuoteEntity quoteEntity);
}
