package com.seltefen.futures.common.model.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.market.store.MarketDao;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.me.model.store.AccountDao;
import com.seltefen.futures.user.model.db.UserDao;
import com.seltefen.futures.user.model.db.UserEntity2;

/**
 * The app's one Room file, holding the Account, Market and User tables. No schema file is
 * exported; a change to any of the three entities needs a version bump and a migration.
 */
@Database(entities = {Account.class, MarketEntity.class, UserEntity2.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase instance;

    public abstract AccountDao getAccountDao();

    public abstract MarketDao getMarketDao();

    public abstract UserDao getUserDao();

    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(BaseApplication.getAppContext(), AppDatabase.class, "App").build();
                }
            }
        }
        return instance;
    }
}
