/*
 * Room data access for the attendee table. Every list query sorts by firstName ascending, and the
 * overloads that take the user's own id leave that row out of lists and searches.
 */
package com.dorbedor.mobile.core.data.attendee.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;

import java.util.List;

@Dao
public interface AttendeeDao
{
    @Query("SELECT * FROM attendee ORDER BY firstName ASC")
    List<Attendee> getAll();

    @Query("SELECT * FROM attendee WHERE id != :attendeeId ORDER BY firstName ASC")
    List<Attendee> getAll(@NonNull String attendeeId);

    /**
     * Room expands :ids into one bound parameter per list element.
     */
    @Query("SELECT * FROM attendee WHERE id != :userAttendeeId AND id IN(:ids) ORDER BY firstName ASC")
    List<Attendee> getAllByIds(@NonNull List<String> ids, @NonNull String userAttendeeId);

    @Query("SELECT * FROM attendee WHERE id IN(:ids) ORDER BY firstName ASC")
    List<Attendee> getAllByIds(@NonNull List<String> ids);

    @Query("SELECT * FROM attendee WHERE id = :id LIMIT 1")
    Attendee get(@NonNull String id);

    /**
     * Substring match on any name part: with term "an", both "Dana" and "Anton" match, since
     * SQLite LIKE ignores ASCII case; an empty term matches every row but the user's.
     */
    @Query("SELECT * FROM attendee WHERE (id != :userAttendeeId) AND (firstName LIKE '%'||:term||'%' OR middleName LIKE '%'||:term||'%' OR lastName LIKE '%'||:term||'%') ORDER BY firstName ASC")
    List<Attendee> search(@NonNull String userAttendeeId, @NonNull String term);

    /**
     * REPLACE overwrites an existing row with the same id, which is how AttendeeLocal saves edited
     * follower lists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void put(@NonNull Attendee attendee);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void putAll(@NonNull List<Attendee> attendee);

    @Query("DELETE FROM attendee")
    void deleteAll();

    /**
     * Clears every row except the one with this id.
     */
    @Query("DELETE FROM attendee WHERE id != :id")
    void deleteAll(@NonNull String id);
}
