/*
 * Abstract binding for a condition-order screen that takes a query button, a list, condition-order
 * text views and an included view, but keeps only four of them as public fields.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConditionOrderBinding3 extends ViewDataBinding {
    @NonNull
    public final Button buttonQuery;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView actionDayText;
    @NonNull
    public final TextView responsibilityText;

    /**
     * Of the twelve views passed in, the seven conditionOrder text views and the include view are
     * dropped; rv becomes recyclerView and the two textView arguments become actionDayText and
     * responsibilityText.
     */
    protected ConditionOrderBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonQuery, TextView conditionOrderCondition, TextView conditionOrderExpiry
        , TextView conditionOrderInfo, TextView conditionOrderName, TextView conditionOrderStatus
        , TextView conditionOrderTime, TextView conditionOrderType, View include, RecyclerView rv
        , TextView textViewActionDay, TextView textViewResponsibility) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonQuery = buttonQuery;
        this.recyclerView = rv;
        this.actionDayText = textViewActionDay;
        this.responsibilityText = textViewResponsibility;
    }
}
