/*
 * Forwards each left, center and right cell click from BrokerAdapter to
 * BrokerListActivity.showGroupPopup, so all three columns act alike.
 */
package com.seltefen.futures.user.view.controller;

import com.seltefen.futures.broker.adapter.BrokerAdapter;

class BrokerSelectListener implements BrokerAdapter.OnBrokerClickListener {

    final BrokerListActivity activity;

    BrokerSelectListener(BrokerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(String flag) {
        activity.showGroupPopup(flag);
    }


    @Override
    public void onCenterClick(String flag) {
        activity.showGroupPopup(flag);
    }


    @Override
    public void onRightClick(String flag) {
        activity.showGroupPopup(flag);
    }
}
