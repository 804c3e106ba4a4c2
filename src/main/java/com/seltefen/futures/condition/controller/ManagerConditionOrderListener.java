/*
 * Passes market data results to the manager activity's instrument list, using an empty string when
 * the store reports no data.
 */
package com.seltefen.futures.condition.controller;

import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;

class ManagerConditionOrderListener implements MarketCallback {

    final ManagerConditionOrderActivity activity;

    ManagerConditionOrderListener(ManagerConditionOrderActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onEmpty() {
        // An empty result is reported as "" rather than skipping the update, so the list is
        // refreshed in both callbacks.
        activity.updateInsList("");
    }

    @Override
    public void onSuccess(MarketEntity data) {
        activity.updateInsList(data.insList);
    }
}
