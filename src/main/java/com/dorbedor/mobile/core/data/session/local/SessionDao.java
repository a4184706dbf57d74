/*
 * Room queries over the session table that SessionLocal wraps. Inserts replace any row with the
 * same id, and reads filter by id, calendar, personal flag, or a speaker id inside a stored list
 * column.
 */
package com.dorbedor.mobile.core.data.session.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.session.Session;

import java.util.List;

@Dao
public interface SessionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void put(@NonNull Session session);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void putAll(@NonNull List<Session> sessions);

    @Query("DELETE FROM session")
    void deleteAll();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM session WHERE id = :id "
            + "LIMIT 1")
    Session get(@NonNull String id);

    @Query("SELECT * FROM session")
    List<Session> getAll();

    @Query("SELECT * FROM session WHERE calendarId = :calendarId")
    List<Session> getByCalendar(@NonNull String calendarId);

    /**
     * Room stores personal as 0 or 1, so 1 selects the personal sessions.
     */
    @Query("SELECT * FROM session WHERE calendarId = :calendarId AND personal = 1")
    List<Session> getPersonalByCalendar(@NonNull String calendarId);

    @Query("SELECT * FROM session WHERE personal = 1")
    List<Session> getAllPersonal();

    /**
     * Matches the id as a substring of the stored keynotes text, so a row is returned when the id
     * appears anywhere in that column; the panelist and moderator queries work the same way.
     */
    @Query("SELECT * FROM session WHERE keynotes LIKE '%'||:id||'%' ")
    List<Session> getAllByKeynoteSpeaker(@NonNull String id);

    @Query("SELECT * FROM session WHERE panelists LIKE '%'||:id||'%' ")
    List<Session> getAllByPanelistSpeaker(@NonNull String id);

    @Query("SELECT * FROM session WHERE moderators LIKE '%'||:id||'%' ")
    List<Session> getAllByModeratorSpeaker(@NonNull String id);
}
