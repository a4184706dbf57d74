/*
 * Room DAO for the event_data table: insert-or-replace by id, read all rows or one row by id, and
 * delete every row. EventDataDao_Impl implements these queries.
 */
package com.dorbedor.mobile.core.data.eventdata.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.eventdata.EventData;

import java.util.List;

@Dao
public interface EventDataDao {

    /**
     * REPLACE means that putting an id that already exists overwrites the whole row rather than
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void put(@NonNull EventData eventData);

    @Query("SELECT * FROM event_data")
    List<EventData> getAll();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM event_data WHERE id = :id LIMIT 1")
    EventData get(@NonNull String id);

    @Query("DELETE FROM event_data")
    void deleteAll();
}
