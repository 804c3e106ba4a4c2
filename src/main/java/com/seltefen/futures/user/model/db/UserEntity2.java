/*
 * Room entity for the User table. Each row holds an access token, a refresh token, their two
 * integer expiry values and a generated integer id.
 */
package com.seltefen.futures.user.model.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "User")
public class UserEntity2 {

    /**
     * With autoGenerate, an id of 0 counts as unset, so inserting a new entity gives it a fresh
     * id.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public int id;
    @ColumnInfo(name = "access_token")
    public String accessToken;


    @ColumnInfo(name = "expires_in")
    public int expiresIn;


    @ColumnInfo(name = "refresh_expires_in")
    public int refreshExpiresIn;


    @ColumnInfo(name = "refresh_token")
    public String refreshToken;


    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", accessToken='" + accessToken + '\'' +
                ", expiresIn='" + expiresIn + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", refreshExpiresIn='" + refreshExpiresIn + '\'' +
                '}';
    }
}
