/*
 * Applies a chosen price type to the stop-loss/take-profit screen, mirroring the condition-order
 * price listener: "指定" restores the saved custom price and asks for input, while any other label
 * is copied into the price box and the order is refreshed.
 */
package com.seltefen.futures.condition.controller;

import com.seltefen.futureslib.ui.base.listener.OnItemSelectListener;

class StopLossPriceTypeListener implements OnItemSelectListener {

    final StopLossTakeProfitActivity activity;

    StopLossPriceTypeListener(StopLossTakeProfitActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSelect(int position, String content) {
        StopLossTakeProfitActivity activity = (StopLossTakeProfitActivity) this.activity;

        activity.binding.tvPriceType.setText(content);
        if ("指定".equals(content)) {
            // Restore the last custom price once, then let the user edit it
            activity.binding.etPrice.setText(activity.customPrice);
            activity.binding.etPrice.setSelection(activity.customPrice.length());
            activity.binding.tvPriceSummary.setText(activity.customPrice);
            // Once restored, customPrice is emptied, so a repeat "指定" pick shows an empty box
            // unless customPrice is set again elsewhere.
            if (!activity.customPrice.isEmpty())
                activity.customPrice = "";
            activity.requestInput(activity.binding.etPrice);
        } else {
            activity.binding.etPrice.setText(content);
            activity.binding.tvPriceSummary.setText(content);
            activity.refreshOrder();
        }

    }
}
