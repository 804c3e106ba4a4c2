package com.seltefen.futures.user.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

/**
 * Every read takes only the first row, so the table is meant to hold at most one user.
 */
@Dao
public interface UserDao {

    /**
     * Insert a user in the database. If the user already exists, replace it.
     *
     * @param user the user to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(UserEntity2 user);

    /**
     * Update a user.
     *
     * @param user user to be updated
     * @return the number of users updated.
     */
    @Update
    int update(UserEntity2 user);

    /**
     * Delete all users.
     */
    @Query("DELETE FROM User")
    int deleteAll();

    /**
     * Returns null on an empty table. With several rows, which one comes back is unspecified
     * because there is no ORDER BY.
     */
    @Query("SELECT * FROM User LIMIT 1")
    UserEntity2 getUser();

    /**
     * Emits again on every change to the User table, including null after deleteAll.
     */
    @Query("SELECT * FROM User LIMIT 1")
    LiveData<UserEntity2> getUserLiveData();

}
