/*
 * Forwards a row's twelve views unchanged and in the same order to ConditionOrderBinding, adding
 * no fields or variables of its own.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The generated base of ConditionOrderItemBinding; it hands the row views on to
 * ConditionOrderBinding, the type the adapter holds.
 */
public abstract class ConditionOrderBindingBase2 extends ConditionOrderBinding {

    /**
     * Here llConditionOrder is typed LinearLayout, narrower than the View the parent accepts, yet
     * the parent drops it, so no field keeps the row container. Callers must keep this exact
     * parameter order, since the parent assigns by position.
     */
    protected ConditionOrderBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cancelConditionOrder, TextView conditionOrderCondition,
            TextView conditionOrderExpiry, TextView conditionOrderInfo, TextView conditionOrderName,
            TextView conditionOrderStatus, TextView conditionOrderStatus2,
            TextView conditionOrderTime, TextView conditionOrderType, LinearLayout llConditionOrder,
            TextView pauseConditionOrder, View view14) {
        super(_bindingComponent, _root, _localFieldCount, cancelConditionOrder, conditionOrderCondition,
                conditionOrderExpiry, conditionOrderInfo, conditionOrderName, conditionOrderStatus,
                conditionOrderStatus2, conditionOrderTime, conditionOrderType, llConditionOrder,
                pauseConditionOrder, view14);
    }
}
