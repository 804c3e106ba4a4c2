package com.seltefen.futures.common.model.db;

/**
 * Clears what belongs to the logged-in person on log-out: every stored trade account and the
 * stored user with its tokens. Market pages (favourites) stay.
 */
public class DatabaseCleaner {

    private static volatile DatabaseCleaner instance;

    private final AppDatabase database;

    private DatabaseCleaner(AppDatabase database) {
        this.database = database;
    }

    /**
     * Only the first database passed is used.
     */
    public static DatabaseCleaner getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (DatabaseCleaner.class) {
                if (instance == null) {
                    instance = new DatabaseCleaner(database);
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the disk executor, both deletes in one transaction.
     */
    public void clearAccountAndUserData() {
        AppExecutors.getInstance().getDiskIO().execute(() -> database.runInTransaction(() -> {
            database.getAccountDao().deleteAll();
            database.getUserDao().deleteAll();
        }));
    }
}
