/*
 * Declares the Room database holding only the Account table at schema version 3 and hands out one
 * shared instance built from the application context. getInstance uses double-checked locking on a
 * volatile field, so concurrent first calls build the database only once. Opening an older file
 * runs the registered migrations in order, first 1 to 2 and then 2 to 3.
 */
package com.seltefen.futures.me.model.store;

import android.content.Context;

import androidx.annotation.VisibleForTesting;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.seltefen.futures.application.BaseApplication;

@Database(entities = {Account.class}, version = 3, exportSchema = false)
public abstract class AccountDatabase extends RoomDatabase {

    public abstract AccountDao accountDao();

    private static volatile AccountDatabase INSTANCE;

    private static AccountDatabase buildDatabase(final Context appContext) {
        // The migration list must reach version 3 from every older version in use; no destructive
        // fallback is set, so Room fails to open a file for which it finds no path.
        return Room.databaseBuilder(appContext, AccountDatabase.class, "Account")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                .build();
    }

    public static AccountDatabase getInstance() {
        if (INSTANCE == null) {
            synchronized (AccountDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = buildDatabase(BaseApplication.getAppContext());
                }
            }
        }
        return INSTANCE;
    }

    @VisibleForTesting
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // version 2 添加了两个 数据表列
            database.execSQL(
                    "ALTER TABLE Account "
                            + " ADD COLUMN is_hidden INTEGER DEFAULT 0 NOT NULL");
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, and
            // that default of 0 also fills every existing row.
            database.execSQL(
                    "ALTER TABLE Account "
                            + " ADD COLUMN is_expanded INTEGER DEFAULT 0 NOT NULL");
        }
    };

    // Existing rows receive index_number -1, so while only such rows exist getNextIndexNumber
    // returns 0.
    @VisibleForTesting
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // version 3 添加了一个 index_number
            database.execSQL(
                    "ALTER TABLE Account "
                            + " ADD COLUMN index_number INTEGER DEFAULT -1 NOT NULL");

        }
    };
}
