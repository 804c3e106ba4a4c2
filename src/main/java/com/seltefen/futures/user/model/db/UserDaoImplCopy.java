/*
 * Implements UserDao directly on a RoomDatabase for the User table of UserEntity2 rows. The
 * constructor builds three statements, which insert, update and deleteAll reuse, and each of these
 * writes commits in its own transaction. getUser reads the first row once on the calling thread.
 * getUserLiveData gives Room a callable that reads the row again whenever the table changes. Both
 * return null for an empty table. The SQL and the column mapping must stay in step with the
 * columns declared on UserEntity2.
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

public final class UserDaoImplCopy implements UserDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<UserEntity2> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<UserEntity2> updateAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    public UserDaoImplCopy(RoomDatabase database) {
        this.database = database;
        // Inserts all five columns in one statement. An existing row with the same id is replaced,
        // not rejected.
        this.insertionAdapter = new EntityInsertionAdapter<UserEntity2>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite picks the next row id. An id of 5
                // instead targets row 5 and replaces it.
                return "INSERT OR REPLACE INTO `User` (`id`,`access_token`,`expires_in`,`refresh_expires_in`,`refresh_token`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity2 value) {
                // Indexes 1 to 5 follow the column order in createQuery; a missing token is bound
                // with bindNull.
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
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserEntity2>(database) {
            @Override
            public String createQuery() {
                // The id appears twice, once in SET and once in WHERE. The row keeps its id and
                // only its other columns change.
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
                // Binds the WHERE id. If no row has this id, nothing is written and the count is
                // 0.
                stmt.bindLong(6, value.id);
            }
        };
        // Compiled DELETE shared across deleteAll calls through acquire and release.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM User";
                return query;
            }
        };
    }

    @Override
    public long insert(UserEntity2 user) {
        database.assertNotSuspendingTransaction();
        // Without setTransactionSuccessful before endTransaction, the finally block would roll the
        // write back.
        database.beginTransaction();
        try {
            // The result is the row id of the written row.
            long __result = insertionAdapter.insertAndReturnId(user);
            database.setTransactionSuccessful();
            return __result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(UserEntity2 user) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Count of rows the UPDATE changed: 1 when the id exists, 0 when it does not, because
            // id is the primary key.
            int total = updateAdapter.handle(user) + 0;
            database.setTransactionSuccessful();
            return total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        database.assertNotSuspendingTransaction();
        // Acquired outside the try and handed back in finally after the transaction ends, so it is
        // returned even when the delete throws.
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            int __result = stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return __result;
        } finally {
            database.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }

    @Override
    public UserEntity2 getUser() {
        final String sql = "SELECT * FROM User LIMIT 1";
        // Pooled query with zero bind arguments; it goes back to the pool in the finally block,
        // together with closing the cursor.
        final RoomSQLiteQuery roomSql = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, roomSql, false, null);
        try {
            // Looking up indexes by column name throws at once if the table lacks any of the five
            // columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(cursor, "access_token");
            final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(cursor, "expires_in");
            final int _cursorIndexOfRefreshExpiresIn = CursorUtil.getColumnIndexOrThrow(cursor, "refresh_expires_in");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(cursor, "refresh_token");
            final UserEntity2 _result;
            // LIMIT 1 allows at most one row; when there is none, the method returns null.
            if (cursor.moveToFirst()) {
                _result = new UserEntity2();
                _result.id = cursor.getInt(_cursorIndexOfId);
                _result.accessToken = cursor.getString(_cursorIndexOfAccessToken);
                _result.expiresIn = cursor.getInt(_cursorIndexOfExpiresIn);
                _result.refreshExpiresIn = cursor.getInt(_cursorIndexOfRefreshExpiresIn);
                _result.refreshToken = cursor.getString(_cursorIndexOfRefreshToken);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            roomSql.release();
        }
    }

    @Override
    public LiveData<UserEntity2> getUserLiveData() {
        final String sql = "SELECT * FROM User LIMIT 1";
        // Held for the whole life of the LiveData, because every recomputation reuses it.
        final RoomSQLiteQuery roomSql = RoomSQLiteQuery.acquire(sql, 0);
        // The LiveData watches the User table. While it has observers, Room calls call() again on
        // a background thread after each change. false runs the query outside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<UserEntity2>() {
            @Override
            protected void finalize() {
                roomSql.release();
            }

            @Override
            public UserEntity2 call() {
                final Cursor cursor = DBUtil.query(database, roomSql, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(cursor, "access_token");
                    final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(cursor, "expires_in");
                    final int _cursorIndexOfRefreshExpiresIn = CursorUtil.getColumnIndexOrThrow(cursor, "refresh_expires_in");
                    final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(cursor, "refresh_token");
                    final UserEntity2 _result;
                    // An empty table yields null, which observers receive as a value.
                    if (cursor.moveToFirst()) {
                        _result = new UserEntity2();
                        _result.id = cursor.getInt(_cursorIndexOfId);
                        _result.accessToken = cursor.getString(_cursorIndexOfAccessToken);
                        _result.expiresIn = cursor.getInt(_cursorIndexOfExpiresIn);
                        _result.refreshExpiresIn = cursor.getInt(_cursorIndexOfRefreshExpiresIn);
                        _result.refreshToken = cursor.getString(_cursorIndexOfRefreshToken);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
