/*
 * Implements EventDataDao over a Room RoomDatabase. Writes go through one insertion adapter whose
 * bind method maps each EventData field to a positional parameter. Reads map cursor columns back
 * by name into new EventData objects. DateTime fields and string lists pass through Converters in
 * both directions, and the two booleans are stored as 0 or 1. Writes run inside a transaction that
 * commits only when the statement finishes without throwing. Reads release their cursor and pooled
 * query in finally blocks.
 */
package com.dorbedor.mobile.core.data.eventdata.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.dorbedor.mobile.core.data.base.local.Converters;
import com.dorbedor.mobile.core.data.eventdata.EventData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class EventDataDao_Impl implements EventDataDao {
  /**
   * Database that every statement and query in this class runs against; it also owns the
   * transactions begun in put and deleteAll.
   */
  private final RoomDatabase db;

  /**
   * Holds the INSERT OR REPLACE statement together with its binding logic, so put only has to pass
   * an EventData.
   */
  private final EntityInsertionAdapter insertionAdapterOfEventData;

  /**
   * Single reusable DELETE statement; deleteAll must acquire it before use and release it
   * afterwards so that later calls can reuse it.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  /**
   * Only stores the database and defines the two statements; no SQL runs in the constructor.
   */
  public EventDataDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfEventData = new EntityInsertionAdapter<EventData>(db) {
      @Override
      public String createQuery() {
        // Eighteen columns and eighteen placeholders. The n-th column named here is parameter
        // index n in bind, so adding or reordering a column means changing both places.
        return "INSERT OR REPLACE INTO `event_data`(`id`,`title`,`slogan`,`year`,`location`,`country`,`createdAt`,`keynotesUpdatedAt`,`moderatorsUpdatedAt`,`panelistsUpdatedAt`,`sponsorsUpdatedAt`,`archived`,`endDate`,`active`,`keynotes`,`panelists`,`moderators`,`sponsors`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventData value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.slogan == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.slogan);
        }
        if (value.year == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.year);
        }
        if (value.location == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.location);
        }
        if (value.country == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.country);
        }
        final String _tmp;
        // The converter's result is what gets tested, not the field itself, so any input the
        // converter turns into null is stored as NULL.
        _tmp = Converters.toDbDateTime(value.createdAt);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.toDbDateTime(value.keynotesUpdatedAt);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.toDbDateTime(value.moderatorsUpdatedAt);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = Converters.toDbDateTime(value.panelistsUpdatedAt);
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = Converters.toDbDateTime(value.sponsorsUpdatedAt);
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final int _tmp_5;
        // The column holds an integer rather than a boolean: true binds 1 and false binds 0. The
        // readers below turn any non-zero value back into true.
        _tmp_5 = value.archived ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        final String _tmp_6;
        _tmp_6 = Converters.toDbDateTime(value.endDate);
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = value.active ? 1 : 0;
        stmt.bindLong(14, _tmp_7);
        final String _tmp_8;
        // Each list is flattened to one string by the converter and stored in a single column; the
        // readers reverse this with fromDbList.
        _tmp_8 = Converters.toDbList(value.keynotes);
        if (_tmp_8 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = Converters.toDbList(value.panelists);
        if (_tmp_9 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = Converters.toDbList(value.moderators);
        if (_tmp_10 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = Converters.toDbList(value.sponsors);
        if (_tmp_11 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_11);
        }
      }
    };
    // A DELETE with no parameters, so one statement can serve every deleteAll call.
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM event_data";
        return _query;
      }
    };
  }

  @Override
  public void put(EventData eventData) {
    // The write commits only through setTransactionSuccessful. If insert throws, endTransaction in
    // the finally block rolls the write back and the exception propagates.
    db.beginTransaction();
    try {
      // Because of REPLACE, an EventData whose id already exists overwrites that row. For example,
      // putting id X twice leaves one row holding the second set of values.
      insertionAdapterOfEventData.insert(eventData);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins and released only after it ends, in
    // finally, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // Removes every row; on an empty table it simply affects zero rows.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public EventData get(String id) {
    // LIMIT 1 on the primary key gives at most one row, so the cursor is read once with
    // moveToFirst.
    final String _sql = "SELECT * FROM event_data WHERE id = ? LIMIT 1";
    // Pooled query with one bind slot. It must be released after the cursor is closed, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true in SQL, so no row comes back and the
    // method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSlogan = _cursor.getColumnIndexOrThrow("slogan");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfKeynotesUpdatedAt = _cursor.getColumnIndexOrThrow("keynotesUpdatedAt");
      final int _cursorIndexOfModeratorsUpdatedAt = _cursor.getColumnIndexOrThrow("moderatorsUpdatedAt");
      final int _cursorIndexOfPanelistsUpdatedAt = _cursor.getColumnIndexOrThrow("panelistsUpdatedAt");
      final int _cursorIndexOfSponsorsUpdatedAt = _cursor.getColumnIndexOrThrow("sponsorsUpdatedAt");
      final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfKeynotes = _cursor.getColumnIndexOrThrow("keynotes");
      final int _cursorIndexOfPanelists = _cursor.getColumnIndexOrThrow("panelists");
      final int _cursorIndexOfModerators = _cursor.getColumnIndexOrThrow("moderators");
      final int _cursorIndexOfSponsors = _cursor.getColumnIndexOrThrow("sponsors");
      final EventData _result;
      // moveToFirst is false when no row matched; that is the only path to a null result.
      if(_cursor.moveToFirst()) {
        _result = new EventData();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.slogan = _cursor.getString(_cursorIndexOfSlogan);
        _result.year = _cursor.getString(_cursorIndexOfYear);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        _result.country = _cursor.getString(_cursorIndexOfCountry);
        // Stored strings go back through Converters, and a NULL column reaches the converter as a
        // null string.
        _result.createdAt = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfCreatedAt));
        _result.keynotesUpdatedAt = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfKeynotesUpdatedAt));
        _result.moderatorsUpdatedAt = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfModeratorsUpdatedAt));
        _result.panelistsUpdatedAt = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfPanelistsUpdatedAt));
        _result.sponsorsUpdatedAt = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfSponsorsUpdatedAt));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArchived);
        // Any non-zero value counts as true, matching the 1 or 0 that bind writes.
        _result.archived = _tmp != 0;
        _result.endDate = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfEndDate));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _result.active = _tmp_1 != 0;
        _result.keynotes = Converters.fromDbList(_cursor.getString(_cursorIndexOfKeynotes));
        _result.panelists = Converters.fromDbList(_cursor.getString(_cursorIndexOfPanelists));
        _result.moderators = Converters.fromDbList(_cursor.getString(_cursorIndexOfModerators));
        _result.sponsors = Converters.fromDbList(_cursor.getString(_cursorIndexOfSponsors));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both steps run even if
      // mapping the row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventData> getAll() {
    final String _sql = "SELECT * FROM event_data";
    // Zero bind slots, because this query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSlogan = _cursor.getColumnIndexOrThrow("slogan");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfKeynotesUpdatedAt = _cursor.getColumnIndexOrThrow("keynotesUpdatedAt");
      final int _cursorIndexOfModeratorsUpdatedAt = _cursor.getColumnIndexOrThrow("moderatorsUpdatedAt");
      final int _cursorIndexOfPanelistsUpdatedAt = _cursor.getColumnIndexOrThrow("panelistsUpdatedAt");
      final int _cursorIndexOfSponsorsUpdatedAt = _cursor.getColumnIndexOrThrow("sponsorsUpdatedAt");
      final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfKeynotes = _cursor.getColumnIndexOrThrow("keynotes");
      final int _cursorIndexOfPanelists = _cursor.getColumnIndexOrThrow("panelists");
      final int _cursorIndexOfModerators = _cursor.getColumnIndexOrThrow("moderators");
      final int _cursorIndexOfSponsors = _cursor.getColumnIndexOrThrow("sponsors");
      // Capacity is preset to the row count; an empty table gives an empty list, never null.
      final List<EventData> _result = new ArrayList<EventData>(_cursor.getCount());
      // A new cursor starts before the first row, so moveToNext visits every row starting with the
      // first. The order is whatever SQLite returns for this unordered SELECT.
      while(_cursor.moveToNext()) {
        final EventData _item;
        _item = new EventData();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.slogan = _cursor.getString(_cursorIndexOfSlogan);
        _item.year = _cursor.getString(_cursorIndexOfYear);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.country = _cursor.getString(_cursorIndexOfCountry);
        _item.createdAt = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfCreatedAt));
        _item.keynotesUpdatedAt = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfKeynotesUpdatedAt));
        _item.moderatorsUpdatedAt = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfModeratorsUpdatedAt));
        _item.panelistsUpdatedAt = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfPanelistsUpdatedAt));
        _item.sponsorsUpdatedAt = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfSponsorsUpdatedAt));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArchived);
        _item.archived = _tmp != 0;
        _item.endDate = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfEndDate));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _item.active = _tmp_1 != 0;
        _item.keynotes = Converters.fromDbList(_cursor.getString(_cursorIndexOfKeynotes));
        _item.panelists = Converters.fromDbList(_cursor.getString(_cursorIndexOfPanelists));
        _item.moderators = Converters.fromDbList(_cursor.getString(_cursorIndexOfModerators));
        _item.sponsors = Converters.fromDbList(_cursor.getString(_cursorIndexOfSponsors));
        // Each row becomes a separate EventData; no instance is shared between list entries.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
