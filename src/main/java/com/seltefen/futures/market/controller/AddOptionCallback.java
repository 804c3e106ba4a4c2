/*
 * Handles the result of saving a new option page. A failed save shows a failure toast. A
 * successful save closes the add-page popup and then runs AddOptionRunnable once it has closed.
 */
package com.seltefen.futures.market.controller;

import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;

class AddOptionCallback implements MarketCallback {
    final MarketPagerFragment owner;
    final String title;

    AddOptionCallback(MarketPagerFragment owner, String title) {
        this.owner = owner;
        this.title = title;
    }

    @Override
    public void onEmpty() {
        ToastUtils.showToast("添加失败");
    }

    @Override
    public void onSuccess(MarketEntity marketEntity) {
        owner.addPagePopup.dismissWith(new AddOptionRunnable(this));
    }
}
