/*
 * Maps rows of the Market table to MarketEntity objects through Room. Three statement adapters
 * built once in the constructor bind entity fields to INSERT OR REPLACE, UPDATE and DELETE, and
 * each write method wraps its adapter call in a database transaction. The read methods acquire a
 * pooled query and bind at most one pattern argument. They look up column positions once, read
 * each row into a new MarketEntity, and close the cursor and release the query in a finally block.
 * All methods run synchronously on the caller's thread and share only the database handle.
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

public final class MarketDaoRoomImpl implements MarketDao {
  /**
   * The one database handle that every adapter, transaction and query in this class runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MarketEntity> __insertionAdapterOfMarketEntity;

  private final EntityDeletionOrUpdateAdapter<MarketEntity> __deletionAdapterOfMarketEntity;

  private final EntityDeletionOrUpdateAdapter<MarketEntity> __updateAdapterOfMarketEntity;

  public MarketDaoRoomImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarketEntity = new EntityInsertionAdapter<MarketEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks a new row id. For example, an
        // entity with id 0 gets a fresh id, while one with id 5 replaces any stored row 5 because
        // of OR REPLACE.
        return "INSERT OR REPLACE INTO `Market` (`id`,`ins_list`,`page_title`,`page_type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarketEntity value) {
        // Parameter positions must match the column list in createQuery: 1 id, 2 ins_list, 3
        // page_title, 4 page_type.
        stmt.bindLong(1, value.id);
        // A null string field is bound explicitly as SQL NULL rather than handed to bindString.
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
        // Rows are matched on id alone, so only the id of the entity passed in decides what is
        // deleted.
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
        // OR ABORT makes a constraint violation undo this statement and raise an error instead of
        // skipping or replacing the row.
        return "UPDATE OR ABORT `Market` SET `id` = ?,`ins_list` = ?,`page_title` = ?,`page_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarketEntity value) {
        // id is bound twice, as the new value at 1 and as the WHERE key at 5, so an update never
        // changes a row's id and touches nothing when that id is not stored.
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
        stmt.bindLong(5, value.id);
      }
    };
    // Prepared "delete all" statement; created but never kept or used
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Market";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(final List<MarketEntity> markets) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row id per entity, in list order; an empty list gives an empty array.
      long[] _result = __insertionAdapterOfMarketEntity.insertAndReturnIdsArray(markets);
      // Marked successful only after every row is inserted, so endTransaction commits the whole
      // list, while an exception skips this and rolls all rows back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final MarketEntity markets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row id of the inserted or replacing row; MarketRepository.insert treats a negative value
      // as failure.
      long _result = __insertionAdapterOfMarketEntity.insertAndReturnId(markets);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final MarketEntity markets) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, so 0 means no stored row had this entity's id.
      _total +=__updateAdapterOfMarketEntity.handle(markets);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final MarketEntity markets) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Counts like update: 1 when the id was stored, 0 when it was not.
      _total +=__deletionAdapterOfMarketEntity.handle(markets);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<MarketEntity> markets) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple sums changed rows over the list. For example, three entities of which two
      // ids exist give 2, and an empty list gives 0; all of them commit or roll back together.
      _total +=__updateAdapterOfMarketEntity.handleMultiple(markets);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MarketEntity findByPageTitle(final String title) {
    // LIKE, not =, so the match ignores ASCII case and any % or _ in title acts as a wildcard.
    final String _sql = "SELECT * FROM Market WHERE page_title LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title binds NULL, and LIKE NULL matches no row, so the method then returns null.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and the query runs without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved once, before reading; a missing column throws instead of reading
      // the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsList = CursorUtil.getColumnIndexOrThrow(_cursor, "ins_list");
      final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "page_title");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "page_type");
      final MarketEntity _result;
      // Only the first matching row is read, and with no ORDER BY, SQLite decides which row that
      // is when several titles match.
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
      // Runs on both return and exception, so the cursor is closed and the pooled query goes back
      // for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MarketEntity> getByPageType(final String pageType) {
    // ORDER BY id returns matching pages in ascending id order.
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
      // Capacity is set to the row count so the list does not grow while filling; no match gives
      // an empty list, not null.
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

  @Override
  public MarketEntity findByPageType(final String pageType) {
    // Same single-row lookup as findByPageTitle but on page_type; when several pages share a type
    // this picks one in no set order, while getByPageType returns all of them sorted by id.
    final String _sql = "SELECT * FROM Market WHERE page_type LIKE ?";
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
  public List<MarketEntity> getAll() {
    // No arguments, so the query is acquired with 0 bind slots; rows come back in no guaranteed
    // order.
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
