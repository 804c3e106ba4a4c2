/*
 * Handles the repository reply to the chart's self-quote add or remove: it confirms the saved list
 * reflects the change, shows a toast, refreshes the activity's lists and logs the new group size.
 */
package com.seltefen.futures.chart.controller;

import com.seltefen.futures.c.util.Analytics;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;

import org.json.JSONObject;

class SelfQuoteChangeCallback implements MarketCallback {

    final ChartActivity activity;
    final boolean isRemove;
    final String insName;

    SelfQuoteChangeCallback(ChartActivity activity, boolean isRemove, String insName){
        this.activity = activity;
        this.isRemove = isRemove;
        this.insName = insName;
    }

    @Override
    public void onSuccess(MarketEntity marketEntity) {
        // If the saved list still holds the instrument after a remove, or lacks it after an add,
        // the method returns without a toast or refresh.
        if (isRemove) {
            if (InstrumentUtils.insListContains(marketEntity.insList, activity.instrumentId)) return;
            ToastUtils.showToast(insName + "合约已移除");
        } else {
            if (!marketEntity.insList.contains(activity.instrumentId)) return;
            ToastUtils.showToast(insName + "合约已添加");
        }

        activity.updateSelfQuotes(marketEntity.insList);

        try {
            String[] selfQuoteList = marketEntity.insList.split(",");
            // An empty list splits into one empty element, so the count is forced to 0; "a,b"
            // counts 2.
            int num = marketEntity.insList.isEmpty() ? 0 : selfQuoteList.length;

            JSONObject values = new JSONObject();
            values.put("self_quote_number", num);
            Analytics.trackEvent("edit_self_quote", values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEmpty() {

    }
}
