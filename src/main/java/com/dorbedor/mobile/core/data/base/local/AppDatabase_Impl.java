/*
 * Sets up the local SQLite schema of eight tables through Room and hands out cached DAO objects
 * that work on it. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop,
 * open and validate the tables, then builds the platform helper through the configuration's
 * factory. createInvalidationTracker lists the same eight table names so observers can be told
 * when they change. Each DAO accessor builds its implementation at most once per database
 * instance, under this object's lock, and keeps it in a volatile field; every DAO gets this
 * database as its constructor argument.
 */
package com.dorbedor.mobile.core.data.base.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeDao;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeDao_Impl;
import com.dorbedor.mobile.core.data.calendar.local.CalendarDao;
import com.dorbedor.mobile.core.data.calendar.local.CalendarDao_Impl;
import com.dorbedor.mobile.core.data.event.local.EventDao;
import com.dorbedor.mobile.core.data.event.local.EventDao_Impl;
import com.dorbedor.mobile.core.data.eventdata.local.EventDataDao;
import com.dorbedor.mobile.core.data.eventdata.local.EventDataDao_Impl;
import com.dorbedor.mobile.core.data.notification.local.NotificationDao;
import com.dorbedor.mobile.core.data.notification.local.NotificationDao_Impl;
import com.dorbedor.mobile.core.data.session.local.SessionDao;
import com.dorbedor.mobile.core.data.session.local.SessionDao_Impl;
import com.dorbedor.mobile.core.data.sponsor.local.SponsorDao;
import com.dorbedor.mobile.core.data.sponsor.local.SponsorDao_Impl;
import com.dorbedor.mobile.core.data.user.local.UserDao;
import com.dorbedor.mobile.core.data.user.local.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class behind AppDatabase: it supplies the two factory methods RoomDatabase
 * uses to build its open helper and invalidation tracker, and the eight abstract DAO accessors.
 */
