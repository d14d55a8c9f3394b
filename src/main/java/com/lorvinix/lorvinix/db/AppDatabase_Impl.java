/*
 * Opens, creates, checks and clears one SQLite database with five tables: search records, likes,
 * venue activities, timetables and liked shows. The open helper built in createOpenHelper runs the
 * table creation, drop, open and schema-check steps through a Delegate that it hands to the
 * platform's open-helper factory. The schema check rebuilds the expected layout of each table in
 * memory and compares it with what is actually on disk. The invalidation tracker watches the same
 * five table names, and clearAllTables empties them. Each DAO is created lazily on first request
 * and then shared, guarded by the database instance's own lock.
 */
package com.lorvinix.lorvinix.db;

import app.likes.LikeDao;
import app.likes.LikeDaoImpl;

import app.data.search.SearchRecordDao;
import app.data.search.SearchRecordDaoImpl;

import R.TimetableDao;
import R.TimetableDaoImpl;

import app.data.LikedShowDao;
import app.data.LikedShowDaoImpl;

import app.db.venue.VenueActivityDao;
import app.db.venue.VenueActivityDaoImpl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind AppDatabase. The CREATE statements in createAllTables, the column maps
 * in onValidateSchema, the names in createInvalidationTracker and the DELETE list in
 * clearAllTables all describe the same five tables. A change to one of them has to be made in all
 * four places, or opening, observing or clearing will disagree with the file on disk.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the search DAO once searchDao has built it; it stays null until then. The field is
   * volatile so that a thread taking the unlocked fast path sees a fully constructed instance
   * rather than a half-published one.
   */
  public volatile SearchRecordDaoImpl _searchRecordDao;

  /**
   * Holds the like DAO once likeDao has built it; it is null before that. It is volatile for the
   * same unlocked fast-path read as the other DAO fields.
   */
  public volatile LikeDaoImpl _likeDao;

  /**
   * Holds the venue activity DAO once venueActivityDao has built it; it is null before that. It is
   * volatile so the unlocked check in the getter is safe to read.
   */
  public volatile VenueActivityDaoImpl _venueActivityDao;

  /**
   * Holds the timetable DAO once timetableDao has built it; it is null before that. It is volatile
   * so the unlocked check in the getter is safe to read.
   */
  public volatile TimetableDaoImpl _timetableDao;

  /**
   * Holds the liked show DAO once likedShowDao has built it; it is null before that. It is
   * volatile so the unlocked check in the getter is safe to read.
   */
  public volatile LikedShowDaoImpl _likedShowDao;

  /**
   * Builds the helper that physically opens the file. The callback wraps the Delegate below, so
   * every create, open, migrate and validate event reaches this class's schema code. The result
   * comes from the factory supplied in the configuration, not from a fixed implementation.
   */
  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The Delegate is built with schema version 33, which RoomOpenHelper compares with the version
    // stored in the file to decide between creating, migrating or opening as is. The first string
    // passed after the Delegate is the identity hash and must equal the one written into
    // room_master_table in createAllTables. The second is the legacy hash RoomOpenHelper also
    // accepts. If the stored hash matches neither, opening fails even when the columns look right.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(33) {
      // Runs only when the file has no schema yet. Every statement uses IF NOT EXISTS, so running
      // it again on a database that already has these tables leaves existing tables and rows
      // untouched.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite hand out ids larger than any it has used before for this
        // table, so an id freed by a delete is not reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT)");
        // The unique index rejects a second row with the same non-null keyword. Because keyword
        // accepts NULL, and SQLite treats NULLs in a unique index as distinct, any number of rows
        // with a NULL keyword can coexist.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_records_keyword` ON `search_records` (`keyword`)");
        // The primary key is the pair (id, playableItem_type). The same id may therefore appear
        // once per playable item type, and only a repeat of both values conflicts. Onlyly the
        // first few playableItem columns are NOT NULL. The flattened user, profile and lorderio
        // columns all accept NULL, so a row can hold no user data at all.
        db.execSQL("CREATE TABLE IF NOT EXISTS `likes` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `enable` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `playableItem_type` TEXT NOT NULL, `playableItem_is_blocked` INTEGER NOT NULL, `playableItem_name` TEXT, `playableItem_comments_count` INTEGER, `playableItem_image` TEXT, `playableItem_likes_count` INTEGER, `playableItem_plays_count` INTEGER, `playableItem_last_modified` INTEGER, `playableItem_is_like` INTEGER NOT NULL, `playableItem_is_public` INTEGER NOT NULL, `playableItem_enable` INTEGER NOT NULL, `playableItem_share_count` INTEGER, `playableItem_length` INTEGER, `playableItem_public_songs_count` INTEGER, `is_dirty` INTEGER NOT NULL, `playableItem_user_id` TEXT, `playableItem_user_type` TEXT, `playableItem_user_username` TEXT, `playableItem_user_email` TEXT, `playableItem_user_isStaff` INTEGER, `playableItem_user_isFollow` INTEGER, `playableItem_user_profile_image` TEXT, `playableItem_user_profile_nickname` TEXT, `playableItem_user_profile_identity` INTEGER, `playableItem_user_profile_follower_count` INTEGER, `playableItem_user_profile_following_count` INTEGER, `playableItem_user_profile_is_blocked` INTEGER, `playableItem_user_profile_introduction` TEXT, `playableItem_user_profile_account_is_validated` INTEGER, `playableItem_user_profile_had_edit_username` INTEGER, `playableItem_user_profile_songs_count` INTEGER, `playableItem_user_profile_is_new_user` INTEGER, `playableItem_user_profile_unread_notification_count` INTEGER, `playableItem_user_profile_is_cellphone_verified` INTEGER, `playableItem_user_profile_playlists_count` INTEGER, `playableItem_user_profile_albums_count` INTEGER, `playableItem_user_profile_like_songs_count` INTEGER, `playableItem_user_profile_unverified_email` TEXT, `playableItem_user_profile_realname` TEXT, `playableItem_user_profile_gender` TEXT, `playableItem_user_profile_hide_gender` INTEGER, `playableItem_user_profile_birthday` TEXT, `playableItem_user_profile_show_birthday` INTEGER, `playableItem_user_profile_cellphone` TEXT, `playableItem_user_profile_country_calling_code` INTEGER, `playableItem_user_profile_profile_is_completed` INTEGER, `playableItem_user_profile_is_social_user` INTEGER, `playableItem_user_profile_is_accredited` INTEGER, `playableItem_user_profile_accredited_datetime` TEXT, `playableItem_user_profile_feed_entitlement` INTEGER, `playableItem_user_profile_vertical_cover_image` TEXT, `playableItem_user_profile_horizontal_cover_image` TEXT, `playableItem_user_profile_totalPlaysCount` INTEGER, `playableItem_user_profile_merchandise_enable` INTEGER, `playableItem_user_profile_customized_identity` TEXT, `playableItem_user_profile_hide_location` INTEGER, `playableItem_user_profile_locationtype` TEXT, `playableItem_user_profile_locationid` INTEGER, `playableItem_user_profile_locationlevel1Name` TEXT, `playableItem_user_profile_locationlevel1Code` TEXT, `playableItem_user_profile_locationlevel2Name` TEXT, `playableItem_user_profile_locationlevel2Code` TEXT, `playableItem_user_profile_locationdisplayName` TEXT, `playableItem_user_profile_locationsiteId` INTEGER, `playableItem_user_lorderio_type` TEXT, `playableItem_user_lorderio_id` INTEGER, `playableItem_user_lorderio_user` TEXT, `playableItem_user_lorderio_name` TEXT, `playableItem_user_lorderio_description` TEXT, `playableItem_user_lorderio_cover` TEXT, `playableItem_user_lorderio_fansName` TEXT, `playableItem_user_lorderio_fansColor` TEXT, `playableItem_user_lorderio_fansIcon` TEXT, `playableItem_user_lorderio_fansIconThumbnail` TEXT, `playableItem_user_lorderio_url` TEXT, PRIMARY KEY(`id`, `playableItem_type`))");
        // Unlike likes, this table is keyed on id alone, so writing a second row with an existing
        // id conflicts whatever its type. Only id, type, isVerified, isParticipant and isEnded are
        // NOT NULL. Every flattened user, profile and lorderio column may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `venue_activity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT, `image` TEXT, `url` TEXT, `startTime` INTEGER, `venueName` TEXT, `isVerified` INTEGER NOT NULL, `area` TEXT, `city` TEXT, `address` TEXT, `placeId` TEXT, `lastModified` INTEGER, `shareCount` INTEGER, `participantsCount` INTEGER, `isParticipant` INTEGER NOT NULL, `description` TEXT, `createdAt` INTEGER, `commentCount` INTEGER, `lineupNames` TEXT, `isEnded` INTEGER NOT NULL, `activeStatus` INTEGER, `timetables` TEXT, `stages` TEXT, `lineupsCount` INTEGER, `user_id` TEXT, `user_type` TEXT, `user_username` TEXT, `user_email` TEXT, `user_isStaff` INTEGER, `user_isFollow` INTEGER, `user_profile_image` TEXT, `user_profile_nickname` TEXT, `user_profile_identity` INTEGER, `user_profile_follower_count` INTEGER, `user_profile_following_count` INTEGER, `user_profile_is_blocked` INTEGER, `user_profile_introduction` TEXT, `user_profile_account_is_validated` INTEGER, `user_profile_had_edit_username` INTEGER, `user_profile_songs_count` INTEGER, `user_profile_is_new_user` INTEGER, `user_profile_unread_notification_count` INTEGER, `user_profile_is_cellphone_verified` INTEGER, `user_profile_playlists_count` INTEGER, `user_profile_albums_count` INTEGER, `user_profile_like_songs_count` INTEGER, `user_profile_unverified_email` TEXT, `user_profile_realname` TEXT, `user_profile_gender` TEXT, `user_profile_hide_gender` INTEGER, `user_profile_birthday` TEXT, `user_profile_show_birthday` INTEGER, `user_profile_cellphone` TEXT, `user_profile_country_calling_code` INTEGER, `user_profile_profile_is_completed` INTEGER, `user_profile_is_social_user` INTEGER, `user_profile_is_accredited` INTEGER, `user_profile_accredited_datetime` TEXT, `user_profile_feed_entitlement` INTEGER, `user_profile_vertical_cover_image` TEXT, `user_profile_horizontal_cover_image` TEXT, `user_profile_totalPlaysCount` INTEGER, `user_profile_merchandise_enable` INTEGER, `user_profile_customized_identity` TEXT, `user_profile_hide_location` INTEGER, `user_profile_locationtype` TEXT, `user_profile_locationid` INTEGER, `user_profile_locationlevel1Name` TEXT, `user_profile_locationlevel1Code` TEXT, `user_profile_locationlevel2Name` TEXT, `user_profile_locationlevel2Code` TEXT, `user_profile_locationdisplayName` TEXT, `user_profile_locationsiteId` INTEGER, `user_lorderio_type` TEXT, `user_lorderio_id` INTEGER, `user_lorderio_user` TEXT, `user_lorderio_name` TEXT, `user_lorderio_description` TEXT, `user_lorderio_cover` TEXT, `user_lorderio_fansName` TEXT, `user_lorderio_fansColor` TEXT, `user_lorderio_fansIcon` TEXT, `user_lorderio_fansIconThumbnail` TEXT, `user_lorderio_url` TEXT, PRIMARY KEY(`id`))");
        // The column named order is a reserved SQL word and works only because it is quoted with
        // backticks. Any hand-written query on this table must quote it the same way. Every column
        // here is NOT NULL, so an insert missing any value fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `timetable` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `order` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `shows` TEXT NOT NULL, `venueActivityID` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The id here is an INTEGER primary key without AUTOINCREMENT, unlike search_records, and
        // every column is NOT NULL. The venueActivityId and timetableId columns carry no foreign
        // key, so nothing stops them from naming rows that do not exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS `liked_show` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `stage` TEXT NOT NULL, `lineups` TEXT NOT NULL, `venueActivityId` TEXT NOT NULL, `timetableId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is the bookkeeping table RoomOpenHelper reads on later opens to
        // compare identity hashes.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row however often this runs.
        // The hash literal must stay identical to the one passed to RoomOpenHelper at the end of
        // the Delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff45e6ab9b47016fb54510b737aa124a')");
      }

      // Removes every user table so createAllTables can rebuild them, which happens when the open
      // helper falls back to a destructive migration. room_master_table is not dropped here.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The drop order has no dependency to respect because no table declares a foreign key, and
        // IF EXISTS makes each drop harmless when the table is already gone.
        db.execSQL("DROP TABLE IF EXISTS `search_records`");
        db.execSQL("DROP TABLE IF EXISTS `likes`");
        db.execSQL("DROP TABLE IF EXISTS `venue_activity`");
        db.execSQL("DROP TABLE IF EXISTS `timetable`");
        db.execSQL("DROP TABLE IF EXISTS `liked_show`");
        // mCallbacks is the callback list kept by the RoomDatabase base class. It may be null when
        // none were registered, and in that case this loop is skipped. Otherwise each callback is
        // told, in registration order, that data was discarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables on a brand new database. It only forwards the event to
      // registered callbacks and does nothing when the list is null.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The opened handle is stored in the base class before anything else, so the tracker setup
        // on the next line and the callbacks after it can reach the database through this
        // instance.
        mDatabase = db;
        // Prepares invalidation tracking on this connection before user callbacks run, so writes
        // made inside a callback's onOpen are already seen by observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration. It removes full-text-search sync triggers so that migrations do
      // not trip over them. No FTS tables are created in this schema, so this step has nothing of
      // its own to remove here.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Deliberately empty, so nothing extra happens after a migration finishes.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks, table by table, that the file matches the layout this code expects, and returns at
      // the first mismatch. For each table it fills a map of expected columns using the arguments
      // name, affinity, NOT NULL flag, primary-key position (0 means not part of the key), default
      // value and origin. It then reads the real layout with TableInfo.read and compares the two.
      // A table that is missing from the file reads back with no columns and fails the comparison.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The map's initial capacity matches the number of columns declared for the table: 2 here,
        // 80 for likes, 85 for venue_activity, 8 for timetable and 9 for liked_show.
        final HashMap<String, TableInfo.Column> _columnsSearchRecords = new HashMap<String, TableInfo.Column>(2);
        // A key position of 1 marks id as the single primary key column, matching PRIMARY KEY
        // AUTOINCREMENT in createAllTables. A NOT NULL flag of true matches the NOT NULL in that
        // statement.
        _columnsSearchRecords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchRecords.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that the expected table has no foreign keys. Because equality also
        // compares these sets, a foreign key added by hand on the device would cause a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchRecords = new HashSet<TableInfo.Index>(1);
        // The expected index is unique, covers keyword in ascending order and has the exact index
        // name used in createAllTables. Renaming the index in only one of the two places makes
        // validation fail.
        _indicesSearchRecords.add(new TableInfo.Index("index_search_records_keyword", true, Arrays.asList("keyword"), Arrays.asList("ASC")));
        final TableInfo _infoSearchRecords = new TableInfo("search_records", _columnsSearchRecords, _foreignKeysSearchRecords, _indicesSearchRecords);
        // Reads the actual columns, foreign keys and indices of search_records from the open file
        // through SQLite's table metadata.
        final TableInfo _existingSearchRecords = TableInfo.read(db, "search_records");
        // If the layouts differ, the method returns at once with a message naming the table and
        // entity and printing both layouts, so the tables after this one are not checked.
        if (!_infoSearchRecords.equals(_existingSearchRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "search_records(com.lorvinix.lorvinix.model.domain.SearchRecord).\n"
                  + " Expected:\n" + _infoSearchRecords + "\n"
                  + " Found:\n" + _existingSearchRecords);
        }
        // Expected layout of likes: 80 columns, with only the id and playableItem_type columns
        // forming the key.
        final HashMap<String, TableInfo.Column> _columnsLikes = new HashMap<String, TableInfo.Column>(80);
        // Key position 1 makes id the first column of the two-column key.
        _columnsLikes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2 makes playableItem_type the second key column. For example, an older file
        // whose likes table is keyed on id alone reads back with position 0 for this column,
        // equality fails, and the result is invalid with both layouts in the message.
        _columnsLikes.put("playableItem_type", new TableInfo.Column("playableItem_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_is_blocked", new TableInfo.Column("playableItem_is_blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_name", new TableInfo.Column("playableItem_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_comments_count", new TableInfo.Column("playableItem_comments_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_image", new TableInfo.Column("playableItem_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_likes_count", new TableInfo.Column("playableItem_likes_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_plays_count", new TableInfo.Column("playableItem_plays_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_last_modified", new TableInfo.Column("playableItem_last_modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_is_like", new TableInfo.Column("playableItem_is_like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_is_public", new TableInfo.Column("playableItem_is_public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_enable", new TableInfo.Column("playableItem_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_share_count", new TableInfo.Column("playableItem_share_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_length", new TableInfo.Column("playableItem_length", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_public_songs_count", new TableInfo.Column("playableItem_public_songs_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_dirty is one of the few NOT NULL columns in this table, so every stored row must
        // carry a value for it.
        _columnsLikes.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_id", new TableInfo.Column("playableItem_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_type", new TableInfo.Column("playableItem_user_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_username", new TableInfo.Column("playableItem_user_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_email", new TableInfo.Column("playableItem_user_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_isStaff", new TableInfo.Column("playableItem_user_isStaff", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_isFollow", new TableInfo.Column("playableItem_user_isFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_image", new TableInfo.Column("playableItem_user_profile_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_nickname", new TableInfo.Column("playableItem_user_profile_nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_identity", new TableInfo.Column("playableItem_user_profile_identity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_follower_count", new TableInfo.Column("playableItem_user_profile_follower_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_following_count", new TableInfo.Column("playableItem_user_profile_following_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_is_blocked", new TableInfo.Column("playableItem_user_profile_is_blocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_introduction", new TableInfo.Column("playableItem_user_profile_introduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_account_is_validated", new TableInfo.Column("playableItem_user_profile_account_is_validated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_had_edit_username", new TableInfo.Column("playableItem_user_profile_had_edit_username", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_songs_count", new TableInfo.Column("playableItem_user_profile_songs_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_is_new_user", new TableInfo.Column("playableItem_user_profile_is_new_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_unread_notification_count", new TableInfo.Column("playableItem_user_profile_unread_notification_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_is_cellphone_verified", new TableInfo.Column("playableItem_user_profile_is_cellphone_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_playlists_count", new TableInfo.Column("playableItem_user_profile_playlists_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_albums_count", new TableInfo.Column("playableItem_user_profile_albums_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_like_songs_count", new TableInfo.Column("playableItem_user_profile_like_songs_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_unverified_email", new TableInfo.Column("playableItem_user_profile_unverified_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_realname", new TableInfo.Column("playableItem_user_profile_realname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_gender", new TableInfo.Column("playableItem_user_profile_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_hide_gender", new TableInfo.Column("playableItem_user_profile_hide_gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_birthday", new TableInfo.Column("playableItem_user_profile_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_show_birthday", new TableInfo.Column("playableItem_user_profile_show_birthday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_cellphone", new TableInfo.Column("playableItem_user_profile_cellphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_country_calling_code", new TableInfo.Column("playableItem_user_profile_country_calling_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_profile_is_completed", new TableInfo.Column("playableItem_user_profile_profile_is_completed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_is_social_user", new TableInfo.Column("playableItem_user_profile_is_social_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_is_accredited", new TableInfo.Column("playableItem_user_profile_is_accredited", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_accredited_datetime", new TableInfo.Column("playableItem_user_profile_accredited_datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_feed_entitlement", new TableInfo.Column("playableItem_user_profile_feed_entitlement", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_vertical_cover_image", new TableInfo.Column("playableItem_user_profile_vertical_cover_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_horizontal_cover_image", new TableInfo.Column("playableItem_user_profile_horizontal_cover_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_totalPlaysCount", new TableInfo.Column("playableItem_user_profile_totalPlaysCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_merchandise_enable", new TableInfo.Column("playableItem_user_profile_merchandise_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_customized_identity", new TableInfo.Column("playableItem_user_profile_customized_identity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_hide_location", new TableInfo.Column("playableItem_user_profile_hide_location", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_locationtype", new TableInfo.Column("playableItem_user_profile_locationtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_locationid", new TableInfo.Column("playableItem_user_profile_locationid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_locationlevel1Name", new TableInfo.Column("playableItem_user_profile_locationlevel1Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_locationlevel1Code", new TableInfo.Column("playableItem_user_profile_locationlevel1Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_locationlevel2Name", new TableInfo.Column("playableItem_user_profile_locationlevel2Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_locationlevel2Code", new TableInfo.Column("playableItem_user_profile_locationlevel2Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_locationdisplayName", new TableInfo.Column("playableItem_user_profile_locationdisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_profile_locationsiteId", new TableInfo.Column("playableItem_user_profile_locationsiteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_lorderio_type", new TableInfo.Column("playableItem_user_lorderio_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_lorderio_id", new TableInfo.Column("playableItem_user_lorderio_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_lorderio_user", new TableInfo.Column("playableItem_user_lorderio_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_lorderio_name", new TableInfo.Column("playableItem_user_lorderio_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_lorderio_description", new TableInfo.Column("playableItem_user_lorderio_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_lorderio_cover", new TableInfo.Column("playableItem_user_lorderio_cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_lorderio_fansName", new TableInfo.Column("playableItem_user_lorderio_fansName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_lorderio_fansColor", new TableInfo.Column("playableItem_user_lorderio_fansColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_lorderio_fansIcon", new TableInfo.Column("playableItem_user_lorderio_fansIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_lorderio_fansIconThumbnail", new TableInfo.Column("playableItem_user_lorderio_fansIconThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("playableItem_user_lorderio_url", new TableInfo.Column("playableItem_user_lorderio_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // likes declares no foreign keys and no indices, so both expected sets are empty. Adding
        // an index on the device without adding it here would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikes = new TableInfo("likes", _columnsLikes, _foreignKeysLikes, _indicesLikes);
        final TableInfo _existingLikes = TableInfo.read(db, "likes");
        // Mismatch on likes returns here, so venue_activity, timetable and liked_show are not
        // checked.
        if (!_infoLikes.equals(_existingLikes)) {
          return new RoomOpenHelper.ValidationResult(false, "likes(com.lorvinix.lorvinix.db.like.LikeRecord).\n"
                  + " Expected:\n" + _infoLikes + "\n"
                  + " Found:\n" + _existingLikes);
        }
        // Expected layout of venue_activity: 85 columns, keyed on id alone at position 1. Only id,
        // type, isVerified, isParticipant and isEnded are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsVenueActivity = new HashMap<String, TableInfo.Column>(85);
        _columnsVenueActivity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("venueName", new TableInfo.Column("venueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isVerified is expected as NOT NULL while the neighbouring text and count columns are
        // nullable. A file in which this column accepts NULL fails validation.
        _columnsVenueActivity.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("placeId", new TableInfo.Column("placeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("shareCount", new TableInfo.Column("shareCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("participantsCount", new TableInfo.Column("participantsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("isParticipant", new TableInfo.Column("isParticipant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("lineupNames", new TableInfo.Column("lineupNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("isEnded", new TableInfo.Column("isEnded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("activeStatus", new TableInfo.Column("activeStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("timetables", new TableInfo.Column("timetables", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("stages", new TableInfo.Column("stages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("lineupsCount", new TableInfo.Column("lineupsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_type", new TableInfo.Column("user_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_username", new TableInfo.Column("user_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_email", new TableInfo.Column("user_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_isStaff", new TableInfo.Column("user_isStaff", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_isFollow", new TableInfo.Column("user_isFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_image", new TableInfo.Column("user_profile_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_nickname", new TableInfo.Column("user_profile_nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_identity", new TableInfo.Column("user_profile_identity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_follower_count", new TableInfo.Column("user_profile_follower_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_following_count", new TableInfo.Column("user_profile_following_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_is_blocked", new TableInfo.Column("user_profile_is_blocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_introduction", new TableInfo.Column("user_profile_introduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_account_is_validated", new TableInfo.Column("user_profile_account_is_validated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_had_edit_username", new TableInfo.Column("user_profile_had_edit_username", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_songs_count", new TableInfo.Column("user_profile_songs_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_is_new_user", new TableInfo.Column("user_profile_is_new_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_unread_notification_count", new TableInfo.Column("user_profile_unread_notification_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_is_cellphone_verified", new TableInfo.Column("user_profile_is_cellphone_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_playlists_count", new TableInfo.Column("user_profile_playlists_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_albums_count", new TableInfo.Column("user_profile_albums_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_like_songs_count", new TableInfo.Column("user_profile_like_songs_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_unverified_email", new TableInfo.Column("user_profile_unverified_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_realname", new TableInfo.Column("user_profile_realname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_gender", new TableInfo.Column("user_profile_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_hide_gender", new TableInfo.Column("user_profile_hide_gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_birthday", new TableInfo.Column("user_profile_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_show_birthday", new TableInfo.Column("user_profile_show_birthday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_cellphone", new TableInfo.Column("user_profile_cellphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_country_calling_code", new TableInfo.Column("user_profile_country_calling_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_profile_is_completed", new TableInfo.Column("user_profile_profile_is_completed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_is_social_user", new TableInfo.Column("user_profile_is_social_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_is_accredited", new TableInfo.Column("user_profile_is_accredited", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_accredited_datetime", new TableInfo.Column("user_profile_accredited_datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_feed_entitlement", new TableInfo.Column("user_profile_feed_entitlement", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_vertical_cover_image", new TableInfo.Column("user_profile_vertical_cover_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_horizontal_cover_image", new TableInfo.Column("user_profile_horizontal_cover_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_totalPlaysCount", new TableInfo.Column("user_profile_totalPlaysCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_merchandise_enable", new TableInfo.Column("user_profile_merchandise_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_customized_identity", new TableInfo.Column("user_profile_customized_identity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_hide_location", new TableInfo.Column("user_profile_hide_location", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_locationtype", new TableInfo.Column("user_profile_locationtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_locationid", new TableInfo.Column("user_profile_locationid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_locationlevel1Name", new TableInfo.Column("user_profile_locationlevel1Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_locationlevel1Code", new TableInfo.Column("user_profile_locationlevel1Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_locationlevel2Name", new TableInfo.Column("user_profile_locationlevel2Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_locationlevel2Code", new TableInfo.Column("user_profile_locationlevel2Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_locationdisplayName", new TableInfo.Column("user_profile_locationdisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_profile_locationsiteId", new TableInfo.Column("user_profile_locationsiteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_lorderio_type", new TableInfo.Column("user_lorderio_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_lorderio_id", new TableInfo.Column("user_lorderio_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_lorderio_user", new TableInfo.Column("user_lorderio_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_lorderio_name", new TableInfo.Column("user_lorderio_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_lorderio_description", new TableInfo.Column("user_lorderio_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_lorderio_cover", new TableInfo.Column("user_lorderio_cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_lorderio_fansName", new TableInfo.Column("user_lorderio_fansName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_lorderio_fansColor", new TableInfo.Column("user_lorderio_fansColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_lorderio_fansIcon", new TableInfo.Column("user_lorderio_fansIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_lorderio_fansIconThumbnail", new TableInfo.Column("user_lorderio_fansIconThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueActivity.put("user_lorderio_url", new TableInfo.Column("user_lorderio_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // venue_activity also has no foreign keys or indices, so its expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVenueActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVenueActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVenueActivity = new TableInfo("venue_activity", _columnsVenueActivity, _foreignKeysVenueActivity, _indicesVenueActivity);
        final TableInfo _existingVenueActivity = TableInfo.read(db, "venue_activity");
        // Mismatch on venue_activity returns here, leaving timetable and liked_show unchecked.
        if (!_infoVenueActivity.equals(_existingVenueActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "venue_activity(com.lorvinix.lorvinix.model.db.VenueActivityRecord).\n"
                  + " Expected:\n" + _infoVenueActivity + "\n"
                  + " Found:\n" + _existingVenueActivity);
        }
        // Expected layout of timetable: 8 columns, all NOT NULL, keyed on id alone.
        final HashMap<String, TableInfo.Column> _columnsTimetable = new HashMap<String, TableInfo.Column>(8);
        _columnsTimetable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key and column name is the bare word order. Backticks are only needed in SQL
        // text, not in this metadata comparison.
        _columnsTimetable.put("order", new TableInfo.Column("order", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetable.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetable.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetable.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetable.put("shows", new TableInfo.Column("shows", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetable.put("venueActivityID", new TableInfo.Column("venueActivityID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimetable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimetable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimetable = new TableInfo("timetable", _columnsTimetable, _foreignKeysTimetable, _indicesTimetable);
        final TableInfo _existingTimetable = TableInfo.read(db, "timetable");
        if (!_infoTimetable.equals(_existingTimetable)) {
          return new RoomOpenHelper.ValidationResult(false, "timetable(com.lorvinix.lorvinix.model.db.TimetableRecord).\n"
                  + " Expected:\n" + _infoTimetable + "\n"
                  + " Found:\n" + _existingTimetable);
        }
        // Expected layout of liked_show: 9 columns, all NOT NULL, keyed on an INTEGER id.
        final HashMap<String, TableInfo.Column> _columnsLikedShow = new HashMap<String, TableInfo.Column>(9);
        // INTEGER affinity with key position 1 matches the INTEGER PRIMARY KEY in createAllTables.
        // If id is stored as TEXT in the file, that counts as a mismatch.
        _columnsLikedShow.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedShow.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedShow.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedShow.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedShow.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedShow.put("stage", new TableInfo.Column("stage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedShow.put("lineups", new TableInfo.Column("lineups", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedShow.put("venueActivityId", new TableInfo.Column("venueActivityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedShow.put("timetableId", new TableInfo.Column("timetableId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikedShow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikedShow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikedShow = new TableInfo("liked_show", _columnsLikedShow, _foreignKeysLikedShow, _indicesLikedShow);
        final TableInfo _existingLikedShow = TableInfo.read(db, "liked_show");
        if (!_infoLikedShow.equals(_existingLikedShow)) {
          return new RoomOpenHelper.ValidationResult(false, "liked_show(com.lorvinix.lorvinix.model.db.LikedShowRecord).\n"
                  + " Expected:\n" + _infoLikedShow + "\n"
                  + " Found:\n" + _existingLikedShow);
        }
        // Reached only when all five tables matched, so the result is valid and carries no
        // message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ff45e6ab9b47016fb54510b737aa124a", "8b253a71b53da7a41a7e9a1abbd3b4f8");
    // The file name and the callback come from the configuration passed in. A null name is the
    // platform's way of asking for an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite binding actually opens the file. This
    // method only returns its helper and does not open the database itself.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that tells observers when a table changes.
   */
  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views whose changes would need
    // to be mapped back to base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the five names listed here are observed. A table added to createAllTables but not to
    // this list would never notify its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_records","likes","venue_activity","timetable","liked_show");
  }

  /**
   * Empties all five tables in one transaction, then compacts the file.
   */
  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow that, because
    // the deletes and the VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes share one transaction, so if any of them throws, the commit flag is never set
      // and endTransaction rolls all of them back. Readers therefore never see some tables cleared
      // and others not.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_records`");
      _db.execSQL("DELETE FROM `likes`");
      _db.execSQL("DELETE FROM `venue_activity`");
      _db.execSQL("DELETE FROM `timetable`");
      _db.execSQL("DELETE FROM `liked_show`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction is in finally so the transaction is always closed, committing only when
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // A full WAL checkpoint copies the logged changes back into the main file before VACUUM. The
      // cursor from the query is closed straight away because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When this method runs inside a caller's outer
      // transaction, the transaction is still open after endTransaction, so compaction is skipped
      // and the rows are still deleted once that outer transaction commits.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Each DAO interface maps to an empty list, meaning none of them needs a type-converter class
   * supplied at build time.
   */
  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchRecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LikeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VenueActivityDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TimetableDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LikedShowDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set because no auto-migration needs a spec class. A new set is built on each
   * call.
   */
  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No auto-migrations are defined, so the list is empty and the spec map passed in is not used.
   * Any version change must come from migrations supplied elsewhere, or from the destructive
   * fallback.
   */
  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Returns the single shared search DAO. The unlocked check serves every call after the first. On
   * a first call the field is checked again inside the lock, so two threads racing there still get
   * the same instance: the first creates it, and the second finds it already set.
   */
  @Override
  public final SearchRecordDao searchDao() {
    // This fast path avoids taking the lock once the DAO exists, and relies on the field being
    // volatile.
    if (_searchRecordDao != null) {
      return _searchRecordDao;
    } else {
      // The lock is the database instance itself, which the other DAO getters also use. First-time
      // creation of different DAOs is therefore serialised, but later calls never wait.
      synchronized(this) {
        if(_searchRecordDao == null) {
          _searchRecordDao = new SearchRecordDaoImpl(this);
        }
        return _searchRecordDao;
      }
    }
  }

  /**
   * Same lazy, double-checked creation as searchDao, so every caller gets one LikeDaoImpl bound to
   * this database.
   */
  @Override
  public final LikeDao likeDao() {
    if (_likeDao != null) {
      return _likeDao;
    } else {
      synchronized(this) {
        if(_likeDao == null) {
          _likeDao = new LikeDaoImpl(this);
        }
        return _likeDao;
      }
    }
  }

  /**
   * Same lazy, double-checked creation as searchDao, so every caller gets one VenueActivityDaoImpl
   * bound to this database.
   */
  @Override
  public final VenueActivityDao venueActivityDao() {
    if (_venueActivityDao != null) {
      return _venueActivityDao;
    } else {
      synchronized(this) {
        if(_venueActivityDao == null) {
          _venueActivityDao = new VenueActivityDaoImpl(this);
        }
        return _venueActivityDao;
      }
    }
  }

  /**
   * Same lazy, double-checked creation as searchDao, so every caller gets one TimetableDaoImpl
   * bound to this database.
   */
  @Override
  public final TimetableDao timetableDao() {
    if (_timetableDao != null) {
      return _timetableDao;
    } else {
      synchronized(this) {
        if(_timetableDao == null) {
          _timetableDao = new TimetableDaoImpl(this);
        }
        return _timetableDao;
      }
    }
  }

  /**
   * Same lazy, double-checked creation as searchDao, so every caller gets one LikedShowDaoImpl
   * bound to this database.
   */
  @Override
  public final LikedShowDao likedShowDao() {
    if (_likedShowDao != null) {
      return _likedShowDao;
    } else {
      synchronized(this) {
        if(_likedShowDao == null) {
          _likedShowDao = new LikedShowDaoImpl(this);
        }
        return _likedShowDao;
      }
    }
  }
}
