/*
 * Stores Account rows in a Room database and reads them back, binding each Account field to a
 * positional SQL parameter on the way in and rebuilding Account objects column by column on the
 * way out. The constructor prepares four reusable write statements over the shared RoomDatabase.
 * Each write method runs its statement inside its own transaction, which commits only if the
 * statement finishes without throwing. Plain reads query once and release their pooled statement
 * right away, while the LiveData reads keep their statement as long as the observable lives and
 * rerun it whenever the Account table is invalidated. Boolean flags travel as 1 or 0 in SQL and
 * come back as true for any non-zero value.
 */
package com.seltefen.futures.me.model.store;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

/**
 * Implements AccountDao with one field per prepared write statement. Every method works against
 * the single database handed to the constructor, so the adapters and the queries always see the
 * same connection pool and invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDaoImpl2 implements AccountDao {
  // Database that every statement and query runs against. It also provides the transaction calls
  // used by the writes and the invalidation tracker that drives the LiveData reads.
  private final RoomDatabase database;

  // Writes a whole Account with INSERT OR REPLACE, so a row whose id already exists is overwritten
  // instead of causing a conflict error.
  private final EntityInsertionAdapter<Account> insertionAdapter;

  // Deletes by the id column alone; every other field of the passed Account is ignored.
  private final EntityDeletionOrUpdateAdapter<Account> deletionAdapter;

  // Rewrites every column of the row whose id matches. The id is bound both as the new value and
  // as the WHERE key, so it cannot change through this path.
  private final EntityDeletionOrUpdateAdapter<Account> updateAdapter;

  // Empties the whole Account table with one statement that takes no parameters.
  private final SharedSQLiteStatement deleteAllStatement;

  // No SQL runs here. The four adapters only hold query text and binding rules until a DAO method
  // uses them.
  public AccountDaoImpl2(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh id. For example, an
        // unsaved Account with id 0 gets the next rowid, while an Account with id 7 replaces row 7
        // if that row exists.
        return "INSERT OR REPLACE INTO `Account` (`id`,`index_number`,`account_id`,`account_password`,`broker_name`,`is_traded`,`is_hidden`,`is_expanded`,`is_valid`,`is_checked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        // The binding order must match the column list in createQuery. Positions 1 to 10 are id,
        // index_number, account_id, account_password, broker_name and then the five flags.
        stmt.bindLong(1, value.getAccountRowId());
        stmt.bindLong(2, value.getIndexNumber());
        // A null string is stored as SQL NULL instead of being passed to bindString.
        if (value.getAccountId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountId());
        }
        if (value.getAccountPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountPassword());
        }
        if (value.getBrokerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrokerName());
        }
        // Each flag is stored as 1 for true and 0 for false. The readers below treat any non-zero
        // value as true, and is_traded = 1 in the queries relies on true being exactly 1.
        final int _tmp;
        _tmp = value.isTraded() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isHidden() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isExpanded() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isValid() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isChecked() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Account` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        // Only the id is bound. Deleting an Account whose id is not in the table changes no rows,
        // and handle then reports 0.
        stmt.bindLong(1, value.getAccountRowId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure undo this statement and throw. The exception skips
        // setTransactionSuccessful in the calling method, so its transaction rolls back.
        return "UPDATE OR ABORT `Account` SET `id` = ?,`index_number` = ?,`account_id` = ?,`account_password` = ?,`broker_name` = ?,`is_traded` = ?,`is_hidden` = ?,`is_expanded` = ?,`is_valid` = ?,`is_checked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        // Positions 1 to 10 mirror the insert binding exactly. Position 11 below repeats the id
        // for the WHERE clause.
        stmt.bindLong(1, value.getAccountRowId());
        stmt.bindLong(2, value.getIndexNumber());
        if (value.getAccountId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountId());
        }
        if (value.getAccountPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountPassword());
        }
        if (value.getBrokerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrokerName());
        }
        final int _tmp;
        _tmp = value.isTraded() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isHidden() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isExpanded() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isValid() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isChecked() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        // This is the WHERE key. If no row carries this id, nothing is updated and the returned
        // count is 0.
        stmt.bindLong(11, value.getAccountRowId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed whatever its flags.
        final String _query = "DELETE FROM Account";
        return _query;
      }
    };
  }

  @Override
  public long insertAccount(final Account account) {
    // Rejects the call if this thread is inside a suspending Room transaction, before any database
    // work starts.
    this.database.assertNotSuspendingTransaction();
    // The commit happens only if setTransactionSuccessful is reached. If the insert throws,
    // endTransaction in finally rolls the write back.
    this.database.beginTransaction();
    try {
      // Returns the rowid that SQLite assigned or replaced; for an Account with id 0 this is the
      // new id. The Account object itself is not changed here.
      long _result = this.insertionAdapter.insertAndReturnId(account);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int updateAccount(final Account account) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the UPDATE changed. A result of 0 means no row carried
      // that id, and the transaction still commits.
      _total += this.updateAdapter.handle(account);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Account getFirstAccountByBroker(String brokerName) {
    // LIKE without % or _ acts as an equality test that ignores ASCII case, so "abc" also finds
    // "ABC". A % or _ inside brokerName still acts as a wildcard. There is no ORDER BY, so when
    // several rows match, SQLite decides which one comes back.
    final String _sql = "SELECT * FROM Account WHERE broker_name LIKE ? LIMIT 1";
    // Takes a pooled query object sized for one argument. It must go back to the pool after use,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null broker binds SQL NULL. LIKE NULL is never true, so the method then returns null.
    if (brokerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brokerName);
    }
    this.database.assertNotSuspendingTransaction();
    // The query runs on the calling thread and blocks until the cursor is ready.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. If a column is
      // missing, getColumnIndexOrThrow throws, so renaming a column in the table breaks every read
      // in this class.
      final int _cursorIndexOfAccountRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIndexNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "index_number");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfAccountPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "account_password");
      final int _cursorIndexOfBrokerName = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_name");
      final int _cursorIndexOfTraded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_traded");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final Account _result;
      // moveToFirst is false for an empty result, which gives a null return instead of an
      // exception.
      if(_cursor.moveToFirst()) {
        _result = new Account();
        _result.setAccountRowId(_cursor.getInt(_cursorIndexOfAccountRowId));
        _result.setIndexNumber(_cursor.getInt(_cursorIndexOfIndexNumber));
        _result.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
        _result.setAccountPassword(_cursor.getString(_cursorIndexOfAccountPassword));
        _result.setBrokerName(_cursor.getString(_cursorIndexOfBrokerName));
        final int _tmp;
        // Flags read back as true for any non-zero integer, matching the 1 or 0 the adapters
        // write.
        _tmp = _cursor.getInt(_cursorIndexOfTraded);
        _result.setTraded(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
        _result.setHidden(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExpanded);
        _result.setExpanded(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
        _result.setValid(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChecked);
        _result.setChecked(_tmp_4 != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, on the normal path and
      // the exception path alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Account> getTradedAccountLiveData() {
    // is_traded = 1 matches only rows stored with exactly 1. If several rows are flagged, the
    // missing ORDER BY leaves the choice of row to SQLite.
    final String _sql = "SELECT * FROM Account WHERE is_traded = 1 LIMIT 1";
    // The statement is acquired once here and reused by every rerun of the Callable, so it cannot
    // be released after a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The observable watches only the Account table. Any committed write to that table, including
    // those made by this class, marks it invalid and reruns call() for observers. The false
    // argument means the query is not wrapped in a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"Account"}, false, new Callable<Account>() {
      @Override
      public Account call() throws Exception {
        // Uses the outer instance's database. The cursor is closed after each run, but the
        // statement stays open for the next one.
        final Cursor _cursor = DBUtil.query(AccountDaoImpl2.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfAccountRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndexNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "index_number");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfAccountPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "account_password");
          final int _cursorIndexOfBrokerName = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_name");
          final int _cursorIndexOfTraded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_traded");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
          final Account _result;
          if(_cursor.moveToFirst()) {
            _result = new Account();
            _result.setAccountRowId(_cursor.getInt(_cursorIndexOfAccountRowId));
            _result.setIndexNumber(_cursor.getInt(_cursorIndexOfIndexNumber));
            _result.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
            _result.setAccountPassword(_cursor.getString(_cursorIndexOfAccountPassword));
            _result.setBrokerName(_cursor.getString(_cursorIndexOfBrokerName));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTraded);
            _result.setTraded(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
            _result.setHidden(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfExpanded);
            _result.setExpanded(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
            _result.setValid(_tmp_3 != 0);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfChecked);
            _result.setChecked(_tmp_4 != 0);
          } else {
            // When no row is flagged, observers receive null, so they must handle a null Account.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The release is tied to garbage collection of the Callable, because only then is it certain
      // that no further rerun will use the statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long[] insertAccounts(final List<Account> accountList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Ids come back one per element, in list order. Because of OR REPLACE, a duplicate id in the
      // list overwrites the earlier row within the same transaction.
      long[] _result = this.insertionAdapter.insertAndReturnIdsArray(accountList);
      // The rows commit together or not at all. An exception midway skips this line, and
      // endTransaction rolls back the inserts already made.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int updateAccounts(final List<Account> accountList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple adds up the rows changed for each Account. The total can be smaller than
      // the list size when some ids are absent, and an empty list gives 0.
      _total += this.updateAdapter.handleMultiple(accountList);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<Account> getOtherAccounts(String brokerName) {
    // NOT LIKE keeps every broker except the given one, ignoring ASCII case. Rows whose
    // broker_name is NULL are left out too, since NULL NOT LIKE x is never true, and a null
    // brokerName gives an empty list. Rows sort traded-first, then by descending index_number. For
    // example, (traded 0, index 9), (traded 1, index 2) and (traded 0, index 4) come out in index
    // order 2, 9, 4.
    final String _sql = "SELECT * FROM Account WHERE broker_name NOT LIKE ? ORDER BY is_traded DESC, index_number DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (brokerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brokerName);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfAccountRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIndexNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "index_number");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfAccountPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "account_password");
      final int _cursorIndexOfBrokerName = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_name");
      final int _cursorIndexOfTraded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_traded");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      // getCount sizes the list up front. moveToNext then walks from before the first row, reading
      // each row exactly once; a result with no rows gives an empty list, not null.
      final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Account _item;
        _item = new Account();
        _item.setAccountRowId(_cursor.getInt(_cursorIndexOfAccountRowId));
        _item.setIndexNumber(_cursor.getInt(_cursorIndexOfIndexNumber));
        _item.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
        _item.setAccountPassword(_cursor.getString(_cursorIndexOfAccountPassword));
        _item.setBrokerName(_cursor.getString(_cursorIndexOfBrokerName));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTraded);
        _item.setTraded(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
        _item.setHidden(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExpanded);
        _item.setExpanded(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
        _item.setValid(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChecked);
        _item.setChecked(_tmp_4 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteAccount(final Account account) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      int _total = 0;
      // Deletes by id only. The count is 0 when no row carries the id, and the transaction commits
      // either way.
      _total += this.deletionAdapter.handle(account);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Account>> getAccountsLiveData() {
    // Same ordering as the broker-filtered lists, but the cap here is 21 rows instead of 20.
    final String _sql = "SELECT * FROM Account ORDER BY is_traded DESC, index_number DESC LIMIT 21";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same invalidation rule applies: every committed change to Account reruns this query and
    // emits a fresh list.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"Account"}, false, new Callable<List<Account>>() {
      @Override
      public List<Account> call() throws Exception {
        final Cursor _cursor = DBUtil.query(AccountDaoImpl2.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfAccountRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndexNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "index_number");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfAccountPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "account_password");
          final int _cursorIndexOfBrokerName = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_name");
          final int _cursorIndexOfTraded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_traded");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Account _item;
            _item = new Account();
            _item.setAccountRowId(_cursor.getInt(_cursorIndexOfAccountRowId));
            _item.setIndexNumber(_cursor.getInt(_cursorIndexOfIndexNumber));
            _item.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
            _item.setAccountPassword(_cursor.getString(_cursorIndexOfAccountPassword));
            _item.setBrokerName(_cursor.getString(_cursorIndexOfBrokerName));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTraded);
            _item.setTraded(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
            _item.setHidden(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfExpanded);
            _item.setExpanded(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
            _item.setValid(_tmp_3 != 0);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfChecked);
            _item.setChecked(_tmp_4 != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this Callable is collected, since every rerun
      // reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    // The check comes before the shared statement is acquired, so a rejected call leaves nothing
    // to release.
    this.database.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and release in finally returns it after the
    // transaction ends, so the next deleteAll can reuse it.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      // The number of deleted rows is discarded. After the commit, the Account table counts as
      // changed, so the LiveData reads above rerun.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Account>> getOtherAccountsLiveData(String brokerName) {
    // Same filter, order and cap of 20 as getOtherAccounts, delivered as an observable.
    final String _sql = "SELECT * FROM Account WHERE broker_name NOT LIKE ? ORDER BY is_traded DESC, index_number DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound here, once. Every rerun filters by this same broker, so following a
    // different broker needs a new call.
    int _argIndex = 1;
    if (brokerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brokerName);
    }
    return this.database.getInvalidationTracker().createLiveData(new String[]{"Account"}, false, new Callable<List<Account>>() {
      @Override
      public List<Account> call() throws Exception {
        final Cursor _cursor = DBUtil.query(AccountDaoImpl2.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfAccountRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndexNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "index_number");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfAccountPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "account_password");
          final int _cursorIndexOfBrokerName = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_name");
          final int _cursorIndexOfTraded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_traded");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Account _item;
            _item = new Account();
            _item.setAccountRowId(_cursor.getInt(_cursorIndexOfAccountRowId));
            _item.setIndexNumber(_cursor.getInt(_cursorIndexOfIndexNumber));
            _item.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
            _item.setAccountPassword(_cursor.getString(_cursorIndexOfAccountPassword));
            _item.setBrokerName(_cursor.getString(_cursorIndexOfBrokerName));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTraded);
            _item.setTraded(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
            _item.setHidden(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfExpanded);
            _item.setExpanded(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
            _item.setValid(_tmp_3 != 0);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfChecked);
            _item.setChecked(_tmp_4 != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other observables, the statement, with its bound broker, stays alive until the
      // Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Account findAccount(String accountId, String brokerName) {
    // Both columns use LIKE, so each match ignores ASCII case and treats % or _ in either argument
    // as a wildcard. A null in either argument makes the condition fail, and the method returns
    // null.
    final String _sql = "SELECT * FROM Account WHERE account_id LIKE ? AND broker_name LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    // Indices follow the order of the ? marks: account id first, broker second.
    _argIndex = 2;
    if (brokerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brokerName);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfAccountRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIndexNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "index_number");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfAccountPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "account_password");
      final int _cursorIndexOfBrokerName = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_name");
      final int _cursorIndexOfTraded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_traded");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final Account _result;
      if(_cursor.moveToFirst()) {
        _result = new Account();
        _result.setAccountRowId(_cursor.getInt(_cursorIndexOfAccountRowId));
        _result.setIndexNumber(_cursor.getInt(_cursorIndexOfIndexNumber));
        _result.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
        _result.setAccountPassword(_cursor.getString(_cursorIndexOfAccountPassword));
        _result.setBrokerName(_cursor.getString(_cursorIndexOfBrokerName));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTraded);
        _result.setTraded(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
        _result.setHidden(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExpanded);
        _result.setExpanded(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
        _result.setValid(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChecked);
        _result.setChecked(_tmp_4 != 0);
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
  public List<Account> getAccounts() {
    // Synchronous twin of getAccountsLiveData, with the same order and the same cap of 21 rows.
    final String _sql = "SELECT * FROM Account ORDER BY is_traded DESC, index_number DESC LIMIT 21";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfAccountRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIndexNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "index_number");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfAccountPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "account_password");
      final int _cursorIndexOfBrokerName = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_name");
      final int _cursorIndexOfTraded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_traded");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Account _item;
        _item = new Account();
        _item.setAccountRowId(_cursor.getInt(_cursorIndexOfAccountRowId));
        _item.setIndexNumber(_cursor.getInt(_cursorIndexOfIndexNumber));
        _item.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
        _item.setAccountPassword(_cursor.getString(_cursorIndexOfAccountPassword));
        _item.setBrokerName(_cursor.getString(_cursorIndexOfBrokerName));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTraded);
        _item.setTraded(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
        _item.setHidden(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExpanded);
        _item.setExpanded(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
        _item.setValid(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChecked);
        _item.setChecked(_tmp_4 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNextIndexNumber() {
    // Takes the largest index_number and adds one; with index numbers 1, 3 and 4 the result is 5.
    // An aggregate always yields exactly one row, so an empty table gives a row holding NULL, not
    // an empty cursor.
    final String _sql = "SELECT  MAX(index_number)+ 1 FROM Account";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      // Because of the aggregate, moveToFirst succeeds whatever rows the table holds. The else
      // branch only covers a cursor with no row at all.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column. On an empty table its value is NULL, and the int comes from
        // the cursor's getInt for a null field.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Account>> getAccountsLiveDataByBroker(String brokerName) {
    // Keeps only rows whose broker matches under LIKE, the complement of getOtherAccountsLiveData.
    // It uses the same order and the same cap of 20.
    final String _sql = "SELECT * FROM Account WHERE broker_name LIKE ? ORDER BY is_traded DESC, index_number DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null broker binds SQL NULL, which makes every rerun emit an empty list.
    int _argIndex = 1;
    if (brokerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brokerName);
    }
    // Reruns on every committed change to Account, always filtered by the broker bound above.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"Account"}, false, new Callable<List<Account>>() {
      @Override
      public List<Account> call() throws Exception {
        final Cursor _cursor = DBUtil.query(AccountDaoImpl2.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfAccountRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndexNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "index_number");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfAccountPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "account_password");
          final int _cursorIndexOfBrokerName = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_name");
          final int _cursorIndexOfTraded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_traded");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Account _item;
            _item = new Account();
            _item.setAccountRowId(_cursor.getInt(_cursorIndexOfAccountRowId));
            _item.setIndexNumber(_cursor.getInt(_cursorIndexOfIndexNumber));
            _item.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
            _item.setAccountPassword(_cursor.getString(_cursorIndexOfAccountPassword));
            _item.setBrokerName(_cursor.getString(_cursorIndexOfBrokerName));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTraded);
            _item.setTraded(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
            _item.setHidden(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfExpanded);
            _item.setExpanded(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
            _item.setValid(_tmp_3 != 0);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfChecked);
            _item.setChecked(_tmp_4 != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is collected, because the Callable
      // reruns with it for as long as the LiveData is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