@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * The eight DAO fields start null and are filled lazily by their accessors. They are volatile so
   * that a thread reading one outside the lock sees either null or a fully constructed DAO, never
   * a half-built one.
   */
  private volatile UserDao _userDao;

  private volatile CalendarDao _calendarDao;

  private volatile SessionDao _sessionDao;

  private volatile AttendeeDao _attendeeDao;

  private volatile EventDao _eventDao;

  private volatile EventDataDao _eventDataDao;

  private volatile SponsorDao _sponsorDao;

  private volatile NotificationDao _notificationDao;

  /**
   * Called with the builder's configuration; the returned helper is what every DAO finally runs
   * its SQL through.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The RoomOpenHelper callback carries both the delegate below and the identity string given as
    // its last argument. The argument 1 is the version the delegate reports.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Creates the full schema on an empty database. Every table, column and index made here must
      // match what validateMigration expects, or opening a migrated database will throw.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table keys rows on a TEXT id declared NOT NULL. The INTEGER NOT NULL columns here
        // line up with the notNull=true entries for the same names in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `username` TEXT, `attendeeId` TEXT, `lastLogin` TEXT, `passwordChanged` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `status` TEXT, `token` TEXT, PRIMARY KEY(`id`))");
        // This index and the calendar and session indices below must keep the names used in
        // validateMigration, because TableInfo compares indices by name as well as by columns.
        _db.execSQL("CREATE  INDEX `index_user_attendeeId` ON `user` (`attendeeId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar` (`id` TEXT NOT NULL, `eventId` TEXT, `name` TEXT, `date` TEXT, `archived` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_calendar_eventId` ON `calendar` (`eventId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`id` TEXT NOT NULL, `calendarId` TEXT, `title` TEXT, `startTime` TEXT, `endTime` TEXT, `location` TEXT, `description` TEXT, `checkIns` TEXT, `keynotes` TEXT, `moderators` TEXT, `panelists` TEXT, `sponsors` TEXT, `visible` INTEGER NOT NULL, `personal` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Composite index in column order calendarId then personal. validateMigration lists the
        // same two columns in the same order, and that order is part of the match.
        _db.execSQL("CREATE  INDEX `index_session_calendarId_personal` ON `session` (`calendarId`, `personal`)");
        // Attendee has no index, so validateMigration checks it against an empty index set; adding
        // one here also means adding it there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attendee` (`id` TEXT NOT NULL, `passType` TEXT, `title` TEXT, `firstName` TEXT, `middleName` TEXT, `lastName` TEXT, `phoneNumber` TEXT, `facebookLink` TEXT, `twitterLink` TEXT, `instagramLink` TEXT, `websiteLink` TEXT, `linkedInLink` TEXT, `googleLink` TEXT, `city` TEXT, `country` TEXT, `address` TEXT, `gender` TEXT, `about` TEXT, `position` TEXT, `code` TEXT, `organization` TEXT, `pictureUrl` TEXT, `following` TEXT, `followers` TEXT, `connectStatus` INTEGER NOT NULL, `color` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` TEXT NOT NULL, `title` TEXT, `year` TEXT, `endDate` TEXT, `active` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_data` (`id` TEXT NOT NULL, `title` TEXT, `slogan` TEXT, `year` TEXT, `location` TEXT, `country` TEXT, `createdAt` TEXT, `keynotesUpdatedAt` TEXT, `moderatorsUpdatedAt` TEXT, `panelistsUpdatedAt` TEXT, `sponsorsUpdatedAt` TEXT, `archived` INTEGER NOT NULL, `endDate` TEXT, `active` INTEGER NOT NULL, `keynotes` TEXT, `panelists` TEXT, `moderators` TEXT, `sponsors` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sponsor` (`id` TEXT NOT NULL, `name` TEXT, `level` TEXT, `country` TEXT, `address` TEXT, `facebookLink` TEXT, `twitterLink` TEXT, `linkedInLink` TEXT, `googleLink` TEXT, `websiteLink` TEXT, `instagramLink` TEXT, `logoUrl` TEXT, `events` TEXT, `sessions` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `archived` INTEGER NOT NULL, `color` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` TEXT NOT NULL, `title` TEXT, `message` TEXT, `createdAt` TEXT, PRIMARY KEY(`id`))");
        // Room's bookkeeping table, kept apart from the app tables. It stores one row holding the
        // identity string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity string written here is the same literal handed to RoomOpenHelper at the end
        // of createOpenHelper. The two must change together, or a freshly created database will
        // not match the expected identity when it is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"092c5f4065d9bae2b9b79ebd57358be8\")");
      }

      // Removes the eight app tables and leaves room_master_table in place. SQLite drops a table's
      // indices along with the table, so no separate DROP INDEX is needed.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets this run on a database where some of these tables were never created,
        // without raising an error.
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `calendar`");
        _db.execSQL("DROP TABLE IF EXISTS `session`");
        _db.execSQL("DROP TABLE IF EXISTS `attendee`");
        _db.execSQL("DROP TABLE IF EXISTS `event`");
        _db.execSQL("DROP TABLE IF EXISTS `event_data`");
        _db.execSQL("DROP TABLE IF EXISTS `sponsor`");
        _db.execSQL("DROP TABLE IF EXISTS `notification`");
      }

      // Runs after the schema is first created and passes the database to each callback registered
      // on the builder, in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the null check skips the loop
        // instead of throwing.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open. The order of steps matters: the database reference is stored first,
      // then the invalidation tracker is set up, and only then do user callbacks run, so they see
      // a database that is fully wired.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database on the RoomDatabase base class. The invalidation tracker
        // setup and the DAOs work through this reference.
        mDatabase = _db;
        // Sets up change tracking on the open database for the tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks after a migration that each of the eight tables matches the expected schema. For
      // each one it builds the expected TableInfo, reads the real one with TableInfo.read and
      // compares them. Tables are checked one by one in order, and the first mismatch throws, so
      // the tables after it are not checked. For example, a migrated user table missing the token
      // column reads as seven columns against the eight expected here and fails.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map's initial capacity is the table's column count, 8 for user. Keys are column
        // names, so the order of the put calls does not matter for the comparison.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, declared type, notNull, and primary-key position. id is the
        // only column with position 1; every other column uses 0, meaning it is not part of the
        // key.
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsUser.put("attendeeId", new TableInfo.Column("attendeeId", "TEXT", false, 0));
        _columnsUser.put("lastLogin", new TableInfo.Column("lastLogin", "TEXT", false, 0));
        // notNull is true here to match the INTEGER NOT NULL declaration of passwordChanged in
        // createAllTables.
        _columnsUser.put("passwordChanged", new TableInfo.Column("passwordChanged", "INTEGER", true, 0));
        _columnsUser.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0));
        _columnsUser.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        // No table in this schema declares foreign keys, so each expected foreign-key set is empty
        // and a real table with any foreign key would fail the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        // The unique flag is false, matching the plain CREATE INDEX in createAllTables; a UNIQUE
        // index of the same name would not match.
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
        _indicesUser.add(new TableInfo.Index("index_user_attendeeId", false, Arrays.asList("attendeeId")));
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the table's actual columns, foreign keys and indices from the open database for
        // comparison.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // A missing table reads back with no columns, so it also fails this equality check and
        // throws.
        if (! _infoUser.equals(_existingUser)) {
          // The message prints both descriptions, so a failed migration shows exactly which column
          // or index differs.
          throw new IllegalStateException("Migration didn't properly handle user(com.dorbedor.mobile.core.data.user.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Calendar expects five columns, a single-column index on eventId, and no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsCalendar = new HashMap<String, TableInfo.Column>(5);
        _columnsCalendar.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCalendar.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0));
        _columnsCalendar.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCalendar.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsCalendar.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendar = new HashSet<TableInfo.Index>(1);
        _indicesCalendar.add(new TableInfo.Index("index_calendar_eventId", false, Arrays.asList("eventId")));
        final TableInfo _infoCalendar = new TableInfo("calendar", _columnsCalendar, _foreignKeysCalendar, _indicesCalendar);
        final TableInfo _existingCalendar = TableInfo.read(_db, "calendar");
        if (! _infoCalendar.equals(_existingCalendar)) {
          throw new IllegalStateException("Migration didn't properly handle calendar(com.dorbedor.mobile.core.data.calendar.Calendar).\n"
                  + " Expected:\n" + _infoCalendar + "\n"
                  + " Found:\n" + _existingCalendar);
        }
        // Session expects fourteen columns. visible and personal are the only ones marked notNull
        // besides id.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(14);
        _columnsSession.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSession.put("calendarId", new TableInfo.Column("calendarId", "TEXT", false, 0));
        _columnsSession.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSession.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0));
        _columnsSession.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0));
        _columnsSession.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsSession.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsSession.put("checkIns", new TableInfo.Column("checkIns", "TEXT", false, 0));
        _columnsSession.put("keynotes", new TableInfo.Column("keynotes", "TEXT", false, 0));
        _columnsSession.put("moderators", new TableInfo.Column("moderators", "TEXT", false, 0));
        _columnsSession.put("panelists", new TableInfo.Column("panelists", "TEXT", false, 0));
        _columnsSession.put("sponsors", new TableInfo.Column("sponsors", "TEXT", false, 0));
        _columnsSession.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0));
        _columnsSession.put("personal", new TableInfo.Column("personal", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(1);
        // The column list order (calendarId, personal) must match the CREATE INDEX statement for
        // the comparison to pass.
        _indicesSession.add(new TableInfo.Index("index_session_calendarId_personal", false, Arrays.asList("calendarId", "personal")));
        final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(_db, "session");
        if (! _infoSession.equals(_existingSession)) {
          throw new IllegalStateException("Migration didn't properly handle session(com.dorbedor.mobile.core.data.session.Session).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        // Attendee is the widest table, with twenty-six columns. Only id, connectStatus and color
        // are marked notNull.
        final HashMap<String, TableInfo.Column> _columnsAttendee = new HashMap<String, TableInfo.Column>(26);
        _columnsAttendee.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAttendee.put("passType", new TableInfo.Column("passType", "TEXT", false, 0));
        _columnsAttendee.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsAttendee.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsAttendee.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0));
        _columnsAttendee.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsAttendee.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        _columnsAttendee.put("facebookLink", new TableInfo.Column("facebookLink", "TEXT", false, 0));
        _columnsAttendee.put("twitterLink", new TableInfo.Column("twitterLink", "TEXT", false, 0));
        _columnsAttendee.put("instagramLink", new TableInfo.Column("instagramLink", "TEXT", false, 0));
        _columnsAttendee.put("websiteLink", new TableInfo.Column("websiteLink", "TEXT", false, 0));
        _columnsAttendee.put("linkedInLink", new TableInfo.Column("linkedInLink", "TEXT", false, 0));
        _columnsAttendee.put("googleLink", new TableInfo.Column("googleLink", "TEXT", false, 0));
        _columnsAttendee.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsAttendee.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsAttendee.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsAttendee.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsAttendee.put("about", new TableInfo.Column("about", "TEXT", false, 0));
        _columnsAttendee.put("position", new TableInfo.Column("position", "TEXT", false, 0));
        _columnsAttendee.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsAttendee.put("organization", new TableInfo.Column("organization", "TEXT", false, 0));
        _columnsAttendee.put("pictureUrl", new TableInfo.Column("pictureUrl", "TEXT", false, 0));
        _columnsAttendee.put("following", new TableInfo.Column("following", "TEXT", false, 0));
        _columnsAttendee.put("followers", new TableInfo.Column("followers", "TEXT", false, 0));
        _columnsAttendee.put("connectStatus", new TableInfo.Column("connectStatus", "INTEGER", true, 0));
        _columnsAttendee.put("color", new TableInfo.Column("color", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttendee = new HashSet<TableInfo.ForeignKey>(0);
        // The capacity of 0 matches the empty index set; attendee, event, event_data, sponsor and
        // notification have no indices.
        final HashSet<TableInfo.Index> _indicesAttendee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttendee = new TableInfo("attendee", _columnsAttendee, _foreignKeysAttendee, _indicesAttendee);
        final TableInfo _existingAttendee = TableInfo.read(_db, "attendee");
        if (! _infoAttendee.equals(_existingAttendee)) {
          throw new IllegalStateException("Migration didn't properly handle attendee(com.dorbedor.mobile.core.data.attendee.Attendee).\n"
                  + " Expected:\n" + _infoAttendee + "\n"
                  + " Found:\n" + _existingAttendee);
        }
        // Event expects five columns: the id key, three nullable TEXT columns, and active as a
        // required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(5);
        _columnsEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsEvent.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsEvent.put("year", new TableInfo.Column("year", "TEXT", false, 0));
        _columnsEvent.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
        _columnsEvent.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(_db, "event");
        if (! _infoEvent.equals(_existingEvent)) {
          throw new IllegalStateException("Migration didn't properly handle event(com.dorbedor.mobile.core.data.event.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // event_data expects eighteen columns. Only id, archived and active are marked notNull.
        final HashMap<String, TableInfo.Column> _columnsEventData = new HashMap<String, TableInfo.Column>(18);
        _columnsEventData.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsEventData.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsEventData.put("slogan", new TableInfo.Column("slogan", "TEXT", false, 0));
        _columnsEventData.put("year", new TableInfo.Column("year", "TEXT", false, 0));
        _columnsEventData.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsEventData.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsEventData.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsEventData.put("keynotesUpdatedAt", new TableInfo.Column("keynotesUpdatedAt", "TEXT", false, 0));
        _columnsEventData.put("moderatorsUpdatedAt", new TableInfo.Column("moderatorsUpdatedAt", "TEXT", false, 0));
        _columnsEventData.put("panelistsUpdatedAt", new TableInfo.Column("panelistsUpdatedAt", "TEXT", false, 0));
        _columnsEventData.put("sponsorsUpdatedAt", new TableInfo.Column("sponsorsUpdatedAt", "TEXT", false, 0));
        _columnsEventData.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0));
        _columnsEventData.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
        _columnsEventData.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnsEventData.put("keynotes", new TableInfo.Column("keynotes", "TEXT", false, 0));
        _columnsEventData.put("panelists", new TableInfo.Column("panelists", "TEXT", false, 0));
        _columnsEventData.put("moderators", new TableInfo.Column("moderators", "TEXT", false, 0));
        _columnsEventData.put("sponsors", new TableInfo.Column("sponsors", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventData = new TableInfo("event_data", _columnsEventData, _foreignKeysEventData, _indicesEventData);
        final TableInfo _existingEventData = TableInfo.read(_db, "event_data");
        if (! _infoEventData.equals(_existingEventData)) {
          throw new IllegalStateException("Migration didn't properly handle event_data(com.dorbedor.mobile.core.data.eventdata.EventData).\n"
                  + " Expected:\n" + _infoEventData + "\n"
                  + " Found:\n" + _existingEventData);
        }
        // Sponsor expects eighteen columns. Only id, archived and color are marked notNull.
        final HashMap<String, TableInfo.Column> _columnsSponsor = new HashMap<String, TableInfo.Column>(18);
        _columnsSponsor.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSponsor.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSponsor.put("level", new TableInfo.Column("level", "TEXT", false, 0));
        _columnsSponsor.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsSponsor.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsSponsor.put("facebookLink", new TableInfo.Column("facebookLink", "TEXT", false, 0));
        _columnsSponsor.put("twitterLink", new TableInfo.Column("twitterLink", "TEXT", false, 0));
        _columnsSponsor.put("linkedInLink", new TableInfo.Column("linkedInLink", "TEXT", false, 0));
        _columnsSponsor.put("googleLink", new TableInfo.Column("googleLink", "TEXT", false, 0));
        _columnsSponsor.put("websiteLink", new TableInfo.Column("websiteLink", "TEXT", false, 0));
        _columnsSponsor.put("instagramLink", new TableInfo.Column("instagramLink", "TEXT", false, 0));
        _columnsSponsor.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0));
        _columnsSponsor.put("events", new TableInfo.Column("events", "TEXT", false, 0));
        _columnsSponsor.put("sessions", new TableInfo.Column("sessions", "TEXT", false, 0));
        _columnsSponsor.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsSponsor.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsSponsor.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0));
        _columnsSponsor.put("color", new TableInfo.Column("color", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSponsor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSponsor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSponsor = new TableInfo("sponsor", _columnsSponsor, _foreignKeysSponsor, _indicesSponsor);
        final TableInfo _existingSponsor = TableInfo.read(_db, "sponsor");
        if (! _infoSponsor.equals(_existingSponsor)) {
          throw new IllegalStateException("Migration didn't properly handle sponsor(com.dorbedor.mobile.core.data.sponsor.Sponsor).\n"
                  + " Expected:\n" + _infoSponsor + "\n"
                  + " Found:\n" + _existingSponsor);
        }
        // Notification is the smallest table, with four columns: a TEXT key and three nullable
        // TEXT fields.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(4);
        _columnsNotification.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNotification.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsNotification.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "notification");
        if (! _infoNotification.equals(_existingNotification)) {
          throw new IllegalStateException("Migration didn't properly handle notification(com.dorbedor.mobile.core.data.notification.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
      }
    }, "092c5f4065d9bae2b9b79ebd57358be8");
    // The file name comes from the builder configuration, and the callback is the RoomOpenHelper
    // built above, so schema creation and checking run when the helper first opens the database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite helper implementation is used; this
    // class only supplies the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The names passed here must match the table names in createAllTables exactly, since the tracker
   * watches these tables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists all eight tables, including event_data with its underscore, in the same order as
    // createAllTables.
    return new InvalidationTracker(this, "user","calendar","session","attendee","event","event_data","sponsor","notification");
  }

  /**
   * Returns the user DAO, creating it on first use with double-checked locking. The unlocked fast
   * path serves every call after the first. The second null check inside the lock stops two
   * threads that both saw null from each building their own instance.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locks on the database instance itself, so every DAO accessor shares one lock. The lock is
      // only taken while the field is still null.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same lazy, double-checked pattern as userDao, guarding the calendar DAO field.
   */
  @Override
  public CalendarDao calendarDao() {
    if (_calendarDao != null) {
      return _calendarDao;
    } else {
      synchronized(this) {
        if(_calendarDao == null) {
          _calendarDao = new CalendarDao_Impl(this);
        }
        return _calendarDao;
      }
    }
  }

  /**
   * Same lazy, double-checked pattern, guarding the session DAO field.
   */
  @Override
  public SessionDao sessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  /**
   * Same lazy, double-checked pattern, guarding the attendee DAO field.
   */
  @Override
  public AttendeeDao attendeeDao() {
    if (_attendeeDao != null) {
      return _attendeeDao;
    } else {
      synchronized(this) {
        if(_attendeeDao == null) {
          _attendeeDao = new AttendeeDao_Impl(this);
        }
        return _attendeeDao;
      }
    }
  }

  /**
   * Same lazy, double-checked pattern, guarding the event DAO field.
   */
  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  /**
   * Same lazy, double-checked pattern, guarding the event-data DAO field.
   */
  @Override
  public EventDataDao eventDataDao() {
    if (_eventDataDao != null) {
      return _eventDataDao;
    } else {
      synchronized(this) {
        if(_eventDataDao == null) {
          _eventDataDao = new EventDataDao_Impl(this);
        }
        return _eventDataDao;
      }
    }
  }

  /**
   * Same lazy, double-checked pattern, guarding the sponsor DAO field.
   */
  @Override
  public SponsorDao sponsorDao() {
    if (_sponsorDao != null) {
      return _sponsorDao;
    } else {
      synchronized(this) {
        if(_sponsorDao == null) {
          _sponsorDao = new SponsorDao_Impl(this);
        }
        return _sponsorDao;
      }
    }
  }

  /**
   * Same lazy, double-checked pattern, guarding the notification DAO field.
   */
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        // Returns inside the lock so the caller gets the value this thread wrote or found, never a
        // later re-read of the field.
        return _notificationDao;
      }
    }
  }
}
