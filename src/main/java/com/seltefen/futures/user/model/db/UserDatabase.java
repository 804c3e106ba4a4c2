/*
 * Room database holding the UserEntity2 table in a file named "User", at schema version 1 with no
 * exported schema. getInstance builds it lazily from the application context using double-checked
 * locking, so every caller shares one instance.
 */
package com.seltefen.futures.user.model.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.seltefen.futures.application.BaseApplication;

@Database(entities = {UserEntity2.class},
        exportSchema = false,
        version = 1)
public abstract class UserDatabase extends RoomDatabase {

    private static volatile UserDatabase instance;

    public static UserDatabase getInstance() {
        if (instance == null) {
            synchronized (UserDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(BaseApplication.getAppContext());
                }
            }
        }
        return instance;
    }
    // Room supplies the implementation.
    public abstract UserDao userDao();

    private static UserDatabase buildDatabase(Context context) {
        return Room.databaseBuilder(context,
                UserDatabase.class, "User").build();
    }
}
