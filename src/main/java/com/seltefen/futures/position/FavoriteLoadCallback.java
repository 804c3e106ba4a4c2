package com.seltefen.futures.position;

import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;

/**
 * Result of loading the favorites page when the trade page has no quote page title: search opens
 * on that page.
 */
class FavoriteLoadCallback implements MarketCallback {

    final TradePagerFragment fragment;

    FavoriteLoadCallback(TradePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MarketEntity market) {
        fragment.openSearch(market.pageTitle);
    }

    @Override
    public void onEmpty() {
        ToastUtils.showToast("无法获取自选列表");
    }
}
