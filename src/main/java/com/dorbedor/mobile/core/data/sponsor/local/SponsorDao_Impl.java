/*
 * Maps Sponsor objects to rows of the sponsor table in a Room database and back. The constructor
 * builds two reusable statements: an insert-or-replace adapter used by put and putAll, and a
 * shared delete used by deleteAll. Every write runs inside its own transaction. The three reads
 * build a query, bind its parameters and copy each cursor row into a new Sponsor column by column,
 * turning the list and date columns back through Converters and the archived integer back into a
 * boolean. Each read closes its cursor and releases its pooled query in a finally block, so both
 * are returned even when mapping throws.
 */
package com.dorbedor.mobile.core.data.sponsor.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.dorbedor.mobile.core.data.base.local.Converters;
import com.dorbedor.mobile.core.data.sponsor.Sponsor;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SponsorDao on top of the one RoomDatabase passed to the constructor; every method
 * finishes its database work before it returns.
 */
public class SponsorDao_Impl implements SponsorDao {
  /**
   * Database that runs every query and owns the transactions; both statement helpers built in the
   * constructor are tied to it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the binding of all 18 Sponsor fields; put uses it
   * for a single object and putAll for a list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSponsor;

  /**
   * Single parameterless DELETE statement reused across deleteAll calls; it must be acquired
   * before use and released afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SponsorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSponsor = new EntityInsertionAdapter<Sponsor>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes every insert an upsert: a row that clashes on a key is deleted
        // and the new one is written in its place. The column list fixes the placeholder order, so
        // position n here must match bind index n below, from id at 1 to color at 18.
        return "INSERT OR REPLACE INTO `sponsor`(`id`,`name`,`level`,`country`,`address`,`facebookLink`,`twitterLink`,`linkedInLink`,`googleLink`,`websiteLink`,`instagramLink`,`logoUrl`,`events`,`sessions`,`createdAt`,`updatedAt`,`archived`,`color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sponsor value) {
        // Each nullable String field binds NULL when absent and its text otherwise, because
        // bindString rejects null; the same pattern repeats for indexes 1 to 12.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.level == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.level);
        }
        if (value.country == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.country);
        }
        if (value.address == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.address);
        }
        if (value.facebookLink == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.facebookLink);
        }
        if (value.twitterLink == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.twitterLink);
        }
        if (value.linkedInLink == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.linkedInLink);
        }
        if (value.googleLink == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.googleLink);
        }
        if (value.websiteLink == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.websiteLink);
        }
        if (value.instagramLink == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.instagramLink);
        }
        if (value.logoUrl == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.logoUrl);
        }
        // The events and sessions lists are flattened to a single String by Converters.toDbList
        // before binding; if the converter returns null, the column is stored as NULL.
        final String _tmp;
        _tmp = Converters.toDbList(value.events);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.toDbList(value.sessions);
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final String _tmp_2;
        // Timestamps are stored as text through Converters.toDbDateTime with the same null
        // handling, which is why the reads rebuild createdAt and updatedAt with fromDbDateTime.
        _tmp_2 = Converters.toDbDateTime(value.createdAt);
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = Converters.toDbDateTime(value.updatedAt);
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        final int _tmp_4;
        // SQLite has no boolean type, so archived is stored as 1 or 0; the read methods turn any
        // non-zero value back into true.
        _tmp_4 = value.archived ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        // color is bound without a null check, as a long.
        stmt.bindLong(18, value.color);
      }
    };
    // The delete has no parameters, so one compiled instance can be shared between deleteAll
    // calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sponsor";
        return _query;
      }
    };
  }

  @Override
  public void put(Sponsor model) {
    // The insert is committed only when setTransactionSuccessful is reached; if insert throws,
    // endTransaction in the finally block rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSponsor.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void putAll(List<Sponsor> models) {
    // All rows of the list go into one transaction, so the batch is all or nothing: an exception
    // on the third of five sponsors also rolls back the first two. An empty list commits an empty
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSponsor.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken from the shared holder before the transaction starts. It is handed
    // back in the finally block only after endTransaction, so it is never released while still in
    // use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, with no condition; the count of deleted rows that executeUpdateDelete
      // returns is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Sponsor get(String id) {
    // LIMIT 1 keeps the lookup to at most one row.
    final String _sql = "SELECT * FROM sponsor WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; since id = NULL is never true in SQL, the query matches nothing and
    // the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The query runs at once and returns an open cursor, which the finally block below must close.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws IllegalArgumentException if the result lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfFacebookLink = _cursor.getColumnIndexOrThrow("facebookLink");
      final int _cursorIndexOfTwitterLink = _cursor.getColumnIndexOrThrow("twitterLink");
      final int _cursorIndexOfLinkedInLink = _cursor.getColumnIndexOrThrow("linkedInLink");
      final int _cursorIndexOfGoogleLink = _cursor.getColumnIndexOrThrow("googleLink");
      final int _cursorIndexOfWebsiteLink = _cursor.getColumnIndexOrThrow("websiteLink");
      final int _cursorIndexOfInstagramLink = _cursor.getColumnIndexOrThrow("instagramLink");
      final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logoUrl");
      final int _cursorIndexOfEvents = _cursor.getColumnIndexOrThrow("events");
      final int _cursorIndexOfSessions = _cursor.getColumnIndexOrThrow("sessions");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final Sponsor _result;
      // moveToFirst is false for an empty result, so a missing id gives a null return rather than
      // an exception.
      if(_cursor.moveToFirst()) {
        _result = new Sponsor();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.level = _cursor.getString(_cursorIndexOfLevel);
        _result.country = _cursor.getString(_cursorIndexOfCountry);
        _result.address = _cursor.getString(_cursorIndexOfAddress);
        _result.facebookLink = _cursor.getString(_cursorIndexOfFacebookLink);
        _result.twitterLink = _cursor.getString(_cursorIndexOfTwitterLink);
        _result.linkedInLink = _cursor.getString(_cursorIndexOfLinkedInLink);
        _result.googleLink = _cursor.getString(_cursorIndexOfGoogleLink);
        _result.websiteLink = _cursor.getString(_cursorIndexOfWebsiteLink);
        _result.instagramLink = _cursor.getString(_cursorIndexOfInstagramLink);
        _result.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        final String _tmp;
        // List and date columns come back as text and are rebuilt through the matching Converters
        // from-methods, mirroring the to-methods used when binding.
        _tmp = _cursor.getString(_cursorIndexOfEvents);
        _result.events = Converters.fromDbList(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSessions);
        _result.sessions = Converters.fromDbList(_tmp_1);
        _result.createdAt = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfCreatedAt));
        _result.updatedAt = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfUpdatedAt));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchived);
        // Any non-zero integer reads as true, so the 1 written by the insert adapter becomes
        // archived = true.
        _result.archived = _tmp_2 != 0;
        _result.color = _cursor.getInt(_cursorIndexOfColor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen on every path,
      // including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Sponsor> getAll() {
    // Rows come back sorted by name in ascending order; in SQLite, rows with a NULL name sort
    // first.
    final String _sql = "SELECT * FROM sponsor ORDER BY name ASC";
    // The argument count is zero because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfFacebookLink = _cursor.getColumnIndexOrThrow("facebookLink");
      final int _cursorIndexOfTwitterLink = _cursor.getColumnIndexOrThrow("twitterLink");
      final int _cursorIndexOfLinkedInLink = _cursor.getColumnIndexOrThrow("linkedInLink");
      final int _cursorIndexOfGoogleLink = _cursor.getColumnIndexOrThrow("googleLink");
      final int _cursorIndexOfWebsiteLink = _cursor.getColumnIndexOrThrow("websiteLink");
      final int _cursorIndexOfInstagramLink = _cursor.getColumnIndexOrThrow("instagramLink");
      final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logoUrl");
      final int _cursorIndexOfEvents = _cursor.getColumnIndexOrThrow("events");
      final int _cursorIndexOfSessions = _cursor.getColumnIndexOrThrow("sessions");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      // getCount pre-sizes the list to the number of rows; an empty table yields an empty list,
      // never null.
      final List<Sponsor> _result = new ArrayList<Sponsor>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and copies it
      // into a fresh Sponsor with the same mapping that get uses.
      while(_cursor.moveToNext()) {
        final Sponsor _item;
        _item = new Sponsor();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.level = _cursor.getString(_cursorIndexOfLevel);
        _item.country = _cursor.getString(_cursorIndexOfCountry);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.facebookLink = _cursor.getString(_cursorIndexOfFacebookLink);
        _item.twitterLink = _cursor.getString(_cursorIndexOfTwitterLink);
        _item.linkedInLink = _cursor.getString(_cursorIndexOfLinkedInLink);
        _item.googleLink = _cursor.getString(_cursorIndexOfGoogleLink);
        _item.websiteLink = _cursor.getString(_cursorIndexOfWebsiteLink);
        _item.instagramLink = _cursor.getString(_cursorIndexOfInstagramLink);
        _item.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEvents);
        _item.events = Converters.fromDbList(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSessions);
        _item.sessions = Converters.fromDbList(_tmp_1);
        _item.createdAt = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfCreatedAt));
        _item.updatedAt = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfUpdatedAt));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchived);
        _item.archived = _tmp_2 != 0;
        _item.color = _cursor.getInt(_cursorIndexOfColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Sponsor> getAllByIds(List<String> ids) {
    // The IN clause needs one placeholder per id, so the SQL text is built at call time; ids must
    // not be null, since size() is called on it.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sponsor WHERE id IN (");
    final int _inputSize = ids.size();
    // For three ids this yields SELECT * FROM sponsor WHERE id IN (?,?,?) ORDER BY name ASC, and
    // the query is acquired with an argument count of 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholders are 1-based and filled in list order; a null entry binds NULL, which matches no
    // row.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Results come back sorted by name, not in the order of ids. A row is returned once even if
    // its id appears twice in the list, and ids with no row are simply absent.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfFacebookLink = _cursor.getColumnIndexOrThrow("facebookLink");
      final int _cursorIndexOfTwitterLink = _cursor.getColumnIndexOrThrow("twitterLink");
      final int _cursorIndexOfLinkedInLink = _cursor.getColumnIndexOrThrow("linkedInLink");
      final int _cursorIndexOfGoogleLink = _cursor.getColumnIndexOrThrow("googleLink");
      final int _cursorIndexOfWebsiteLink = _cursor.getColumnIndexOrThrow("websiteLink");
      final int _cursorIndexOfInstagramLink = _cursor.getColumnIndexOrThrow("instagramLink");
      final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logoUrl");
      final int _cursorIndexOfEvents = _cursor.getColumnIndexOrThrow("events");
      final int _cursorIndexOfSessions = _cursor.getColumnIndexOrThrow("sessions");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      // Row mapping is the same as in getAll; the row variable is named _item_1 because _item is
      // already taken by the binding loop above.
      final List<Sponsor> _result = new ArrayList<Sponsor>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sponsor _item_1;
        _item_1 = new Sponsor();
        _item_1.id = _cursor.getString(_cursorIndexOfId);
        _item_1.name = _cursor.getString(_cursorIndexOfName);
        _item_1.level = _cursor.getString(_cursorIndexOfLevel);
        _item_1.country = _cursor.getString(_cursorIndexOfCountry);
        _item_1.address = _cursor.getString(_cursorIndexOfAddress);
        _item_1.facebookLink = _cursor.getString(_cursorIndexOfFacebookLink);
        _item_1.twitterLink = _cursor.getString(_cursorIndexOfTwitterLink);
        _item_1.linkedInLink = _cursor.getString(_cursorIndexOfLinkedInLink);
        _item_1.googleLink = _cursor.getString(_cursorIndexOfGoogleLink);
        _item_1.websiteLink = _cursor.getString(_cursorIndexOfWebsiteLink);
        _item_1.instagramLink = _cursor.getString(_cursorIndexOfInstagramLink);
        _item_1.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEvents);
        _item_1.events = Converters.fromDbList(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSessions);
        _item_1.sessions = Converters.fromDbList(_tmp_1);
        _item_1.createdAt = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfCreatedAt));
        _item_1.updatedAt = Converters.fromDbDateTime(_cursor.getString(_cursorIndexOfUpdatedAt));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchived);
        _item_1.archived = _tmp_2 != 0;
        _item_1.color = _cursor.getInt(_cursorIndexOfColor);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released here even if mapping fails.
      _cursor.close();
      _statement.release();
    }
  }
}
