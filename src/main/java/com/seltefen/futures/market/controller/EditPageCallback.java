/*
 * Carries a rename request back from the repository call: the category's live title list, the old
 * title and the new title. On failure it shows an edit-failed toast. On success it closes the edit
 * popup and hands itself to EditPageRunnable.
 */
package com.seltefen.futures.market.controller;

import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;

import java.util.List;

class EditPageCallback implements MarketCallback {
    final MarketPagerFragment owner;
    final List titles;
    final String oldTitle;
    final String newTitle;

    EditPageCallback(MarketPagerFragment fragment, List tabTitles, String oldTitle, String newTitle) {
        owner = fragment;
        titles = tabTitles;
        this.oldTitle = oldTitle;
        this.newTitle = newTitle;
    }

    @Override
    public void onEmpty() {
        ToastUtils.showToast("编辑失败");
    }

    @Override
    public void onSuccess(MarketEntity marketEntity) {
        owner.editPagePopup.dismissWith(new EditPageRunnable(this));
    }
}
