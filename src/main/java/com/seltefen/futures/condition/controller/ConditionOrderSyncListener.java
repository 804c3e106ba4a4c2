/*
 * Writes a chosen sync option into both its field and its summary line, then lets the activity
 * react through onSyncChanged.
 */
package com.seltefen.futures.condition.controller;

import com.seltefen.futureslib.ui.base.listener.OnItemSelectListener;

class ConditionOrderSyncListener implements OnItemSelectListener {

    final ConditionOrderActivity activity;

    ConditionOrderSyncListener(ConditionOrderActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSelect(int position, String content) {
        ConditionOrderActivity activity = (ConditionOrderActivity) this.activity;
        activity.binding.tvSync.setText(content);
        activity.binding.tvSyncSummary.setText(content);
        // Runs last, after both views already show the new value.
        activity.onSyncChanged();
    }
}
