/*
 * Declares the reads and writes on the Market table: inserts replace any row with the same primary
 * key, updates and deletes match rows by id and return row counts, and lookups match a text column
 * with SQL LIKE.
 */
package com.seltefen.futures.market.store;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Data Access Object
 */
@Dao
public interface MarketDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(List<MarketEntity> markets);

    @Update
    int updateAll(List<MarketEntity> markets);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MarketEntity market);

    @Update
    int update(MarketEntity market);

    @Delete
    int delete(MarketEntity market);

    @Query("SELECT * FROM Market WHERE page_title LIKE :pageTitle")
    MarketEntity findByPageTitle(String pageTitle);

    @Query("SELECT * FROM Market WHERE page_type LIKE :pageType  ORDER BY id")
    List<MarketEntity> getByPageType(String pageType);

    /**
     * Returns a single entity, taken from the first matching row, or null when no row matches.
     */
    @Query("SELECT * FROM Market WHERE page_type LIKE :pageType")
    MarketEntity findByPageType(String pageType);

    @Query("SELECT * FROM Market")
    List<MarketEntity> getAll();

}
