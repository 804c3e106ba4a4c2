/*
 * Builds a MarketRepository from the shared AppDatabase's MarketDao and AppExecutors; after the
 * first call the same repository is returned.
 */
package com.seltefen.futures.market.store;

import com.seltefen.futures.common.model.db.AppDatabase;
import com.seltefen.futures.common.model.db.AppExecutors;

public class MarketRepositoryProvider {
    public static MarketRepository getRepository() {
        AppDatabase database = AppDatabase.getInstance();
        return MarketRepository.getInstance(AppExecutors.getInstance(), database.getMarketDao());
    }
}
