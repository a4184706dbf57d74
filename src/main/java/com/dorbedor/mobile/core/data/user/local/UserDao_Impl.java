/*
 * Implements UserDao directly against the Room database. Writes go through a reusable
 * insert-or-replace adapter and a shared delete statement, each wrapped in its own transaction.
 * Reads acquire a pooled query, resolve column indexes by name and copy each cursor row into a new
 * User. Cursors and pooled statements are released in finally blocks, so they go back even when
 * mapping throws.
 */
package com.dorbedor.mobile.core.data.user.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.dorbedor.mobile.core.data.base.local.Converters;
import com.dorbedor.mobile.core.data.user.User;

import java.util.ArrayList;
import java.util.List;

public class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  /**
   * Reusable insert statement for User rows; the placeholder order set in createQuery must match
   * the indexes used in bind.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  /**
   * Pooled DELETE statement shared between calls; every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Column order here puts attendeeId before lastLogin and passwordChanged before archived,
        // unlike the field order in User; bind indexes 1 to 8 follow this list, so a column change
        // must update both.
        return "INSERT OR REPLACE INTO `user`(`id`,`username`,`attendeeId`,`lastLogin`,`passwordChanged`,`archived`,`status`,`token`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Each nullable field binds SQL NULL explicitly when null and its string value otherwise;
        // id is checked too, even though the entity marks it non-null.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.username == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.username);
        }
        if (value.attendeeId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.attendeeId);
        }
        // lastLogin is stored as the text returned by Converters.toDbDateTime, and a null result
        // is written as NULL.
        final String _tmp = Converters.toDbDateTime(value.lastLogin);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_2;
        // Booleans are stored as integers, true as 1 and false as 0; the readers below treat any
        // nonzero value as true.
        _tmp_2 = value.passwordChanged ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.archived ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        if (value.status == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.status);
        }
        if (value.token == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.token);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public void put(User user) {
    // Without setTransactionSuccessful, endTransaction in finally rolls back, so an exception from
    // insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after endTransaction, so it
    // returns to the pool whether or not the delete succeeds.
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
  public User get(String id) {
    final String _sql = "SELECT * FROM user WHERE id = ? LIMIT 1";
    // Pooled query with one argument slot; it is released in the finally block together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL never matches in SQL, so the cursor is empty and the
    // method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by name once before reading; getColumnIndexOrThrow fails if a column
      // is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfAttendeeId = _cursor.getColumnIndexOrThrow("attendeeId");
      final int _cursorIndexOfLastLogin = _cursor.getColumnIndexOrThrow("lastLogin");
      final int _cursorIndexOfPasswordChanged = _cursor.getColumnIndexOrThrow("passwordChanged");
      final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final User _result;
      // LIMIT 1 gives at most one row; with none, the result is null rather than an empty User.
      if(_cursor.moveToFirst()) {
        _result = new User();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.username = _cursor.getString(_cursorIndexOfUsername);
        _result.attendeeId = _cursor.getString(_cursorIndexOfAttendeeId);
        _result.lastLogin = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfLastLogin));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPasswordChanged);
        _result.passwordChanged = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfArchived);
        _result.archived = _tmp_1 != 0;
        _result.status = _cursor.getString(_cursorIndexOfStatus);
        _result.token = _cursor.getString(_cursorIndexOfToken);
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
  public List<User> getAll() {
    final String _sql = "SELECT * FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfAttendeeId = _cursor.getColumnIndexOrThrow("attendeeId");
      final int _cursorIndexOfLastLogin = _cursor.getColumnIndexOrThrow("lastLogin");
      final int _cursorIndexOfPasswordChanged = _cursor.getColumnIndexOrThrow("passwordChanged");
      final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      // Pre-sized to the row count; an empty table gives an empty list, never null. There is no
      // ORDER BY, so row order is whatever SQLite returns.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.username = _cursor.getString(_cursorIndexOfUsername);
        _item.attendeeId = _cursor.getString(_cursorIndexOfAttendeeId);
        _item.lastLogin = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfLastLogin));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPasswordChanged);
        _item.passwordChanged = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfArchived);
        _item.archived = _tmp_1 != 0;
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.token = _cursor.getString(_cursorIndexOfToken);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
