/*
 * Builds the shared AccountRepository from the app-wide database and executors; because the
 * repository is a singleton, later calls return the first instance.
 */
package com.seltefen.futures.me.model.store;

import com.seltefen.futures.common.model.db.AppDatabase;
import com.seltefen.futures.common.model.db.AppExecutors;

public class AccountRepositoryProvider {
    public static AccountRepository getAccountRepository() {
        AppDatabase database = AppDatabase.getInstance();
        return AccountRepository.getInstance(
                AppExecutors.getInstance(),
                database.getAccountDao());
    }
}
