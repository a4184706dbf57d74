/*
 * Implements EventDao over a RoomDatabase, binding parameters by hand and reading cursors column
 * by column. Writes use an insertion adapter and a shared delete statement, each inside a
 * transaction, so a failure rolls back. Reads acquire a pooled query object, map rows to Event,
 * and close the cursor and release the query in finally. DateTime values pass through Converters
 * as strings both ways, and the boolean active is stored as 1 or 0.
 */
package com.dorbedor.mobile.core.data.event.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.dorbedor.mobile.core.data.base.local.Converters;
import com.dorbedor.mobile.core.data.event.Event;

import java.util.ArrayList;
import java.util.List;

public class EventDao_Impl implements EventDao {
  /**
   * Database that every statement and query runs against; it also opens and ends the transactions.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT OR REPLACE statement and binds each Event passed to putAll into it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEvent;

  /**
   * Reusable DELETE statement. Each use must acquire it and then release it, so the same compiled
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row with the same id and writes the new one, matching
        // OnConflictStrategy.REPLACE on the interface. The column order here must match the bind
        // indexes below.
        return "INSERT OR REPLACE INTO `event`(`id`,`title`,`year`,`endDate`,`active`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        // Bind indexes are 1-based and follow the column list: id 1, title 2, year 3, endDate 4,
        // active 5. A null string binds SQL NULL instead of throwing.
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
        if (value.year == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.year);
        }
        // endDate is stored as the string Converters produces; when Converters returns null, the
        // column gets NULL.
        final String _tmp = Converters.toDbDateTime(value.endDate);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read side turns
        // any non-zero value back into true.
        _tmp_1 = value.active ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM event";
        return _query;
      }
    };
  }

  @Override
  public void putAll(List<Event> events) {
    // The whole list is written in one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvent.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally closes the transaction on every path; without the success mark
      // it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released only in finally, so it goes
    // back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Event get(String id) {
    final String _sql = "SELECT * FROM event WHERE id = ? LIMIT 1";
    // acquire takes the SQL and its number of bind arguments, here 1 for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since id = NULL is never true in SQL, no row matches and get returns
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once, before any row is read; a missing column makes
      // getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final Event _result;
      // Only the first row is mapped. With no row the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new Event();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.year = _cursor.getString(_cursorIndexOfYear);
        // Converters.fromDbDateTime turns the stored string back into a DateTime.
        _result.endDate = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfEndDate));
        // Any non-zero integer reads as true: 1 gives true and 0 gives false.
        _result.active = _cursor.getInt(_cursorIndexOfActive) != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Event> getAll() {
    final String _sql = "SELECT * FROM event";
    // Zero bind arguments, because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      // The list is sized to the row count up front. An empty table gives an empty list, never
      // null.
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once, in the order
      // the query returns them.
      while(_cursor.moveToNext()) {
        final Event _item;
        _item = new Event();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.year = _cursor.getString(_cursorIndexOfYear);
        _item.endDate = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfEndDate));
        _item.active = _cursor.getInt(_cursorIndexOfActive) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Event getByYear(String year) {
    final String _sql = "SELECT * FROM event WHERE year = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null year binds NULL, so no row matches and getByYear returns null. Only a stored year
    // string equal to the argument can match.
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final Event _result;
      // Because of LIMIT 1, at most one row comes back even when several events share a year; it
      // is whichever row SQLite yields first.
      if(_cursor.moveToFirst()) {
        _result = new Event();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.year = _cursor.getString(_cursorIndexOfYear);
        _result.endDate = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfEndDate));
        _result.active = _cursor.getInt(_cursorIndexOfActive) != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Event getActiveEvent() {
    final String _sql = "SELECT * FROM event WHERE active = 1";
    // No placeholders, so zero bind arguments. The literal 1 in the SQL matches how putAll stores
    // active = true.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final Event _result;
      // Several rows may be active, but only the first is mapped and the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Event();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.year = _cursor.getString(_cursorIndexOfYear);
        _result.endDate = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfEndDate));
        _result.active = _cursor.getInt(_cursorIndexOfActive) != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup as the other reads: close the cursor first, then release the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
