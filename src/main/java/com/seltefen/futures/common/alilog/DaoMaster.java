/*
 * Sets up the greenDAO database for schema version 2, whose only registered DAO is LogEntityDao,
 * and creates sessions over it. OpenHelper creates the table on a fresh database. DevOpenHelper
 * handles an upgrade by dropping and recreating all tables, so stored log rows are lost.
 * newDevSession opens a writable database and returns a session in one call.
 */
package com.seltefen.futures.common.alilog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 2;


    public DaoMaster(Database database) {
        // The literal 2 here and in OpenHelper must stay equal to SCHEMA_VERSION. Registering the
        // DAO class adds its config to daoConfigMap, which each session later clones.
        super(database, 2);
        registerDaoClass(LogEntityDao.class);
    }

    public DaoMaster(SQLiteDatabase sqLiteDatabase) {
        this(new StandardDatabase(sqLiteDatabase));
    }

    public static void createAllTables(Database database, boolean ifNotExists) {
        LogEntityDao.createTable(database, ifNotExists);
    }

    public static void dropAllTables(Database database, boolean ifExists) {
        LogEntityDao.dropTable(database, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Each call creates a new DevOpenHelper rather than reusing one.
        Database database = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(database).newSession();
    }

    public DaoSession newSession() {
        // Uses the IdentityScopeType.Session identity scope. The overload below lets callers choose another.
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType identityScopeType) {
        return new DaoSession(this.db, identityScopeType, this.daoConfigMap);
    }


    public static class DevOpenHelper
            extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Runs when an older schema version is found: it drops every table first, then rebuilds
         * them through onCreate.
         */
        public void onUpgrade(Database database, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DaoMaster.dropAllTables(database, true);
            onCreate(database);
        }
    }


    public static abstract class OpenHelper
            extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, 2);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 2);
        }


        public void onCreate(Database database) {
            Log.i("greenDAO", "Creating tables for schema version 2");
            DaoMaster.createAllTables(database, false);
        }
    }
}
