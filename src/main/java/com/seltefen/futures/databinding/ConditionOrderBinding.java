/*
 * Holds one condition order row's views as public final fields, set once by the constructor from
 * views a subclass passes in by position; nothing here binds data, so the code holding the binding
 * reads and writes these views directly.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one condition order row (item_activity_condition_nanager_order), named as
 * ConditionOrderAdapter uses them. The divider is the view hidden while a row is expanded.
 */
public abstract class ConditionOrderBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView conditionDetail;
    @NonNull
    public final TextView timeCondition;
    @NonNull
    public final TextView orderDetail;
    @NonNull
    public final TextView instrumentName;
    @NonNull
    public final TextView statusTitle;
    @NonNull
    public final TextView touchedTime;
    @NonNull
    public final TextView insertTime;
    @NonNull
    public final TextView conditionType;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final View moreIcon;

    /**
     * Parameters follow the layout ids, and llConditionOrder is taken but never stored, so the row
     * container has no field. Ten of the parameters are TextViews, so a subclass that passes them
     * out of order still compiles and only shows text in the wrong place.
     */
    protected ConditionOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cancelConditionOrder, TextView conditionOrderCondition,
            TextView conditionOrderExpiry, TextView conditionOrderInfo, TextView conditionOrderName,
            TextView conditionOrderStatus, TextView conditionOrderStatus2,
            TextView conditionOrderTime, TextView conditionOrderType, View llConditionOrder,
            TextView pauseConditionOrder, View view14) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelConditionOrder;
        this.conditionDetail = conditionOrderCondition;
        this.timeCondition = conditionOrderExpiry;
        this.orderDetail = conditionOrderInfo;
        this.instrumentName = conditionOrderName;
        // statusTitle and touchedTime are the two status views, conditionOrderStatus and
        // conditionOrderStatus2 in the layout.
        this.statusTitle = conditionOrderStatus;
        this.touchedTime = conditionOrderStatus2;
        this.insertTime = conditionOrderTime;
        this.conditionType = conditionOrderType;
        this.actionButton = pauseConditionOrder;
        this.moreIcon = view14;
    }
}
