package com.dorbedor.mobile.core.data.calendar;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import org.joda.time.DateTime;

/**
 * An annotated class with {@link Entity}.
 * The class represents a calendar object.
 */
@Entity(tableName = "calendar",
    indices = {@Index("eventId")})
public class Calendar {
  // id is the primary key, so the DAO's REPLACE inserts overwrite any row with the same id.
  @PrimaryKey
  @NonNull
  public String id;
  public String eventId;
  public String name;
  public DateTime date;
  public boolean archived;
}
