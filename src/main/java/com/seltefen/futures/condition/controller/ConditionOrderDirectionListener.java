/*
 * Copies a selected trade direction into the order screen: the direction field gets the chosen
 * text, and the summary line gets it too, with a colour resource picked per value.
 */
package com.seltefen.futures.condition.controller;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.base.listener.OnItemSelectListener;

class ConditionOrderDirectionListener implements OnItemSelectListener {

    final ConditionOrderActivity activity;

    ConditionOrderDirectionListener(ConditionOrderActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSelect(int position, String content) {
        ConditionOrderActivity activity = (ConditionOrderActivity) this.activity;
        activity.binding.tvDirection.setText(content);
        // Only "买" and "卖" change the summary; any other text leaves the previous summary text and
        // colour as they were.
        switch (content) {
            case "买":
                activity.binding.tvDirectionSummary.setText("买");
                activity.binding.tvDirectionSummary.setTextColor(activity.getResources().getColor(R.color.quote_fragment_item_text_red));
                break;
            case "卖":
                activity.binding.tvDirectionSummary.setText("卖");
                activity.binding.tvDirectionSummary.setTextColor(activity.getResources().getColor(R.color.quote_fragment_item_text_green));
                break;
        }

    }
}
