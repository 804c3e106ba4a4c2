/*
 * Declares the Room database for the Market table at schema version 1 and hands out one shared
 * instance, built lazily from the application context into a file named Market.
 */
package com.seltefen.futures.market.store;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.seltefen.futures.application.BaseApplication;

/**
 * Room Database
 */
@Database(entities = {MarketEntity.class}, version = 1, exportSchema = false)
public abstract class MarketDatabase extends RoomDatabase {

    public abstract MarketDao marketDao();

    private static volatile MarketDatabase instance;

    private static MarketDatabase buildDatabase(Context context) {
        return Room.databaseBuilder(context, MarketDatabase.class, "Market")
                .build();
    }

    // The volatile field lets later callers skip the lock, and the second null check stops two
    // threads that both saw null from building two databases.
    public static MarketDatabase getInstance() {
        if (instance == null) {
            synchronized (MarketDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(BaseApplication.getAppContext());
                }
            }
        }
        return instance;
    }

}
