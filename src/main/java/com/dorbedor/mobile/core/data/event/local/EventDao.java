/*
 * Room contract for the event table: whole-table reads, lookups by id, year or active flag, a bulk
 * upsert that replaces rows with the same id, and a full delete.
 */
package com.dorbedor.mobile.core.data.event.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.event.Event;

import java.util.List;

@Dao
public interface EventDao {
    @Query("SELECT * FROM event")
    List<Event> getAll();

    @Query("SELECT * FROM event WHERE id = :id LIMIT 1")
    Event get(@NonNull String id);

    /**
     * There is no LIMIT here, so when several rows are active the single-Event return gets only
     * the first row the query yields.
     */
    @Query("SELECT * FROM event WHERE active = 1")
    Event getActiveEvent();

    @Query("SELECT * FROM event WHERE year = :year LIMIT 1")
    Event getByYear(@NonNull String year);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void putAll(@NonNull List<Event> events);

    @Query("DELETE FROM event")
    void deleteAll();
}
