/*
 * Carries a bottom-navigation item through the base activity's account check; once authorized it
 * hands the item to ChartActivity.handleAccountMenu, and a denial does nothing.
 */
package com.seltefen.futures.chart.controller;

import android.view.MenuItem;

import com.seltefen.futures.common.view.controller.BaseTradeActivity;

class MenuItemSelectCallback implements BaseTradeActivity.TradeCallback {

    final ChartActivity activity;
    final MenuItem item;

    MenuItemSelectCallback(ChartActivity activity, MenuItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onAuthorized() {
        activity.handleAccountMenu(item);
    }

    @Override
    public void onDenied() {
    }
}
