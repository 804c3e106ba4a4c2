/*
 * Maps Account objects to and from rows of the Account SQLite table through Room's runtime
 * helpers. The constructor builds an insertion adapter, a deletion adapter, an update adapter and
 * a reusable delete-all statement, all over the one RoomDatabase passed in. Each write method runs
 * its statement inside a transaction that commits only if the call returns without throwing. Read
 * methods bind their string arguments, run a query and copy each cursor row into a new Account,
 * turning the five 0/1 flag columns into booleans. The LiveData methods hand the same mapping to
 * the database's invalidation tracker, which re-runs it when the Account table changes, and every
 * list query orders traded rows first, then by descending index_number, capped at 20 or 21 rows.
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
 * Implements AccountDao against a single RoomDatabase; the adapters and the delete-all statement
 * are created once per instance and shared by every call on it.
 */
public final class AccountDaoImpl implements AccountDao {
  /**
   * Database that every statement, transaction, query and invalidation subscription in this class
   * runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes all ten Account columns with INSERT OR REPLACE; both insertAccount and insertAccounts
   * go through it.
   */
  private final EntityInsertionAdapter<Account> __insertionAdapterOfAccount;

  /**
   * Deletes by the id column alone; no other field of the passed Account is bound.
   */
  private final EntityDeletionOrUpdateAdapter<Account> __deletionAdapterOfAccount;

  /**
   * Rewrites every column of the row whose id equals the Account's row id, binding eleven
   * parameters.
   */
  private final EntityDeletionOrUpdateAdapter<Account> __updateAdapterOfAccount;

