/*
 * Builds the UserRepository singleton from the shared AppDatabase and AppExecutors instances;
 * repeated calls return the same repository.
 */
package com.seltefen.futures.user.model.db;

import com.seltefen.futures.common.model.db.AppDatabase;
import com.seltefen.futures.common.model.db.AppExecutors;

public class UserRepositoryProvider {

    public static UserRepository provideUserRepository() {
        AppDatabase appDatabase = AppDatabase.getInstance();
        AppExecutors appExecutors = AppExecutors.getInstance();
        return UserRepository.getInstance(appExecutors, appDatabase.getUserDao());
    }
}
