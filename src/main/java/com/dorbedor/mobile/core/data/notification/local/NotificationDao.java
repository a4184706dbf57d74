/*
 * Declares the Room operations on the notification table: single and bulk upserts, clearing every
 * row, and reading all rows back.
 */
package com.dorbedor.mobile.core.data.notification.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.notification.Notification;

import java.util.List;

@Dao
public interface NotificationDao {

    /**
     * REPLACE means inserting a notification whose id already exists overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void putAll(@NonNull List<Notification> notifications);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void put(@NonNull Notification notification);

    @Query("DELETE FROM notification")
    void deleteAll();

    @Query("SELECT * FROM notification")
    List<Notification> getAll();

}