  /**
   * Parameterless DELETE FROM Account statement; each acquire must be paired with a release so the
   * compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores SQL text and binding logic for each adapter; no query runs until one of the DAO
   * methods below uses them.
   */
  public AccountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a row id of 0 into NULL, which lets SQLite choose the key for an
        // unsaved Account, while a nonzero id that already exists is replaced through OR REPLACE.
        // Example: id 0 binds NULL and gets a fresh key; id 5 with row 5 present deletes row 5 and
        // writes the new values under id 5.
        return "INSERT OR REPLACE INTO `Account` (`id`,`index_number`,`account_id`,`account_password`,`broker_name`,`is_traded`,`is_hidden`,`is_expanded`,`is_valid`,`is_checked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      // Parameter indexes 1 to 10 follow the column order in the INSERT text, so adding or
      // reordering a column means changing both together.
      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        stmt.bindLong(1, value.getAccountRowId());
        stmt.bindLong(2, value.getIndexNumber());
        // bindString does not accept null, so each nullable text field is split into bindNull or
        // bindString.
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
        // Booleans are bound as 1 for true and 0 for false.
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
    this.__deletionAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so an Account whose row id is 0 or no longer present deletes
        // nothing and handle reports 0.
        return "DELETE FROM `Account` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        stmt.bindLong(1, value.getAccountRowId());
      }
    };
    this.__updateAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement; the id in SET and the
        // id in WHERE come from the same getter, so the key itself never changes.
        return "UPDATE OR ABORT `Account` SET `id` = ?,`index_number` = ?,`account_id` = ?,`account_password` = ?,`broker_name` = ?,`is_traded` = ?,`is_hidden` = ?,`is_expanded` = ?,`is_valid` = ?,`is_checked` = ? WHERE `id` = ?";
      }

      // Same ten bindings as the insert, in the same order, plus the WHERE parameter at the end.
      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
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
        // Parameter 11 feeds the WHERE clause and repeats the row id already bound at parameter 1.
        stmt.bindLong(11, value.getAccountRowId());
      }
    };
    // Statement for deleteAll; it takes no parameters, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Account";
        return _query;
      }
    };
  }

  /**
   * Returns the row id SQLite reports for the inserted row. The insert and the commit happen in
   * one transaction, so a throw leaves the table unchanged.
   */
  @Override
  public long insertAccount(Account account) {
    // Throws if a suspending transaction is active, since this blocking path would run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAccount.insertAndReturnId(account);
      // Marking success before endTransaction in finally is what commits; if anything above
      // throws, endTransaction rolls back instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed: 1 when a row with the Account's row id exists, 0 when none
   * does.
   */
  @Override
  public int updateAccount(Account account) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfAccount.handle(account);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one Account whose broker_name matches the pattern, or null. With LIKE, % and _ in
   * brokerName act as wildcards and ASCII letters match case-insensitively; with no ORDER BY,
   * which of several matches comes back is not fixed.
   */
  @Override
  public Account getFirstAccountByBroker(final String brokerName) {
    final String _sql = "SELECT * FROM Account WHERE broker_name LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL; broker_name LIKE NULL is never true, so the method then
    // returns null.
    if (brokerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brokerName);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the order in which SELECT * returns them does not matter;
      // a missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIndexNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "index_number");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfAccountPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "account_password");
      final int _cursorIndexOfBrokerName = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_name");
      final int _cursorIndexOfIsTraded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_traded");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final Account _result;
      // Only the first row is read; an empty result leaves _result null.
      if(_cursor.moveToFirst()) {
        _result = new Account();
        _result.setAccountRowId(_cursor.getInt(_cursorIndexOfId));
        _result.setIndexNumber(_cursor.getInt(_cursorIndexOfIndexNumber));
        // getString gives null for a NULL column, so nullable text fields come back as null rather
        // than empty.
        _result.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
        _result.setAccountPassword(_cursor.getString(_cursorIndexOfAccountPassword));
        _result.setBrokerName(_cursor.getString(_cursorIndexOfBrokerName));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTraded);
        // Any nonzero stored value reads back as true.
        _result.setTraded(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
        _result.setHidden(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsExpanded);
        _result.setExpanded(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsValid);
        _result.setValid(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsChecked);
        _result.setChecked(_tmp_4 != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both run even when mapping throws; after release the statement belongs to
      // RoomSQLiteQuery's shared pool and must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the first row whose is_traded is exactly 1, or null when there is none; stored values
   * other than 1 do not match here even though the read path maps them to true.
   */
  @Override
  public LiveData<Account> getTradedAccountLiveData() {
    final String _sql = "SELECT * FROM Account WHERE is_traded = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData is observed, the tracker re-runs call() off the main thread each time the
    // Account table is invalidated; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Account"}, false, new Callable<Account>() {
      // The statement is shared by every re-run of call(), so it goes back to the pool only when
      // this Callable is garbage collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Account call() {
        // Each run opens a fresh cursor on the same statement, so every emission reflects the
        // table at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndexNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "index_number");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfAccountPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "account_password");
          final int _cursorIndexOfBrokerName = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_name");
          final int _cursorIndexOfIsTraded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_traded");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
          final Account _result;
          if(_cursor.moveToFirst()) {
            _result = new Account();
            _result.setAccountRowId(_cursor.getInt(_cursorIndexOfId));
            _result.setIndexNumber(_cursor.getInt(_cursorIndexOfIndexNumber));
            _result.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
            _result.setAccountPassword(_cursor.getString(_cursorIndexOfAccountPassword));
            _result.setBrokerName(_cursor.getString(_cursorIndexOfBrokerName));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTraded);
            _result.setTraded(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _result.setHidden(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsExpanded);
            _result.setExpanded(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsValid);
            _result.setValid(_tmp_3 != 0);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsChecked);
            _result.setChecked(_tmp_4 != 0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays alive for the next invalidation.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Inserts the whole list in one transaction and returns the row ids in list order; if any row
   * throws, none of the list is kept, and an empty list yields an empty array.
   */
  @Override
  public long[] insertAccounts(List<Account> accounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfAccount.insertAndReturnIdsArray(accounts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sums rows changed across the list in one transaction; an Account whose row id has no row adds
   * 0, and a constraint failure on any of them rolls back all.
   */
  @Override
  public int updateAccounts(List<Account> accounts) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfAccount.handleMultiple(accounts);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists up to 20 accounts whose broker_name does not match the pattern. Rows with NULL
   * broker_name are left out, and so is every row when brokerName is null, because NOT LIKE with a
   * NULL operand is not true. Example: pattern "A%" over brokers A1, B1 and C1 keeps B1 and C1.
   */
  @Override
  public List<Account> getOtherAccounts(final String brokerName) {
    // is_traded DESC puts 1 before 0, and within each group the highest index_number comes first.
    final String _sql = "SELECT * FROM Account WHERE broker_name NOT LIKE ? ORDER BY is_traded DESC, index_number DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (brokerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brokerName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIndexNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "index_number");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfAccountPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "account_password");
      final int _cursorIndexOfBrokerName = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_name");
      final int _cursorIndexOfIsTraded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_traded");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      // getCount presizes the list; an empty result gives an empty list, never null.
      final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, in ORDER BY
      // order.
      while(_cursor.moveToNext()) {
        final Account _item;
        _item = new Account();
        _item.setAccountRowId(_cursor.getInt(_cursorIndexOfId));
        _item.setIndexNumber(_cursor.getInt(_cursorIndexOfIndexNumber));
        _item.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
        _item.setAccountPassword(_cursor.getString(_cursorIndexOfAccountPassword));
        _item.setBrokerName(_cursor.getString(_cursorIndexOfBrokerName));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTraded);
        _item.setTraded(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
        _item.setHidden(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsExpanded);
        _item.setExpanded(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsValid);
        _item.setValid(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsChecked);
        _item.setChecked(_tmp_4 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns 1 if a row with the Account's row id was removed and 0 otherwise.
   */
  @Override
  public int deleteAccount(Account account) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfAccount.handle(account);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Observes up to 21 accounts in the same order and limit as getAccounts, re-emitting the whole
   * list whenever the Account table changes.
   */
  @Override
  public LiveData<List<Account>> getAccountsLiveData() {
    final String _sql = "SELECT * FROM Account ORDER BY is_traded DESC, index_number DESC LIMIT 21";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Account"}, false, new Callable<List<Account>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Account> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndexNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "index_number");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfAccountPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "account_password");
          final int _cursorIndexOfBrokerName = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_name");
          final int _cursorIndexOfIsTraded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_traded");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Account _item;
            _item = new Account();
            _item.setAccountRowId(_cursor.getInt(_cursorIndexOfId));
            _item.setIndexNumber(_cursor.getInt(_cursorIndexOfIndexNumber));
            _item.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
            _item.setAccountPassword(_cursor.getString(_cursorIndexOfAccountPassword));
            _item.setBrokerName(_cursor.getString(_cursorIndexOfBrokerName));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTraded);
            _item.setTraded(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _item.setHidden(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsExpanded);
            _item.setExpanded(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsValid);
            _item.setValid(_tmp_3 != 0);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsChecked);
            _item.setChecked(_tmp_4 != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Removes every Account row in one transaction and returns nothing, so callers cannot tell how
   * many rows went; observed LiveData queries on Account re-run once it commits.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is always returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Live form of getOtherAccounts: the pattern is bound once here and that statement serves every
   * re-run, so a different brokerName needs a new call and a new LiveData.
   */
  @Override
  public LiveData<List<Account>> getOtherAccountsLiveData(final String brokerName) {
    final String _sql = "SELECT * FROM Account WHERE broker_name NOT LIKE ? ORDER BY is_traded DESC, index_number DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (brokerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brokerName);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Account"}, false, new Callable<List<Account>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Account> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndexNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "index_number");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfAccountPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "account_password");
          final int _cursorIndexOfBrokerName = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_name");
          final int _cursorIndexOfIsTraded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_traded");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Account _item;
            _item = new Account();
            _item.setAccountRowId(_cursor.getInt(_cursorIndexOfId));
            _item.setIndexNumber(_cursor.getInt(_cursorIndexOfIndexNumber));
            _item.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
            _item.setAccountPassword(_cursor.getString(_cursorIndexOfAccountPassword));
            _item.setBrokerName(_cursor.getString(_cursorIndexOfBrokerName));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTraded);
            _item.setTraded(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _item.setHidden(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsExpanded);
            _item.setExpanded(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsValid);
            _item.setValid(_tmp_3 != 0);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsChecked);
            _item.setChecked(_tmp_4 != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns one Account whose account_id and broker_name both match their LIKE patterns, or null.
   * A null for either argument makes the condition false for every row, and % or _ inside an
   * argument can let several rows match, of which only the first found is returned.
   */
  @Override
  public Account findAccount(final String accountId, final String brokerName) {
    final String _sql = "SELECT * FROM Account WHERE account_id LIKE ? AND broker_name LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    // The second ? belongs to broker_name, so its index is set to 2 directly.
    _argIndex = 2;
    if (brokerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brokerName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIndexNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "index_number");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfAccountPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "account_password");
      final int _cursorIndexOfBrokerName = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_name");
      final int _cursorIndexOfIsTraded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_traded");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final Account _result;
      if(_cursor.moveToFirst()) {
        _result = new Account();
        _result.setAccountRowId(_cursor.getInt(_cursorIndexOfId));
        _result.setIndexNumber(_cursor.getInt(_cursorIndexOfIndexNumber));
        _result.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
        _result.setAccountPassword(_cursor.getString(_cursorIndexOfAccountPassword));
        _result.setBrokerName(_cursor.getString(_cursorIndexOfBrokerName));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTraded);
        _result.setTraded(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
        _result.setHidden(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsExpanded);
        _result.setExpanded(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsValid);
        _result.setValid(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsChecked);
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

  /**
   * Blocking read of at most 21 accounts, traded first, then from highest index_number down; an
   * empty table gives an empty list.
   */
  @Override
  public List<Account> getAccounts() {
    final String _sql = "SELECT * FROM Account ORDER BY is_traded DESC, index_number DESC LIMIT 21";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIndexNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "index_number");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfAccountPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "account_password");
      final int _cursorIndexOfBrokerName = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_name");
      final int _cursorIndexOfIsTraded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_traded");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Account _item;
        _item = new Account();
        _item.setAccountRowId(_cursor.getInt(_cursorIndexOfId));
        _item.setIndexNumber(_cursor.getInt(_cursorIndexOfIndexNumber));
        _item.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
        _item.setAccountPassword(_cursor.getString(_cursorIndexOfAccountPassword));
        _item.setBrokerName(_cursor.getString(_cursorIndexOfBrokerName));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTraded);
        _item.setTraded(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
        _item.setHidden(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsExpanded);
        _item.setExpanded(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsValid);
        _item.setValid(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsChecked);
        _item.setChecked(_tmp_4 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one more than the largest index_number; stored values 2, 5 and 9 give 10. An aggregate
   * without GROUP BY always yields one row, so on an empty table that row holds NULL (MAX is NULL
   * and NULL + 1 is NULL) and the result is whatever Cursor.getInt returns for NULL.
   */
  @Override
  public int getNextIndexNumber() {
    final String _sql = "SELECT  MAX(index_number)+ 1 FROM Account";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The single column is an unnamed expression, so it is read by position 0 rather than by
        // name.
        _result = _cursor.getInt(0);
      } else {
        // Taken only if the cursor has no row at all.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes up to 20 accounts whose broker_name matches the pattern, in traded-first, descending
   * index_number order; a null brokerName yields an empty list on every emission.
   */
  @Override
  public LiveData<List<Account>> getAccountsLiveDataByBroker(final String brokerName) {
    final String _sql = "SELECT * FROM Account WHERE broker_name LIKE ? ORDER BY is_traded DESC, index_number DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (brokerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brokerName);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Account"}, false, new Callable<List<Account>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Account> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndexNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "index_number");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfAccountPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "account_password");
          final int _cursorIndexOfBrokerName = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_name");
          final int _cursorIndexOfIsTraded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_traded");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Account _item;
            _item = new Account();
            _item.setAccountRowId(_cursor.getInt(_cursorIndexOfId));
            _item.setIndexNumber(_cursor.getInt(_cursorIndexOfIndexNumber));
            _item.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
            _item.setAccountPassword(_cursor.getString(_cursorIndexOfAccountPassword));
            _item.setBrokerName(_cursor.getString(_cursorIndexOfBrokerName));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTraded);
            _item.setTraded(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _item.setHidden(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsExpanded);
            _item.setExpanded(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsValid);
            _item.setValid(_tmp_3 != 0);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsChecked);
            _item.setChecked(_tmp_4 != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
