package com.seltefen.futures.market.store;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Entity
 */
@Entity(tableName = "Market")
public class MarketEntity {
    /**
     * An id of 0 marks a new row; insert turns 0 into NULL so that SQLite assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public int id;

    @ColumnInfo(name = "ins_list")
    public String insList;
    @ColumnInfo(name = "page_title")
    public String pageTitle;
    @ColumnInfo(name = "page_type")
    public String pageType;

    @Override
    public String toString() {
        return "Market{" +
                "id=" + id +
                ", insList='" + insList + '\'' +
                ", pageTitle='" + pageTitle + '\'' +
                ", pageType='" + pageType + '\'' +
                '}';
    }
}
