/*
 * Stores attendee records in a local SQLite table named attendee and converts each 26-column row
 * to and from an Attendee object. Writes go through two kinds of helper, both created once per
 * instance. An insertion adapter binds every field in column order. Two shared delete statements
 * are compiled once and reused on each call. Reads acquire a RoomSQLiteQuery, bind their
 * arguments, and walk a Cursor, copying each column into a new Attendee. Each write runs in its
 * own transaction, which commits only if the step returns without throwing, and each read closes
 * its cursor and releases its query in a finally block. The two list columns pass through
 * Converters in both directions, and the boolean is stored as 0 or 1.
 */
package com.dorbedor.mobile.core.data.attendee.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.base.local.Converters;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AttendeeDao on top of one RoomDatabase. The unchecked suppression covers calls on the
 * raw EntityInsertionAdapter field, which is typed to Attendee only inside its anonymous class.
 */
@SuppressWarnings("unchecked")
public class AttendeeDao_Impl implements AttendeeDao {
  /**
   * Database used by every method for transactions and queries. It is also handed to each
   * statement helper, so those helpers compile their SQL against this same database.
   */
  private final RoomDatabase __db;

  /**
   * Holds the upsert SQL together with its bind logic. Both put and putAll route through it, so a
   * column change has to be made in createQuery and bind together.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAttendee;

  /**
   * Reusable compiled statement that empties the table. Each deleteAll() call acquires it and
   * releases it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable compiled statement that deletes every row whose id differs from the single bound
   * argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExceptId;

  /**
   * Builds the three statement helpers once per DAO instance. Each helper supplies its SQL through
   * a createQuery override.
   */
  public AttendeeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // This anonymous adapter's createQuery and bind together define the full row that put and
    // putAll write.
    this.__insertionAdapterOfAttendee = new EntityInsertionAdapter<Attendee>(__db) {
      @Override
      public String createQuery() {
        // The 26 column names and 26 placeholders are positional: the Nth name receives the value
        // bound at index N in bind, so phoneNumber is seventh and is bound at 7. OR REPLACE means
        // that a row clashing with an existing one on a unique or primary key removes the old row
        // and inserts this one, rather than failing.
        return "INSERT OR REPLACE INTO `attendee`(`id`,`passType`,`title`,`firstName`,`middleName`,`lastName`,`phoneNumber`,`facebookLink`,`twitterLink`,`instagramLink`,`websiteLink`,`linkedInLink`,`googleLink`,`city`,`country`,`address`,`gender`,`about`,`position`,`code`,`organization`,`pictureUrl`,`following`,`followers`,`connectStatus`,`color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one Attendee into the statement. Each nullable String field is bound as SQL NULL
      // when it is null, rather than being passed to bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, Attendee value) {
        // id is column 1. When it is null, the row is written with a NULL id, and a NULL id, if
        // the table accepts one, is never matched by id = ? or id != ? in this class.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.passType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.passType);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.firstName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.firstName);
        }
        if (value.middleName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.middleName);
        }
        if (value.lastName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lastName);
        }
        if (value.phoneNumber == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.phoneNumber);
        }
        if (value.facebookLink == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.facebookLink);
        }
        if (value.twitterLink == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.twitterLink);
        }
        if (value.instagramLink == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.instagramLink);
        }
        if (value.websiteLink == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.websiteLink);
        }
        if (value.linkedInLink == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.linkedInLink);
        }
        if (value.googleLink == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.googleLink);
        }
        if (value.city == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.city);
        }
        if (value.country == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.country);
        }
        if (value.address == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.address);
        }
        if (value.gender == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.gender);
        }
        if (value.about == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.about);
        }
        if (value.position == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.position);
        }
        if (value.code == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.code);
        }
        if (value.organization == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.organization);
        }
        if (value.pictureUrl == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.pictureUrl);
        }
        // The following list is stored as a single text column. Whatever string
        // Converters.toDbList returns is written, and a null result is written as SQL NULL.
        final String _tmp = Converters.toDbList(value.following);
        if (_tmp == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp);
        }
        // Applies the same list-to-text conversion to followers, bound at index 24.
        final String _tmp_1 = Converters.toDbList(value.followers);
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
        // SQLite has no boolean type, so connectStatus is stored as 1 for true and 0 for false.
        // The readers turn any non-zero value back into true.
        final int _tmp_2 = value.connectStatus ? 1 : 0;
        stmt.bindLong(25, _tmp_2);
        // color is an int that is widened to long for binding; the readers narrow it back with
        // getInt.
        stmt.bindLong(26, value.color);
      }
    };
    // Compiled once and reused by deleteAll(); the statement takes no arguments.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM attendee";
        return _query;
      }
    };
    // Compiled once and reused by deleteAll(String).
    this.__preparedStmtOfDeleteAllExceptId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the id to keep. SQL treats a comparison with NULL as unknown,
        // so binding null deletes nothing, and a row whose id is NULL is never deleted by this
        // statement.
        final String _query = "DELETE FROM attendee WHERE id != ?";
        return _query;
      }
    };
  }

  /**
   * Writes one attendee, replacing any row it clashes with.
   */
  @Override
  public void put(Attendee attendee) {
    // The insert runs inside an explicit transaction, so it either commits as a whole or not at
    // all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttendee.insert(attendee);
      // Success is marked only after insert returns. If insert throws, this line is skipped and
      // endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Always reached. It commits when the transaction was marked successful and rolls back
      // otherwise, and any exception still propagates to the caller.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction. For three attendees, the three inserts share one
   * commit, and a failure on the third also undoes the first two.
   */
  @Override
  public void putAll(List<Attendee> attendees) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttendee.insert(attendees);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every attendee row.
   */
  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction opens and handed back in finally, so
    // the compiled statement can be reused by the next call even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in the same finally block as endTransaction, so it runs on both the success
      // path and the failure path.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes every row except the one with the given id. With rows a, b and c and id "b", rows a
   * and c are removed.
   */
  @Override
  public void deleteAll(String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExceptId.acquire();
    __db.beginTransaction();
    try {
      // A null id is bound as SQL NULL, which makes id != NULL unknown for every row, so nothing
      // is deleted.
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllExceptId.release(_stmt);
    }
  }

  /**
   * Returns the attendee with the given id, or null when no row matches.
   */
  @Override
  public Attendee get(String id) {
    // LIMIT 1 stops after the first match. With a null id the comparison becomes id = NULL, which
    // matches nothing, so the method returns null.
    final String _sql = "SELECT * FROM attendee WHERE id = ? LIMIT 1";
    // Takes a pooled query object sized for exactly one argument; it is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The query runs outside any explicit transaction, and the result is fully read before the
    // cursor is closed below.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name rather than assumed from position, so SELECT * maps
      // correctly whatever the table's column order. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPassType = _cursor.getColumnIndexOrThrow("passType");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("middleName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfFacebookLink = _cursor.getColumnIndexOrThrow("facebookLink");
      final int _cursorIndexOfTwitterLink = _cursor.getColumnIndexOrThrow("twitterLink");
      final int _cursorIndexOfInstagramLink = _cursor.getColumnIndexOrThrow("instagramLink");
      final int _cursorIndexOfWebsiteLink = _cursor.getColumnIndexOrThrow("websiteLink");
      final int _cursorIndexOfLinkedInLink = _cursor.getColumnIndexOrThrow("linkedInLink");
      final int _cursorIndexOfGoogleLink = _cursor.getColumnIndexOrThrow("googleLink");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfAbout = _cursor.getColumnIndexOrThrow("about");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfOrganization = _cursor.getColumnIndexOrThrow("organization");
      final int _cursorIndexOfPictureUrl = _cursor.getColumnIndexOrThrow("pictureUrl");
      final int _cursorIndexOfFollowing = _cursor.getColumnIndexOrThrow("following");
      final int _cursorIndexOfFollowers = _cursor.getColumnIndexOrThrow("followers");
      final int _cursorIndexOfConnectStatus = _cursor.getColumnIndexOrThrow("connectStatus");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final Attendee _result;
      // moveToFirst returns false on an empty result, and that is the only path on which this
      // method yields null.
      if(_cursor.moveToFirst()) {
        _result = new Attendee();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.passType = _cursor.getString(_cursorIndexOfPassType);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.middleName = _cursor.getString(_cursorIndexOfMiddleName);
        _result.lastName = _cursor.getString(_cursorIndexOfLastName);
        _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.facebookLink = _cursor.getString(_cursorIndexOfFacebookLink);
        _result.twitterLink = _cursor.getString(_cursorIndexOfTwitterLink);
        _result.instagramLink = _cursor.getString(_cursorIndexOfInstagramLink);
        _result.websiteLink = _cursor.getString(_cursorIndexOfWebsiteLink);
        _result.linkedInLink = _cursor.getString(_cursorIndexOfLinkedInLink);
        _result.googleLink = _cursor.getString(_cursorIndexOfGoogleLink);
        _result.city = _cursor.getString(_cursorIndexOfCity);
        _result.country = _cursor.getString(_cursorIndexOfCountry);
        _result.address = _cursor.getString(_cursorIndexOfAddress);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.about = _cursor.getString(_cursorIndexOfAbout);
        _result.position = _cursor.getString(_cursorIndexOfPosition);
        _result.code = _cursor.getString(_cursorIndexOfCode);
        _result.organization = _cursor.getString(_cursorIndexOfOrganization);
        _result.pictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
        // The two list columns are read as strings and turned back into lists by
        // Converters.fromDbList, the counterpart of toDbList in bind.
        _result.following = Converters.fromDbList(_cursor.getString(_cursorIndexOfFollowing));
        _result.followers = Converters.fromDbList(_cursor.getString(_cursorIndexOfFollowers));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfConnectStatus);
        // Any non-zero stored value reads as true, which matches the 1 or 0 written by bind.
        _result.connectStatus = _tmp != 0;
        _result.color = _cursor.getInt(_cursorIndexOfColor);
      } else {
        // A miss gives null rather than an empty Attendee, so callers must check the result before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both steps run whether
      // mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every attendee except the one with excludeId, sorted by firstName.
   */
  @Override
  public List<Attendee> getAll(String excludeId) {
    // Ascending order places rows with a NULL firstName first in SQLite. A null excludeId matches
    // no row, so the result is an empty list.
    final String _sql = "SELECT * FROM attendee WHERE id != ? ORDER BY firstName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (excludeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, excludeId);
    }
    // excludeId is already bound at index 1 before the query runs.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPassType = _cursor.getColumnIndexOrThrow("passType");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("middleName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfFacebookLink = _cursor.getColumnIndexOrThrow("facebookLink");
      final int _cursorIndexOfTwitterLink = _cursor.getColumnIndexOrThrow("twitterLink");
      final int _cursorIndexOfInstagramLink = _cursor.getColumnIndexOrThrow("instagramLink");
      final int _cursorIndexOfWebsiteLink = _cursor.getColumnIndexOrThrow("websiteLink");
      final int _cursorIndexOfLinkedInLink = _cursor.getColumnIndexOrThrow("linkedInLink");
      final int _cursorIndexOfGoogleLink = _cursor.getColumnIndexOrThrow("googleLink");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfAbout = _cursor.getColumnIndexOrThrow("about");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfOrganization = _cursor.getColumnIndexOrThrow("organization");
      final int _cursorIndexOfPictureUrl = _cursor.getColumnIndexOrThrow("pictureUrl");
      final int _cursorIndexOfFollowing = _cursor.getColumnIndexOrThrow("following");
      final int _cursorIndexOfFollowers = _cursor.getColumnIndexOrThrow("followers");
      final int _cursorIndexOfConnectStatus = _cursor.getColumnIndexOrThrow("connectStatus");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      // The list is presized from the row count, which may be zero. When nothing matches, the
      // method returns an empty list, not null.
      final List<Attendee> _result = new ArrayList<>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final Attendee _item;
        _item = new Attendee();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.passType = _cursor.getString(_cursorIndexOfPassType);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.middleName = _cursor.getString(_cursorIndexOfMiddleName);
        _item.lastName = _cursor.getString(_cursorIndexOfLastName);
        _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.facebookLink = _cursor.getString(_cursorIndexOfFacebookLink);
        _item.twitterLink = _cursor.getString(_cursorIndexOfTwitterLink);
        _item.instagramLink = _cursor.getString(_cursorIndexOfInstagramLink);
        _item.websiteLink = _cursor.getString(_cursorIndexOfWebsiteLink);
        _item.linkedInLink = _cursor.getString(_cursorIndexOfLinkedInLink);
        _item.googleLink = _cursor.getString(_cursorIndexOfGoogleLink);
        _item.city = _cursor.getString(_cursorIndexOfCity);
        _item.country = _cursor.getString(_cursorIndexOfCountry);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.about = _cursor.getString(_cursorIndexOfAbout);
        _item.position = _cursor.getString(_cursorIndexOfPosition);
        _item.code = _cursor.getString(_cursorIndexOfCode);
        _item.organization = _cursor.getString(_cursorIndexOfOrganization);
        _item.pictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
        _item.following = Converters.fromDbList(_cursor.getString(_cursorIndexOfFollowing));
        _item.followers = Converters.fromDbList(_cursor.getString(_cursorIndexOfFollowers));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfConnectStatus);
        _item.connectStatus = _tmp != 0;
        _item.color = _cursor.getInt(_cursorIndexOfColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row with no filter, sorted by firstName.
   */
  @Override
  public List<Attendee> getAll() {
    final String _sql = "SELECT * FROM attendee ORDER BY firstName ASC";
    // The SQL has no placeholders, so the query object is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPassType = _cursor.getColumnIndexOrThrow("passType");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("middleName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfFacebookLink = _cursor.getColumnIndexOrThrow("facebookLink");
      final int _cursorIndexOfTwitterLink = _cursor.getColumnIndexOrThrow("twitterLink");
      final int _cursorIndexOfInstagramLink = _cursor.getColumnIndexOrThrow("instagramLink");
      final int _cursorIndexOfWebsiteLink = _cursor.getColumnIndexOrThrow("websiteLink");
      final int _cursorIndexOfLinkedInLink = _cursor.getColumnIndexOrThrow("linkedInLink");
      final int _cursorIndexOfGoogleLink = _cursor.getColumnIndexOrThrow("googleLink");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfAbout = _cursor.getColumnIndexOrThrow("about");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfOrganization = _cursor.getColumnIndexOrThrow("organization");
      final int _cursorIndexOfPictureUrl = _cursor.getColumnIndexOrThrow("pictureUrl");
      final int _cursorIndexOfFollowing = _cursor.getColumnIndexOrThrow("following");
      final int _cursorIndexOfFollowers = _cursor.getColumnIndexOrThrow("followers");
      final int _cursorIndexOfConnectStatus = _cursor.getColumnIndexOrThrow("connectStatus");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      // Capacity comes from the row count; an empty table yields an empty list.
      final List<Attendee> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attendee _item;
        _item = new Attendee();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.passType = _cursor.getString(_cursorIndexOfPassType);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.middleName = _cursor.getString(_cursorIndexOfMiddleName);
        _item.lastName = _cursor.getString(_cursorIndexOfLastName);
        _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.facebookLink = _cursor.getString(_cursorIndexOfFacebookLink);
        _item.twitterLink = _cursor.getString(_cursorIndexOfTwitterLink);
        _item.instagramLink = _cursor.getString(_cursorIndexOfInstagramLink);
        _item.websiteLink = _cursor.getString(_cursorIndexOfWebsiteLink);
        _item.linkedInLink = _cursor.getString(_cursorIndexOfLinkedInLink);
        _item.googleLink = _cursor.getString(_cursorIndexOfGoogleLink);
        _item.city = _cursor.getString(_cursorIndexOfCity);
        _item.country = _cursor.getString(_cursorIndexOfCountry);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.about = _cursor.getString(_cursorIndexOfAbout);
        _item.position = _cursor.getString(_cursorIndexOfPosition);
        _item.code = _cursor.getString(_cursorIndexOfCode);
        _item.organization = _cursor.getString(_cursorIndexOfOrganization);
        _item.pictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
        _item.following = Converters.fromDbList(_cursor.getString(_cursorIndexOfFollowing));
        _item.followers = Converters.fromDbList(_cursor.getString(_cursorIndexOfFollowers));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfConnectStatus);
        _item.connectStatus = _tmp != 0;
        _item.color = _cursor.getInt(_cursorIndexOfColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the attendees whose id is in ids, minus the one with excludeId, sorted by firstName.
   * Each stored row appears at most once, even if ids repeats a value.
   */
  @Override
  public List<Attendee> getAllByIds(List<String> ids, String excludeId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The exclude placeholder comes first in the SQL text, so it has to be bound at index 1,
    // before the id list.
    _stringBuilder.append("SELECT * FROM attendee WHERE id != ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    final int _inputSize = ids.size();
    // Appends one placeholder per list element, so three ids end the SQL with "AND id IN (?,?,?)
    // ORDER BY firstName ASC". ids must not be null, because size() is called on it.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" ORDER BY firstName ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count is one for the exclude id plus one per list entry, so three ids give 4
    // arguments, bound at indexes 1 to 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (excludeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, excludeId);
    }
    // List entries start at index 2, just after the exclude id. Each loop pass binds one entry and
    // then advances the index.
    _argIndex = 2;
    for (String _item : ids) {
      // A null entry is bound as NULL. Under IN it matches no row, while the other entries still
      // match.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPassType = _cursor.getColumnIndexOrThrow("passType");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("middleName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfFacebookLink = _cursor.getColumnIndexOrThrow("facebookLink");
      final int _cursorIndexOfTwitterLink = _cursor.getColumnIndexOrThrow("twitterLink");
      final int _cursorIndexOfInstagramLink = _cursor.getColumnIndexOrThrow("instagramLink");
      final int _cursorIndexOfWebsiteLink = _cursor.getColumnIndexOrThrow("websiteLink");
      final int _cursorIndexOfLinkedInLink = _cursor.getColumnIndexOrThrow("linkedInLink");
      final int _cursorIndexOfGoogleLink = _cursor.getColumnIndexOrThrow("googleLink");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfAbout = _cursor.getColumnIndexOrThrow("about");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfOrganization = _cursor.getColumnIndexOrThrow("organization");
      final int _cursorIndexOfPictureUrl = _cursor.getColumnIndexOrThrow("pictureUrl");
      final int _cursorIndexOfFollowing = _cursor.getColumnIndexOrThrow("following");
      final int _cursorIndexOfFollowers = _cursor.getColumnIndexOrThrow("followers");
      final int _cursorIndexOfConnectStatus = _cursor.getColumnIndexOrThrow("connectStatus");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final List<Attendee> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attendee _item_1;
        _item_1 = new Attendee();
        _item_1.id = _cursor.getString(_cursorIndexOfId);
        _item_1.passType = _cursor.getString(_cursorIndexOfPassType);
        _item_1.title = _cursor.getString(_cursorIndexOfTitle);
        _item_1.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _item_1.middleName = _cursor.getString(_cursorIndexOfMiddleName);
        _item_1.lastName = _cursor.getString(_cursorIndexOfLastName);
        _item_1.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item_1.facebookLink = _cursor.getString(_cursorIndexOfFacebookLink);
        _item_1.twitterLink = _cursor.getString(_cursorIndexOfTwitterLink);
        _item_1.instagramLink = _cursor.getString(_cursorIndexOfInstagramLink);
        _item_1.websiteLink = _cursor.getString(_cursorIndexOfWebsiteLink);
        _item_1.linkedInLink = _cursor.getString(_cursorIndexOfLinkedInLink);
        _item_1.googleLink = _cursor.getString(_cursorIndexOfGoogleLink);
        _item_1.city = _cursor.getString(_cursorIndexOfCity);
        _item_1.country = _cursor.getString(_cursorIndexOfCountry);
        _item_1.address = _cursor.getString(_cursorIndexOfAddress);
        _item_1.gender = _cursor.getString(_cursorIndexOfGender);
        _item_1.about = _cursor.getString(_cursorIndexOfAbout);
        _item_1.position = _cursor.getString(_cursorIndexOfPosition);
        _item_1.code = _cursor.getString(_cursorIndexOfCode);
        _item_1.organization = _cursor.getString(_cursorIndexOfOrganization);
        _item_1.pictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
        _item_1.following = Converters.fromDbList(_cursor.getString(_cursorIndexOfFollowing));
        _item_1.followers = Converters.fromDbList(_cursor.getString(_cursorIndexOfFollowers));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfConnectStatus);
        _item_1.connectStatus = _tmp_1 != 0;
        _item_1.color = _cursor.getInt(_cursorIndexOfColor);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Performs the same id-list lookup as the two-argument getAllByIds, without the exclude filter.
   */
  @Override
  public List<Attendee> getAllByIds(List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM attendee WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" ORDER BY firstName ASC");
    final String _sql = _stringBuilder.toString();
    // Only the list supplies arguments, so the count equals ids.size() and binding starts at index
    // 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Ids are bound in list order at indexes 1 to n. The order of the result comes only from ORDER
    // BY, not from the order of ids.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPassType = _cursor.getColumnIndexOrThrow("passType");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("middleName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfFacebookLink = _cursor.getColumnIndexOrThrow("facebookLink");
      final int _cursorIndexOfTwitterLink = _cursor.getColumnIndexOrThrow("twitterLink");
      final int _cursorIndexOfInstagramLink = _cursor.getColumnIndexOrThrow("instagramLink");
      final int _cursorIndexOfWebsiteLink = _cursor.getColumnIndexOrThrow("websiteLink");
      final int _cursorIndexOfLinkedInLink = _cursor.getColumnIndexOrThrow("linkedInLink");
      final int _cursorIndexOfGoogleLink = _cursor.getColumnIndexOrThrow("googleLink");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfAbout = _cursor.getColumnIndexOrThrow("about");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfOrganization = _cursor.getColumnIndexOrThrow("organization");
      final int _cursorIndexOfPictureUrl = _cursor.getColumnIndexOrThrow("pictureUrl");
      final int _cursorIndexOfFollowing = _cursor.getColumnIndexOrThrow("following");
      final int _cursorIndexOfFollowers = _cursor.getColumnIndexOrThrow("followers");
      final int _cursorIndexOfConnectStatus = _cursor.getColumnIndexOrThrow("connectStatus");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final List<Attendee> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attendee _item_1;
        _item_1 = new Attendee();
        _item_1.id = _cursor.getString(_cursorIndexOfId);
        _item_1.passType = _cursor.getString(_cursorIndexOfPassType);
        _item_1.title = _cursor.getString(_cursorIndexOfTitle);
        _item_1.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _item_1.middleName = _cursor.getString(_cursorIndexOfMiddleName);
        _item_1.lastName = _cursor.getString(_cursorIndexOfLastName);
        _item_1.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item_1.facebookLink = _cursor.getString(_cursorIndexOfFacebookLink);
        _item_1.twitterLink = _cursor.getString(_cursorIndexOfTwitterLink);
        _item_1.instagramLink = _cursor.getString(_cursorIndexOfInstagramLink);
        _item_1.websiteLink = _cursor.getString(_cursorIndexOfWebsiteLink);
        _item_1.linkedInLink = _cursor.getString(_cursorIndexOfLinkedInLink);
        _item_1.googleLink = _cursor.getString(_cursorIndexOfGoogleLink);
        _item_1.city = _cursor.getString(_cursorIndexOfCity);
        _item_1.country = _cursor.getString(_cursorIndexOfCountry);
        _item_1.address = _cursor.getString(_cursorIndexOfAddress);
        _item_1.gender = _cursor.getString(_cursorIndexOfGender);
        _item_1.about = _cursor.getString(_cursorIndexOfAbout);
        _item_1.position = _cursor.getString(_cursorIndexOfPosition);
        _item_1.code = _cursor.getString(_cursorIndexOfCode);
        _item_1.organization = _cursor.getString(_cursorIndexOfOrganization);
        _item_1.pictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
        _item_1.following = Converters.fromDbList(_cursor.getString(_cursorIndexOfFollowing));
        _item_1.followers = Converters.fromDbList(_cursor.getString(_cursorIndexOfFollowers));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfConnectStatus);
        _item_1.connectStatus = _tmp_1 != 0;
        _item_1.color = _cursor.getInt(_cursorIndexOfColor);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds attendees other than excludeId whose first, middle or last name contains query, sorted
   * by firstName.
   */
  @Override
  public List<Attendee> search(String query, String excludeId) {
    // Each LIKE wraps the argument in % on both sides, so "an" matches "Anna" and "Dan". SQLite
    // LIKE ignores ASCII case by default, and any % or _ inside query still acts as a wildcard.
    final String _sql = "SELECT * FROM attendee "
            + "WHERE (id != ?) AND (firstName "
            + "LIKE '%'||?||'%' "
            + "OR middleName LIKE '%'||?||'%' "
            + "OR lastName LIKE '%'||?||'%') "
            + "ORDER BY firstName ASC";
    // Four arguments are needed: the exclude id, then the same query string three times, once for
    // each name column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (excludeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, excludeId);
    }
    // Indexes 2 to 4 each receive query. A null query turns every LIKE pattern into NULL, so no
    // row matches and the list is empty.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // From here on, rows are mapped exactly as in the other list readers.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPassType = _cursor.getColumnIndexOrThrow("passType");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("middleName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfFacebookLink = _cursor.getColumnIndexOrThrow("facebookLink");
      final int _cursorIndexOfTwitterLink = _cursor.getColumnIndexOrThrow("twitterLink");
      final int _cursorIndexOfInstagramLink = _cursor.getColumnIndexOrThrow("instagramLink");
      final int _cursorIndexOfWebsiteLink = _cursor.getColumnIndexOrThrow("websiteLink");
      final int _cursorIndexOfLinkedInLink = _cursor.getColumnIndexOrThrow("linkedInLink");
      final int _cursorIndexOfGoogleLink = _cursor.getColumnIndexOrThrow("googleLink");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfAbout = _cursor.getColumnIndexOrThrow("about");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfOrganization = _cursor.getColumnIndexOrThrow("organization");
      final int _cursorIndexOfPictureUrl = _cursor.getColumnIndexOrThrow("pictureUrl");
      final int _cursorIndexOfFollowing = _cursor.getColumnIndexOrThrow("following");
      final int _cursorIndexOfFollowers = _cursor.getColumnIndexOrThrow("followers");
      final int _cursorIndexOfConnectStatus = _cursor.getColumnIndexOrThrow("connectStatus");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final List<Attendee> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attendee _item;
        _item = new Attendee();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.passType = _cursor.getString(_cursorIndexOfPassType);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.middleName = _cursor.getString(_cursorIndexOfMiddleName);
        _item.lastName = _cursor.getString(_cursorIndexOfLastName);
        _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.facebookLink = _cursor.getString(_cursorIndexOfFacebookLink);
        _item.twitterLink = _cursor.getString(_cursorIndexOfTwitterLink);
        _item.instagramLink = _cursor.getString(_cursorIndexOfInstagramLink);
        _item.websiteLink = _cursor.getString(_cursorIndexOfWebsiteLink);
        _item.linkedInLink = _cursor.getString(_cursorIndexOfLinkedInLink);
        _item.googleLink = _cursor.getString(_cursorIndexOfGoogleLink);
        _item.city = _cursor.getString(_cursorIndexOfCity);
        _item.country = _cursor.getString(_cursorIndexOfCountry);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.about = _cursor.getString(_cursorIndexOfAbout);
        _item.position = _cursor.getString(_cursorIndexOfPosition);
        _item.code = _cursor.getString(_cursorIndexOfCode);
        _item.organization = _cursor.getString(_cursorIndexOfOrganization);
        _item.pictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
        _item.following = Converters.fromDbList(_cursor.getString(_cursorIndexOfFollowing));
        _item.followers = Converters.fromDbList(_cursor.getString(_cursorIndexOfFollowers));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfConnectStatus);
        _item.connectStatus = _tmp != 0;
        _item.color = _cursor.getInt(_cursorIndexOfColor);
        _result.add(_item);
      }
      // The returned list may be empty but is never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
