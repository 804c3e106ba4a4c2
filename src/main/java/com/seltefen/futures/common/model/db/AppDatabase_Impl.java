/*
 * Backs AppDatabase with one SQLite file whose opening RoomOpenHelper drives through the
 * delegate's hooks. For a new file they build the tables and the identity row. On a destructive
 * migration they drop all three tables. During validation they compare table layouts and report
 * the first difference. On open they hand the live database to the invalidation tracker, which
 * watches the same three tables. clearAllTables empties every table in one transaction, then
 * compacts the file.
 */
package com.seltefen.futures.common.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.seltefen.futures.market.store.MarketDao;
import com.seltefen.futures.market.store.MarketDaoRoomImpl;
import com.seltefen.futures.me.model.store.AccountDao;
import com.seltefen.futures.me.model.store.AccountDaoImpl;
import com.seltefen.futures.user.model.db.UserDao;
import com.seltefen.futures.user.model.db.UserDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * What Room's compiler would generate for AppDatabase: Room loads it by name. Creates the three
 * tables, checks each existing table against the expected layout on open, and lazily hands out
 * one DAO of each kind. The table layouts are those of AccountDatabase_Impl, MarketDatabase_Impl
 * and UserDaoImpl.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile, so the unlocked first read in getAccountDao sees either null or a fully built DAO;
   * the same holds for the two fields below.
   */
  private volatile AccountDao _accountDao;

  private volatile MarketDao _marketDao;

  private volatile UserDao _userDao;

  /**
   * Room calls this while building the database; the helper it returns opens the file only when a
   * read or write first needs it.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 must equal the @Database version, and the hash stored in room_master_table must equal
    // the first hash passed to RoomOpenHelper, or the open fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs for a new file. The CREATE statements must give exactly the columns, types and NOT
      // NULL flags that onValidateSchema expects, or the layouts will differ at the check.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each NOT NULL here pairs with notNull true in the Account check below, and the
        // AUTOINCREMENT id is the only primary-key column, at position 1 there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_number` INTEGER NOT NULL, `account_id` TEXT, `account_password` TEXT, `broker_name` TEXT, `is_traded` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `is_expanded` INTEGER NOT NULL, `is_valid` INTEGER NOT NULL, `is_checked` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Market` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ins_list` TEXT, `page_title` TEXT, `page_type` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `access_token` TEXT, `expires_in` INTEGER NOT NULL, `refresh_expires_in` INTEGER NOT NULL, `refresh_token` TEXT)");
        // The row with the fixed id 42 holds the identity hash. It is the same string as the first
        // hash passed to RoomOpenHelper at the end of this method, and the two must change
        // together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd6d1959ce810a26579af9d950461d755')");
      }

      // Runs on a destructive migration: every row in the three tables is lost before the
      // callbacks are told.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Account`");
        _db.execSQL("DROP TABLE IF EXISTS `Market`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        // mCallbacks is null when the builder was given no callback, so each callback loop in this
        // delegate is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so the callbacks see the finished tables.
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
        // mDatabase must be set before the tracker starts, since the tracker sets up its change
        // log on this database.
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

      // Tables are checked in the order Account, Market, User, and the first mismatch returns at
      // once, so its message names only that table. Each Column gives the name, SQL type, NOT NULL
      // flag, position in the primary key (1 for id, 0 otherwise) and default value (none).
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 10 is the Account column count. TableInfo.equals compares the whole
        // column map, so an extra column in the file also fails.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(10);
        _columnsAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("index_number", new TableInfo.Column("index_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("account_id", new TableInfo.Column("account_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("account_password", new TableInfo.Column("account_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("broker_name", new TableInfo.Column("broker_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("is_traded", new TableInfo.Column("is_traded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("is_expanded", new TableInfo.Column("is_expanded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("is_valid", new TableInfo.Column("is_valid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("is_checked", new TableInfo.Column("is_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty, so an index or foreign key added to an entity
        // must also be added here, or the read layout will differ.
        final TableInfo _infoAccount = new TableInfo("Account", _columnsAccount, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAccount = TableInfo.read(_db, "Account");
        // Example: a file whose Account table lacks is_checked reads nine columns, equals fails,
        // and the open fails with both layouts in the message.
        if (! _infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "Account(com.seltefen.futures.me.model.store.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // Market's three text columns are nullable (notNull false), matching the CREATE statement,
        // which gives them no NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMarket = new HashMap<String, TableInfo.Column>(4);
        _columnsMarket.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("ins_list", new TableInfo.Column("ins_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("page_title", new TableInfo.Column("page_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("page_type", new TableInfo.Column("page_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoMarket = new TableInfo("Market", _columnsMarket, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMarket = TableInfo.read(_db, "Market");
        if (! _infoMarket.equals(_existingMarket)) {
          return new RoomOpenHelper.ValidationResult(false, "Market(com.seltefen.futures.market.store.MarketEntity).\n"
                  + " Expected:\n" + _infoMarket + "\n"
                  + " Found:\n" + _existingMarket);
        }
        // User's two token columns are nullable text, while both expiry columns are NOT NULL
        // integers.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(5);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("expires_in", new TableInfo.Column("expires_in", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("refresh_expires_in", new TableInfo.Column("refresh_expires_in", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.seltefen.futures.user.model.db.UserEntity2).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d6d1959ce810a26579af9d950461d755", "ae968019de6b16639474b12412110dd0");
    // configuration.name is the file name given to the builder; the callback wraps the delegate,
    // so the hooks above run when the factory's helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Both maps are empty because no table here has FTS shadow tables or views; writes to the three
   * named tables notify observers.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Account", "Market", "User");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, so callers must post this to a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Account`");
      _db.execSQL("DELETE FROM `Market`");
      _db.execSQL("DELETE FROM `User`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction in finally rolls back if a DELETE threw, leaving all three tables as they
      // were; on success it commits.
      super.endTransaction();
      // A full WAL checkpoint moves the committed deletes into the main file, so VACUUM can then
      // shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The first read is unlocked; only a caller that sees null takes the lock and checks again, so
   * concurrent first calls still build one AccountDaoImpl. The other two getters work the same
   * way.
   */
  @Override
  public AccountDao getAccountDao() {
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

  @Override
  public MarketDao getMarketDao() {
    if (_marketDao != null) {
      return _marketDao;
    } else {
      synchronized(this) {
        if(_marketDao == null) {
          _marketDao = new MarketDaoRoomImpl(this);
        }
        return _marketDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }
}
