package com.seltefen.futures.common.alilog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import e.a.a.b_2;
import e.a.a.j.a_2;
import e.a.a.j.f_2;
import e.a.a.k.d_2;

/**
 * SCHEMA_VERSION and the literal 2 passed to the superclass and to both helper constructors must
 * be kept equal.
 */
public class DaoMaster extends b_2 {
    public static final int SCHEMA_VERSION = 2;


    public DaoMaster(a_2 database) {
        super(database, 2);
        // LogEntityDao must be registered here, because DaoSession reads its config from the map
        // and fails if the entry is absent.
        registerDaoClass(LogEntityDao.class);
    }

    public DaoMaster(SQLiteDatabase sqLiteDatabase) {
        this(new f_2(sqLiteDatabase));
    }

    public static void createAllTables(a_2 database, boolean ifNotExists) {
        LogEntityDao.createTable(database, ifNotExists);
    }

    public static void dropAllTables(a_2 database, boolean ifExists) {
        LogEntityDao.dropTable(database, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        a_2 database = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(database).newSession();
    }

    public DaoSession newSession() {
        // Uses the d_2.Session identity scope. The overload below lets callers choose another.
        return new DaoSession(this.db, d_2.Session, this.daoConfigMap);
    }

    public DaoSession newSession(d_2 identityScopeType) {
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
         * Any version change drops every table and recreates the schema, so stored log rows are
         * lost on upgrade.
         */
        public void onUpgrade(a_2 database, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DaoMaster.dropAllTables(database, true);
            onCreate(database);
        }
    }


    public static abstract class OpenHelper
            extends e.a.a.j.b_2 {
        public OpenHelper(Context context, String name) {
            super(context, name, 2);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 2);
        }


        public void onCreate(a_2 database) {
            Log.i("greenDAO", "Creating tables for schema version 2");
            // ifNotExists is false here, so this expects the tables not to exist yet.
            DaoMaster.createAllTables(database, false);
        }
    }
}
