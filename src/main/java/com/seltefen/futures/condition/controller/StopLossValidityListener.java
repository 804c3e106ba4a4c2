/*
 * Shows a chosen stop-loss validity in its field and a shortened label in the summary line.
 */
package com.seltefen.futures.condition.controller;

import com.seltefen.futureslib.ui.base.listener.OnItemSelectListener;

class StopLossValidityListener implements OnItemSelectListener {

    final StopLossTakeProfitActivity activity;

    StopLossValidityListener(StopLossTakeProfitActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSelect(int position, String content) {
        StopLossTakeProfitActivity activity = (StopLossTakeProfitActivity) this.activity;
        activity.binding.tvValidity.setText(content);
        // Only "永久有效" (shown as "永久") and "当日有效" (shown as "当日") update the summary; other text
        // leaves it unchanged.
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
