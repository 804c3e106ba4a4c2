/*
 * Shows a chosen order validity in its field and, for the two known values, a shortened label in
 * the summary line.
 */
package com.seltefen.futures.condition.controller;

import com.seltefen.futureslib.ui.base.listener.OnItemSelectListener;

class ConditionOrderValidityListener implements OnItemSelectListener {

    final ConditionOrderActivity activity;

    ConditionOrderValidityListener(ConditionOrderActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSelect(int position, String content) {
        ConditionOrderActivity activity = (ConditionOrderActivity) this.activity;
        activity.binding.tvValidity.setText(content);
        // "永久有效" maps to "永久" and "当日有效" to "当日"; any other text leaves the summary as it was.
        switch (content) {
            case "永久有效":
                activity.binding.tvValiditySummary.setText("永久");
                break;
            case "当日有效":
                activity.binding.tvValiditySummary.setText("当日");
                break;
        }
    }
}
