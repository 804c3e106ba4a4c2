/*
 * Implements UserDao on a Room database holding the User table of UserEntity2 rows. The
 * constructor builds one insert, one update and one delete statement, and every later call reuses
 * them. Each write runs in its own transaction, which commits only after the statement returns.
 * Reads copy the five columns of the first row into a new UserEntity2, or give null when the table
 * is empty. getUser reads once; getUserLiveData reads again whenever the User table changes.
 */
package com.seltefen.futures.user.model.db;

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

import java.util.concurrent.Callable;

public final class UserDaoImpl implements UserDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<UserEntity2> __insertionAdapterOfUserEntity;

    private final EntityDeletionOrUpdateAdapter<UserEntity2> __updateAdapterOfUserEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter: writes all five columns and replaces any existing row that has the same
        // id.
        this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity2>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next row id. A new
                // UserEntity2 with id 0 gets a fresh id, while one with id 3 overwrites row 3.
                return "INSERT OR REPLACE INTO `User` (`id`,`access_token`,`expires_in`,`refresh_expires_in`,`refresh_token`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity2 value) {
                // Parameter order must match the column list in createQuery; a null token is bound
                // as SQL NULL instead of a string.
                stmt.bindLong(1, value.id);
                if (value.accessToken == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.accessToken);
                }
                stmt.bindLong(3, value.expiresIn);
                stmt.bindLong(4, value.refreshExpiresIn);
                if (value.refreshToken == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.refreshToken);
                }
            }
        };
        // Update adapter: rewrites every column of the row whose id equals the entity's id. UPDATE
        // OR ABORT stops the statement on a constraint conflict.
        this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity2>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `User` SET `id` = ?,`access_token` = ?,`expires_in` = ?,`refresh_expires_in` = ?,`refresh_token` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity2 value) {
                stmt.bindLong(1, value.id);
                if (value.accessToken == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.accessToken);
                }
                stmt.bindLong(3, value.expiresIn);
                stmt.bindLong(4, value.refreshExpiresIn);
                if (value.refreshToken == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.refreshToken);
                }
                // The sixth parameter is the WHERE id. An entity whose id matches no row changes
                // nothing, and update then returns 0.
                stmt.bindLong(6, value.id);
            }
        };
        // Lets repeated deleteAll calls reuse one compiled DELETE statement.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM User";
                return _query;
            }
        };
    }

    @Override
    public long insert(UserEntity2 user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted or replacing row. Without
            // setTransactionSuccessful, endTransaction in the finally block would roll the insert
            // back.
            final long _result = __insertionAdapterOfUserEntity.insertAndReturnId(user);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(UserEntity2 user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, which is 0 when no row has this id.
            int _total = __updateAdapterOfUserEntity.handle(user);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the statement
        // goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public UserEntity2 getUser() {
        final String _sql = "SELECT * FROM User LIMIT 1";
        // Pooled query with no bind arguments; the finally block closes the cursor and returns
        // this query to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so a missing column throws before any value is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
            final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_in");
            final int _cursorIndexOfRefreshExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_expires_in");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
            final UserEntity2 _result;
            // LIMIT 1 gives at most one row. With an empty table, moveToFirst fails and null is
            // returned, so callers must handle null.
            if(_cursor.moveToFirst()) {
                _result = new UserEntity2();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
                _result.expiresIn = _cursor.getInt(_cursorIndexOfExpiresIn);
                _result.refreshExpiresIn = _cursor.getInt(_cursorIndexOfRefreshExpiresIn);
                _result.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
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
    public LiveData<UserEntity2> getUserLiveData() {
        final String _sql = "SELECT * FROM User LIMIT 1";
        // Acquired once and reused by every re-query, so it is released only in finalize, not
        // after each call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // While the LiveData is observed, Room calls call() again on a background executor each
        // time the User table is invalidated. false means the query is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<UserEntity2>() {
            @Override
            public UserEntity2 call() throws Exception {
                // Runs on each recomputation; an empty table produces null, which observers
                // receive as the new value.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
                    final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_in");
                    final int _cursorIndexOfRefreshExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_expires_in");
                    final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
                    final UserEntity2 _result;
                    if(_cursor.moveToFirst()) {
                        _result = new UserEntity2();
                        _result.id = _cursor.getInt(_cursorIndexOfId);
                        _result.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
                        _result.expiresIn = _cursor.getInt(_cursorIndexOfExpiresIn);
                        _result.refreshExpiresIn = _cursor.getInt(_cursorIndexOfRefreshExpiresIn);
                        _result.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
