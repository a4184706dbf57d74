package com.dorbedor.mobile.core.data.calendar.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.calendar.Calendar;

import java.util.List;

/**
 * Data access object for {@link Calendar}.
 */
@Dao
public interface CalendarDao {
  /**
   * Inserts a single calendar object on the database.
   *
   * @param calendar the calendar object to be saved.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void put(@NonNull Calendar calendar);

  /**
   * Inserts a list of calendar objects on the database.
   *
   * @param calendar the list of calendars to be saved.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void putAll(@NonNull List<Calendar> calendar);

  /**
   * Deletes all calendar rows from the table.
   */
  @Query("DELETE FROM calendar")
  void deleteAll();

  /**
   * Gets a single calendar object from the database, using its id.
   *
   * @param id the id.
   * @return the matching {@link Calendar}, or null.
   */
  @Query("SELECT * FROM calendar WHERE id = :id LIMIT 1")
  Calendar get(@NonNull String id);

  /**
   * Gets all the calendars on the database.
   *
   * @return a list of {@link Calendar}s.
   */
  @Query("SELECT * FROM calendar")
  List<Calendar> getAll();

  /**
   * Gets all the calendars whose id is in the given list.
   *
   * @param ids a list of ids.
   * @return a list of {@link Calendar}s.
   */
  @Query("SELECT * FROM calendar WHERE id IN (:ids)")
  List<Calendar> getBySessions(@NonNull List<String> ids);
}
