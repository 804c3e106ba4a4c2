/*
 * Receives one MarketEntity from MarketRepository, or onEmpty when no row was found or changed.
 */
package com.seltefen.futures.market.store;

public interface MarketCallback {
    void onSuccess(MarketEntity market);

    void onEmpty();
}
