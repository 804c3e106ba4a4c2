/*
 * Supplies Room's concrete database. It creates and checks the Market table schema when SQLite
 * opens the file, and forwards create, open and destructive-migration events to registered
 * callbacks. It also watches the Market table for change notifications, clears its rows on request
 * and lazily builds one DAO. Room calls createOpenHelper and createInvalidationTracker while
 * building the database; callers use marketDao and clearAllTables afterwards.
 */
package com.seltefen.futures.market.store;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MarketDatabase_Impl extends MarketDatabase {
  /**
   * Set lazily by marketDao; volatile, so the unlocked first check sees a fully built object.
   */
  private volatile MarketDao dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows; only id is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Market` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ins_list` TEXT, `page_title` TEXT, `page_type` TEXT)");
        // Room's bookkeeping table; the identity hash written next is compared with the hash given
        // to RoomOpenHelper when the file is reopened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aaecb9f7d7036f59911be27aec1c7210')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the table loses all rows; registered callbacks learn of it through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `Market`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database and starts change tracking before user callbacks run, so those
        // callbacks can already use both.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected columns with what SQLite reports for the Market table; any
      // difference fails the open and reports both descriptions.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMarket = new HashMap<>(4);
        // The arguments are name, type, not-null flag, primary-key position (1 for id, 0 for the
        // others) and default value.
        _columnsMarket.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("ins_list", new TableInfo.Column("ins_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("page_title", new TableInfo.Column("page_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("page_type", new TableInfo.Column("page_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarket = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesMarket = new HashSet<>(0);
        final TableInfo _infoMarket = new TableInfo("Market", _columnsMarket, _foreignKeysMarket, _indicesMarket);
        final TableInfo _existingMarket = TableInfo.read(_db, "Market");
        if (! _infoMarket.equals(_existingMarket)) {
          return new RoomOpenHelper.ValidationResult(false, "Market(com.seltefen.futures.market.db.Market).\n"
                  + " Expected:\n" + _infoMarket + "\n"
                  + " Found:\n" + _existingMarket);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aaecb9f7d7036f59911be27aec1c7210", "d1eca3df6ade6ca9e8bad20d85462904");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only Market is observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Market");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Market`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint and VACUUM shrink the file; VACUUM is
      // skipped while an outer transaction is still open, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MarketDao marketDao() {
    // Creation is double-checked under this database's lock, giving one DAO per database instance.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new MarketDaoRoomImpl(this);
        }
        return dao;
      }
    }
  }
}
