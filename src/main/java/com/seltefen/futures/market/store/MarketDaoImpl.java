/*
 * Implements the Market DAO on a Room database. Each write runs one prepared adapter statement
 * inside its own transaction. Each read binds its one argument to a pooled query, maps the cursor
 * rows into MarketEntity objects, and frees the cursor and query in a finally block. The
 * constructor builds the insert, delete and update adapters once, and the write methods reuse
 * them.
 */
package com.seltefen.futures.market.store;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MarketDaoImpl implements MarketDao {
  /**
   * Database that every statement runs on; its transaction methods wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Insert-or-replace statement shared by insert and insertAll.
   */
  private final EntityInsertionAdapter<MarketEntity> __insertionAdapterOfMarketEntity;

  /**
   * Delete-by-id statement used by delete.
   */
  private final EntityDeletionOrUpdateAdapter<MarketEntity> __deletionAdapterOfMarketEntity;

  /**
   * Update-by-id statement shared by update and updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<MarketEntity> __updateAdapterOfMarketEntity;

  /**
   * Prepares statement templates and binders only; no SQL runs here.
   */
  public MarketDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarketEntity = new EntityInsertionAdapter<MarketEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next id; for example, id 0
        // inserts a new row, while id 5 replaces any existing row 5.
        return "INSERT OR REPLACE INTO `Market` (`id`,`ins_list`,`page_title`,`page_type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarketEntity value) {
        stmt.bindLong(1, value.id);
        // Each text column binds NULL for a null field, because Android's bindString rejects null.
        if (value.insList == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.insList);
        }
        if (value.pageTitle == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pageTitle);
        }
        if (value.pageType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pageType);
        }
      }
    };
    this.__deletionAdapterOfMarketEntity = new EntityDeletionOrUpdateAdapter<MarketEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key alone, so the entity's other fields play no part.
        return "DELETE FROM `Market` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarketEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfMarketEntity = new EntityDeletionOrUpdateAdapter<MarketEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets id to itself and matches on that same id; with OR ABORT, a constraint failure
        // undoes this statement and throws.
        return "UPDATE OR ABORT `Market` SET `id` = ?,`ins_list` = ?,`page_title` = ?,`page_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarketEntity value) {
        stmt.bindLong(1, value.id);
        if (value.insList == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.insList);
        }
        if (value.pageTitle == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pageTitle);
        }
        if (value.pageType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pageType);
        }
        // The fifth placeholder is the WHERE key and takes the same id as the first, so the row
        // keeps its id.
        stmt.bindLong(5, value.id);
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Market";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(List<MarketEntity> markets) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All inserts share one transaction: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      // Returns one row id per list entry, in list order; an entry with id 0 gets its newly
      // assigned id, and an empty list gives an empty array.
      long[] _result = __insertionAdapterOfMarketEntity.insertAndReturnIdsArray(markets);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(MarketEntity market) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id; with the replace strategy a clashing row is removed first, so a
      // nonzero entity id comes back unchanged.
      long _result = __insertionAdapterOfMarketEntity.insertAndReturnId(market);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(MarketEntity market) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed: 1 when the id exists, 0 when it does not.
      _total += __deletionAdapterOfMarketEntity.handle(market);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(MarketEntity market) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // A result of 0 means no row had this id, so nothing changed.
      _total += __updateAdapterOfMarketEntity.handle(market);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(List<MarketEntity> markets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple sums the per-entity counts; if one entity throws, the whole batch rolls
      // back at endTransaction.
      _total += __updateAdapterOfMarketEntity.handleMultiple(markets);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MarketEntity findByPageType(String pageType) {
    // LIKE matches ASCII letters case-insensitively and treats % and _ as wildcards, so 'fut%'
    // matches 'Futures'.
    final String _sql = "SELECT * FROM Market WHERE page_type LIKE ?";
    // Pooled query sized for one argument; the finally block releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pageType binds NULL, and LIKE NULL matches no row, so the method then returns null.
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if a column is missing from the result, instead of reading at a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsList = CursorUtil.getColumnIndexOrThrow(_cursor, "ins_list");
      final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "page_title");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "page_type");
      final MarketEntity _result;
      // Only the first row is read; the query has no ORDER BY, so with several matches which row
      // comes first is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new MarketEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.insList = _cursor.getString(_cursorIndexOfInsList);
        _result.pageTitle = _cursor.getString(_cursorIndexOfPageTitle);
        _result.pageType = _cursor.getString(_cursorIndexOfPageType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MarketEntity findByPageTitle(String pageTitle) {
    // Same lookup as findByPageType but on page_title; the same LIKE rules, null handling and
    // first-row-only result apply.
    final String _sql = "SELECT * FROM Market WHERE page_title LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pageTitle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageTitle);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsList = CursorUtil.getColumnIndexOrThrow(_cursor, "ins_list");
      final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "page_title");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "page_type");
      final MarketEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MarketEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.insList = _cursor.getString(_cursorIndexOfInsList);
        _result.pageTitle = _cursor.getString(_cursorIndexOfPageTitle);
        _result.pageType = _cursor.getString(_cursorIndexOfPageType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MarketEntity> getByPageType(String pageType) {
    // Sorts by ascending id, so rows created with id 0 come out in the order they were added.
    final String _sql = "SELECT * FROM Market WHERE page_type LIKE ?  ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsList = CursorUtil.getColumnIndexOrThrow(_cursor, "ins_list");
      final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "page_title");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "page_type");
      // Presizes the list to the row count; an empty result gives an empty list, never null.
      final List<MarketEntity> _result = new ArrayList<MarketEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final MarketEntity _item;
        _item = new MarketEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.insList = _cursor.getString(_cursorIndexOfInsList);
        _item.pageTitle = _cursor.getString(_cursorIndexOfPageTitle);
        _item.pageType = _cursor.getString(_cursorIndexOfPageType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MarketEntity> getAll() {
    // Has no WHERE or ORDER BY, so it returns every row in whatever order SQLite reads them.
    final String _sql = "SELECT * FROM Market";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsList = CursorUtil.getColumnIndexOrThrow(_cursor, "ins_list");
      final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "page_title");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "page_type");
      final List<MarketEntity> _result = new ArrayList<MarketEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MarketEntity _item;
        _item = new MarketEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.insList = _cursor.getString(_cursorIndexOfInsList);
        _item.pageTitle = _cursor.getString(_cursorIndexOfPageTitle);
        _item.pageType = _cursor.getString(_cursorIndexOfPageType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
