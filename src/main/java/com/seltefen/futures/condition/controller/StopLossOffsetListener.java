/*
 * Applies the chosen offset mode on the stop-loss/take-profit screen. Each mode picks which
 * price-type list the activity's priceTypes points to, whether the price box can be edited, what
 * the volume box and summaries show, and whether the order is refreshed or the user is asked to
 * type a volume.
 */
package com.seltefen.futures.condition.controller;

import com.seltefen.futureslib.ui.base.listener.OnItemSelectListener;

class StopLossOffsetListener implements OnItemSelectListener {

    final StopLossTakeProfitActivity activity;

    StopLossOffsetListener(StopLossTakeProfitActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSelect(int position, String content) {
        StopLossTakeProfitActivity activity = (StopLossTakeProfitActivity) this.activity;

        activity.binding.tvOffsetType.setText(content);
        // Text other than "全部", "反手" or "指定" only changes the offset label.
        switch (content) {
            case "全部":
                activity.priceTypes = activity.closePriceTypes;
                activity.binding.etPrice.setEnabled(true);
                activity.binding.etVolume.setText("全部");
                activity.binding.tvVolumeSummary.setText("全部");
                activity.binding.tvOffsetSummary.setText("平仓");
                activity.refreshOrder();
                break;
            case "反手":
                // Reversing uses its own price types and fixes the price to the first one
                activity.priceTypes = activity.reversePriceTypes;
                activity.binding.etPrice.setEnabled(false);
                activity.binding.etVolume.setText("全部");
                activity.binding.tvVolumeSummary.setText("全部");
                activity.binding.tvOffsetSummary.setText("反手");
                activity.refreshOrder();
                // get(0) needs reversePriceTypes to be non-empty, otherwise it throws
                // IndexOutOfBoundsException; refreshOrder runs once before and once after the
                // price is filled in.
                String p = activity.priceTypes.get(0);
                activity.binding.tvPriceType.setText(p);
                activity.binding.etPrice.setText(p);
                activity.binding.tvPriceSummary.setText(p);
                activity.refreshOrder();
                break;
            case "指定":
                activity.priceTypes = activity.closePriceTypes;
                activity.binding.etPrice.setEnabled(true);
                activity.binding.etVolume.setText(activity.customVolume);
                activity.binding.etVolume.setSelection(activity.customVolume.length());
                activity.binding.tvVolumeSummary.setText(activity.customVolume);
                activity.binding.tvOffsetSummary.setText("平仓");
                // Unlike the price listeners, the saved volume falls back to defaultVolume after
                // being restored, not to "1" or an empty string.
                if (!activity.customVolume.equals(activity.defaultVolume))
                    activity.customVolume = activity.defaultVolume;
                activity.requestInput(activity.binding.etVolume);
                break;
        }
    }
}
