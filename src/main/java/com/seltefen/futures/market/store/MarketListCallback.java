/*
 * Receives a list of MarketEntity results, or onEmpty when no rows matched or changed.
 */
package com.seltefen.futures.market.store;

import java.util.List;

public interface MarketListCallback {
    void onSuccess(List<MarketEntity> markets);

    void onEmpty();
}
