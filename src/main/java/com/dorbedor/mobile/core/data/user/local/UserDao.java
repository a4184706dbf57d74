/*
 * Room DAO for the user table: fetch one row by id, list all rows, insert with REPLACE so a row
 * sharing the primary key id is overwritten, and delete every row.
 */
package com.dorbedor.mobile.core.data.user.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.user.User;

import java.util.List;

@Dao
public interface UserDao {
    @Query("SELECT * FROM user WHERE id = :id LIMIT 1")
    User get(@NonNull String id);

    @Query("SELECT * FROM user")
    List<User> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void put(@NonNull User user);

    @Query("DELETE FROM user")
    void deleteAll();
}
