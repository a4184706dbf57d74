/*
 * Stores Session rows in the session table and reads them back. Writes go through an insertion
 * adapter or a shared delete statement inside a database transaction. Every read goes through
 * __query, which binds string arguments and maps each cursor row to a new Session. Dates and lists
 * pass through Converters as strings in both directions, and the two booleans are stored as 1 or
 * 0.
 */
package com.dorbedor.mobile.core.data.session.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.dorbedor.mobile.core.data.base.local.Converters;
import com.dorbedor.mobile.core.data.session.Session;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class SessionDao_Impl implements SessionDao {
  private final RoomDatabase __db;
private final EntityInsertionAdapter __insertionAdapterOfSession;
private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
public SessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds one Session per insert; the same adapter serves both single and list inserts.
    this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(__db) {
      public String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing one on a table key replace it
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `session`(`id`,`calendarId`,`title`,`startTime`,`endTime`,`location`,`description`,`checkIns`,`keynotes`,`moderators`,`panelists`,`sponsors`,`visible`,`personal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indexes are 1-based and follow the column order in the query above.
      public void bind(SupportSQLiteStatement stmt, Session value) {
        // Holds the twelve string-valued columns in query order, with null kept as null so the
        // column stores NULL rather than a converted value.
        final String[] _values = {value.id, value.calendarId, value.title,
            value.startTime == null ? null : Converters.toDbDateTime(value.startTime),
            value.endTime == null ? null : Converters.toDbDateTime(value.endTime),
            value.location, value.description,
            value.checkIns == null ? null : Converters.toDbList(value.checkIns),
            value.keynotes == null ? null : Converters.toDbList(value.keynotes),
            value.moderators == null ? null : Converters.toDbList(value.moderators),
            value.panelists == null ? null : Converters.toDbList(value.panelists),
            value.sponsors == null ? null : Converters.toDbList(value.sponsors)};
        // Array slot i binds to parameter i + 1, so title at slot 2 binds to parameter 3.
        for (int _i = 0; _i < _values.length; _i++) {
          if (_values[_i] == null) {
            stmt.bindNull(_i + 1);
          } else {
            stmt.bindString(_i + 1, _values[_i]);
          }
        }
        // The booleans follow the twelve strings, at 13 and 14, stored as 1 or 0.
        stmt.bindLong(13, value.visible ? 1L : 0L);
        stmt.bindLong(14, value.personal ? 1L : 0L);
      }
    };
    // A reusable compiled DELETE; acquire and release in deleteAll hand it out and take it back.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM session";
        return _query;
      }
    };
  }

  @Override
  public void put(Session session) {
    // endTransaction commits only when setTransactionSuccessful was reached; if insert throws, the
    // row is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSession.insert(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void putAll(List<Session> sessions) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any element leaves none of them
      // stored.
      __insertionAdapterOfSession.insert(sessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends, on success or failure.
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
  public Session get(String id) {
    final List<Session> _result = __query("SELECT * FROM session WHERE id = ? LIMIT 1", id);
    // An id with no matching row gives null, not an exception.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<Session> getAll() {
    return __query("SELECT * FROM session");
  }

  @Override
  public List<Session> getByCalendar(String calendarId) {
    return __query("SELECT * FROM session WHERE calendarId = ?", calendarId);
  }

  @Override
  public List<Session> getPersonalByCalendar(String calendarId) {
    // personal = 1 matches the 1 that bind writes for true.
    return __query("SELECT * FROM session WHERE calendarId = ? AND personal = 1", calendarId);
  }

  @Override
  public List<Session> getAllPersonal() {
    return __query("SELECT * FROM session WHERE personal = 1");
  }

  @Override
  public List<Session> getAllByKeynoteSpeaker(String id) {
    // '%'||?||'%' wraps the bound id, so a row matches when its stored keynotes text contains the
    // id anywhere.
    return __query("SELECT * FROM session WHERE keynotes LIKE '%'||?||'%' ", id);
  }

  @Override
  public List<Session> getAllByPanelistSpeaker(String id) {
    return __query("SELECT * FROM session WHERE panelists LIKE '%'||?||'%' ", id);
  }

  @Override
  public List<Session> getAllByModeratorSpeaker(String id) {
    return __query("SELECT * FROM session WHERE moderators LIKE '%'||?||'%' ", id);
  }

  /**
   * Runs one query with its bound arguments and reads every row; the cursor is closed before the
   * query is released.
   */
  private List<Session> __query(String _sql, String... _args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _args.length);
    for (int _i = 0; _i < _args.length; _i++) {
      // A null argument binds NULL, and = NULL is never true in SQL, so getByCalendar(null), for
      // example, returns an empty list.
      if (_args[_i] == null) {
        _statement.bindNull(_i + 1);
      } else {
        _statement.bindString(_i + 1, _args[_i]);
      }
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getCount sizes the list up front; moveToNext then visits each row once.
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Session _item = new Session();
        // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks the column.
        _item.id = _cursor.getString(_cursor.getColumnIndexOrThrow("id"));
        _item.calendarId = _cursor.getString(_cursor.getColumnIndexOrThrow("calendarId"));
        _item.title = _cursor.getString(_cursor.getColumnIndexOrThrow("title"));
        _item.startTime = Converters.fromDbDateTime(_cursor.getString(_cursor.getColumnIndexOrThrow("startTime")));
        _item.endTime = Converters.fromDbDateTime(_cursor.getString(_cursor.getColumnIndexOrThrow("endTime")));
        _item.location = _cursor.getString(_cursor.getColumnIndexOrThrow("location"));
        _item.description = _cursor.getString(_cursor.getColumnIndexOrThrow("description"));
        _item.checkIns = Converters.fromDbList(_cursor.getString(_cursor.getColumnIndexOrThrow("checkIns")));
        _item.keynotes = Converters.fromDbList(_cursor.getString(_cursor.getColumnIndexOrThrow("keynotes")));
        _item.moderators = Converters.fromDbList(_cursor.getString(_cursor.getColumnIndexOrThrow("moderators")));
        _item.panelists = Converters.fromDbList(_cursor.getString(_cursor.getColumnIndexOrThrow("panelists")));
        _item.sponsors = Converters.fromDbList(_cursor.getString(_cursor.getColumnIndexOrThrow("sponsors")));
        // Any nonzero stored value reads as true.
        _item.visible = _cursor.getInt(_cursor.getColumnIndexOrThrow("visible")) != 0;
        _item.personal = _cursor.getInt(_cursor.getColumnIndexOrThrow("personal")) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping a row throws, so neither the cursor nor the pooled query is left
      // open.
      _cursor.close();
      _statement.release();
    }
  }
}
