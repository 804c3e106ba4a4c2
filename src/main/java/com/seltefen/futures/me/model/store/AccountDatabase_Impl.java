/*
 * Supplies the runtime pieces AccountDatabase declares: an open helper, an invalidation tracker,
 * table clearing and the DAO accessor. createOpenHelper wraps a version-3 RoomOpenHelper delegate.
 * Its callbacks create the table in a new file, drop it during destructive migration, start the
 * invalidation tracker on open, and check the schema on disk against the ten expected columns. The
 * identity hash written to room_master_table lets Room tell on later opens whether the stored
 * schema matches this code.
 */
package com.seltefen.futures.me.model.store;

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

@SuppressWarnings("unchecked")
public final class AccountDatabase_Impl extends AccountDatabase {
  private volatile AccountDao _accountDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This column list must agree with onValidateSchema below and with the migrations in
        // AccountDatabase. Only account_id, account_password and broker_name may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_number` INTEGER NOT NULL, `account_id` TEXT, `account_password` TEXT, `broker_name` TEXT, `is_traded` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `is_expanded` INTEGER NOT NULL, `is_valid` INTEGER NOT NULL, `is_checked` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'db6eff82f51ad91f0ab5623a12d8b998')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Account`");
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
        // The handle is stored before the tracker is initialized. Without
        // internalInitInvalidationTracker, the LiveData queries in AccountDao would not learn of
        // table changes.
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

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(10);
        // The Column arguments are the name, the type, the not-null flag, the primary-key position
        // (1 for id and 0 elsewhere), the default value and the creation source.
        _columnsAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAccount.put("index_number", new TableInfo.Column("index_number", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("account_id", new TableInfo.Column("account_id", "TEXT", false, 0, null, 1));
        _columnsAccount.put("account_password", new TableInfo.Column("account_password", "TEXT", false, 0, null, 1));
        _columnsAccount.put("broker_name", new TableInfo.Column("broker_name", "TEXT", false, 0, null, 1));
        _columnsAccount.put("is_traded", new TableInfo.Column("is_traded", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("is_expanded", new TableInfo.Column("is_expanded", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("is_valid", new TableInfo.Column("is_valid", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("is_checked", new TableInfo.Column("is_checked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(_db, "Account");
        // Any mismatch, such as a missing is_checked column or a changed type, returns a failed
        // result carrying both the expected and the found descriptions, and Room then refuses to
        // open the database.
        if (! _infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "Account(com.seltefen.futures.me.model.db.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "db6eff82f51ad91f0ab5623a12d8b998", "b23d133deddd42d8e05cc06abf7c89f1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Account");
  }

  @Override
  public void clearAllTables() {
    // This is a blocking write, so it must run off the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Account`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The transaction ends before the checkpoint so that the delete is committed first. The FULL
      // checkpoint then moves WAL pages into the main file, and VACUUM runs only outside a
      // transaction because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AccountDao accountDao() {
    // Creates one AccountDaoImpl lazily. The volatile field and the second null check inside
    // synchronized stop concurrent callers from creating two instances.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDaoImpl(this);
        }
        return _accountDao;
      }
    }
  }
}
