/*
 * Implements CalendarDao on a Room database. Writes go through one shared INSERT OR REPLACE
 * adapter or a reusable DELETE statement, each inside a transaction. Reads build a pooled query,
 * walk the cursor and map each row to a Calendar by column name. The date passes through
 * Converters in both directions, and archived is stored as an integer. Every read closes its
 * cursor and releases its statement in a finally block, so both are returned even if mapping
 * throws.
 */
package com.dorbedor.mobile.core.data.calendar.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.dorbedor.mobile.core.data.base.local.Converters;
import com.dorbedor.mobile.core.data.calendar.Calendar;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CalendarDao_Impl implements CalendarDao {
  private final RoomDatabase __db;
private final EntityInsertionAdapter __insertionAdapterOfCalendar;
private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
public CalendarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE overwrites the whole row when the id already exists, which gives put and
    // putAll their REPLACE conflict behaviour.
    this.__insertionAdapterOfCalendar = new EntityInsertionAdapter<Calendar>(__db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `calendar`(`id`,`eventId`,`name`,`date`,`archived`) VALUES (?,?,?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, Calendar value) {
        // Parameters are 1-based and follow the column order of the query: id 1, eventId 2, name
        // 3, date 4, archived 5.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }

        if (value.eventId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.eventId);
        }

        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }

        // When Converters returns null for the date, the column is stored as SQL NULL.
        final String _tmp;
        _tmp = Converters.toDbDateTime(value.date);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }

        // True binds 1 and false binds 0; the readers turn any non-zero value back into true.
        stmt.bindLong(5, value.archived ? 1L : 0L);
      }
    };
    // The DELETE is compiled once and shared; deleteAll acquires it and releases it so later calls
    // can reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM calendar";
        return _query;
      }
    };
  }

  @Override
  public void put(Calendar calendar) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalendar.insert(calendar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void putAll(List<Calendar> calendar) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure partway through leaves none of its
      // rows written.
      __insertionAdapterOfCalendar.insert(calendar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is returned even when the delete throws.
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
  public Calendar get(String id) {
    final String _sql = "SELECT * FROM calendar WHERE id = ? LIMIT 1";
    // Pooled query with one argument slot. A null id binds NULL, and id = NULL is never true in
    // SQL, so no row matches and get returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before any row is read, and throw if a column
      // is absent.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
      final Calendar _result;
      // LIMIT 1 and moveToFirst map at most one row; an empty cursor gives null.
      if(_cursor.moveToFirst()) {
        _result = new Calendar();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.eventId = _cursor.getString(_cursorIndexOfEventId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.date = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfDate));
        _result.archived = _cursor.getInt(_cursorIndexOfArchived) != 0;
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
  public List<Calendar> getAll() {
    final String _sql = "SELECT * FROM calendar";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
      // The list is presized to the row count; an empty table gives an empty list, not null.
      final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Calendar _item;
        _item = new Calendar();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.eventId = _cursor.getString(_cursorIndexOfEventId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.date = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfDate));
        _item.archived = _cursor.getInt(_cursorIndexOfArchived) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Calendar> getBySessions(List<String> sessions) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM calendar WHERE id IN (");
    // One placeholder per id: three ids give IN (?,?,?) and three bound arguments. A null list
    // throws here at size().
    final int _inputSize = sessions.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : sessions) {
      // A null element binds NULL, which never equals an id, so it matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // The index advances once per element, so the bind order matches the placeholder order.
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
      // Rows are mapped the same way as in getAll; ids with no stored row are simply absent from
      // the result.
      final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Calendar _item_1;
        _item_1 = new Calendar();
        _item_1.id = _cursor.getString(_cursorIndexOfId);
        _item_1.eventId = _cursor.getString(_cursorIndexOfEventId);
        _item_1.name = _cursor.getString(_cursorIndexOfName);
        _item_1.date = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfDate));
        _item_1.archived = _cursor.getInt(_cursorIndexOfArchived) != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
