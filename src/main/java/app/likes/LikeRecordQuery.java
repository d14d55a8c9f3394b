/*
 * Runs one prepared Room query and turns each result row into a LikeRecord, returning them in
 * cursor order as a list. call() opens the cursor through the DAO's database, looks up every
 * column index once, then walks the rows; each row's flat playableItem_user_ columns are folded
 * into a UserRecord holding a Profile (with an optional Location) and an optional LordeRio. The
 * DAO is also the source of the date and user converters used while reading. The cursor is closed
 * and the query released in a finally block, so one instance serves a single call.
 */
package app.likes;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.converters.DateConverter;
import app.data.converters.UserConverter;

import com.lorvinix.lorvinix.db.like.LikeRecord;
import com.lorvinix.lorvinix.model.db.UserRecord;
import com.lorvinix.lorvinix.model.domain.LordeRio;
import com.lorvinix.lorvinix.model.domain.Location;
import com.lorvinix.lorvinix.model.domain.Profile;
import com.lorvinix.lorvinix.model.domain.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps the rows of one Room query to LikeRecord objects. Each row is flat: the columns prefixed
 * playableItem_user_ are regrouped into a nested UserRecord, together with its Profile, that
 * profile's Location and a LordeRio. The shapes and nullability rules below decide which nested
 * objects exist for a given row.
 */
public final class LikeRecordQuery implements Callable<List<LikeRecord>> {
  /**
   * The prepared statement with its bound arguments. call() releases it in its finally block, so
   * this object takes ownership of it and it must not be read, rebound or run again once call()
   * has started.
   */
  public final RoomSQLiteQuery __query;

  /**
   * Source of the database and of the date and user converters; it is reached only through
   * LikeDaoImpl's static accessors, which take this instance as their argument.
   */
  public final LikeDaoImpl dao;

  /**
   * Only stores the two references; nothing is opened or run until call(), so building the object
   * is cheap and may happen on any thread.
   */
  public LikeRecordQuery(LikeDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.__query = query;
  }

  /**
   * Returns ArrayList, a narrower type than the List that Callable promises, which Java allows for
   * an overriding method. The list is never null: a query with no rows gives an empty list. Any
   * exception from the cursor or a converter passes up to the caller after the finally block has
   * closed the cursor and released the query.
   */
  @Override
  @NonNull
  public final ArrayList<LikeRecord> call() throws Exception {
    // The false argument asks Room not to copy the cursor into memory first, so rows are read
    // lazily while the loop runs; null means no cancellation signal, so the query cannot be
    // cancelled from outside once it starts.
    final Cursor _cursor = DBUtil.query(LikeDaoImpl.getDatabase(dao), __query, false, null);
    // Everything that can fail, including the column lookups below, sits inside this try, so the
    // cursor is closed and the query released even when a lookup throws.
    try {
      // All indexes are resolved once, before any row is read, so the loop only uses ints.
      // getColumnIndexOrThrow fails at once with an exception if the query's projection lacks a
      // column, so renaming a column in the query without renaming it here breaks every call, even
      // one that would return no rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      // These columns hold the liked item's own fields. They stay flat on LikeRecord; only the
      // playableItem_user_ columns below are grouped into nested objects.
      final int _cursorIndexOfPlayableItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_type");
      final int _cursorIndexOfPlayableItemIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_is_blocked");
      final int _cursorIndexOfPlayableItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_name");
      final int _cursorIndexOfPlayableItemCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_comments_count");
      final int _cursorIndexOfPlayableItemImage = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_image");
      final int _cursorIndexOfPlayableItemLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_likes_count");
      final int _cursorIndexOfPlayableItemPlaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_plays_count");
      final int _cursorIndexOfPlayableItemLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_last_modified");
      final int _cursorIndexOfPlayableItemIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_is_like");
      final int _cursorIndexOfPlayableItemIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_is_public");
      final int _cursorIndexOfPlayableItemEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_enable");
      final int _cursorIndexOfPlayableItemShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_share_count");
      final int _cursorIndexOfPlayableItemLength = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_length");
      final int _cursorIndexOfPlayableItemPublicSongsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_public_songs_count");
      // is_dirty is read last in each row but has no playableItem_ prefix; it becomes the final
      // LikeRecord argument.
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
      // From here to the end of the list are the sixty playableItem_user_ columns. They feed the
      // UserRecord, and the null check before it tests all sixty, in this same order.
      final int _cursorIndexOfPlayableItemUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_id");
      final int _cursorIndexOfPlayableItemUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_type");
      final int _cursorIndexOfPlayableItemUserUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_username");
      final int _cursorIndexOfPlayableItemUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_email");
      final int _cursorIndexOfPlayableItemUserIsStaff = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_isStaff");
      final int _cursorIndexOfPlayableItemUserIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_isFollow");
      // Forty-three profile columns start here, and the last eight of them are the location
      // columns. The Profile check tests all forty-three, so a set location column alone is enough
      // to create a Profile.
      final int _cursorIndexOfPlayableItemUserProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_image");
      final int _cursorIndexOfPlayableItemUserProfileNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_nickname");
      final int _cursorIndexOfPlayableItemUserProfileIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_identity");
      final int _cursorIndexOfPlayableItemUserProfileFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_follower_count");
      final int _cursorIndexOfPlayableItemUserProfileFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_following_count");
      final int _cursorIndexOfPlayableItemUserProfileIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_is_blocked");
      final int _cursorIndexOfPlayableItemUserProfileIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_introduction");
      final int _cursorIndexOfPlayableItemUserProfileAccountIsValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_account_is_validated");
      final int _cursorIndexOfPlayableItemUserProfileHadEditUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_had_edit_username");
      final int _cursorIndexOfPlayableItemUserProfileSongsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_songs_count");
      final int _cursorIndexOfPlayableItemUserProfileIsNewUser = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_is_new_user");
      final int _cursorIndexOfPlayableItemUserProfileUnreadNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_unread_notification_count");
      final int _cursorIndexOfPlayableItemUserProfileIsCellphoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_is_cellphone_verified");
      final int _cursorIndexOfPlayableItemUserProfilePlaylistsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_playlists_count");
      final int _cursorIndexOfPlayableItemUserProfileAlbumsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_albums_count");
      final int _cursorIndexOfPlayableItemUserProfileLikeSongsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_like_songs_count");
      final int _cursorIndexOfPlayableItemUserProfileUnverifiedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_unverified_email");
      final int _cursorIndexOfPlayableItemUserProfileRealname = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_realname");
      final int _cursorIndexOfPlayableItemUserProfileGender = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_gender");
      final int _cursorIndexOfPlayableItemUserProfileHideGender = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_hide_gender");
      final int _cursorIndexOfPlayableItemUserProfileBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_birthday");
      final int _cursorIndexOfPlayableItemUserProfileShowBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_show_birthday");
      final int _cursorIndexOfPlayableItemUserProfileCellphone = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_cellphone");
      final int _cursorIndexOfPlayableItemUserProfileCountryCallingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_country_calling_code");
      final int _cursorIndexOfPlayableItemUserProfileProfileIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_profile_is_completed");
      final int _cursorIndexOfPlayableItemUserProfileIsSocialUser = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_is_social_user");
      final int _cursorIndexOfPlayableItemUserProfileIsAccredited = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_is_accredited");
      final int _cursorIndexOfPlayableItemUserProfileAccreditedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_accredited_datetime");
      final int _cursorIndexOfPlayableItemUserProfileFeedEntitlement = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_feed_entitlement");
      final int _cursorIndexOfPlayableItemUserProfileVerticalCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_vertical_cover_image");
      final int _cursorIndexOfPlayableItemUserProfileHorizontalCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_horizontal_cover_image");
      final int _cursorIndexOfPlayableItemUserProfileTotalPlaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_totalPlaysCount");
      final int _cursorIndexOfPlayableItemUserProfileMerchandiseEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_merchandise_enable");
      final int _cursorIndexOfPlayableItemUserProfileCustomizedIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_customized_identity");
      final int _cursorIndexOfPlayableItemUserProfileHideLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_hide_location");
      // The location column names join the prefix and the field name with no underscore, for
      // example locationlevel1Name, unlike the other nested groups; any SQL alias must match these
      // exact spellings.
      final int _cursorIndexOfPlayableItemUserProfileLocationtype = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_locationtype");
      final int _cursorIndexOfPlayableItemUserProfileLocationid = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_locationid");
      final int _cursorIndexOfPlayableItemUserProfileLocationlevel1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_locationlevel1Name");
      final int _cursorIndexOfPlayableItemUserProfileLocationlevel1Code = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_locationlevel1Code");
      final int _cursorIndexOfPlayableItemUserProfileLocationlevel2Name = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_locationlevel2Name");
      final int _cursorIndexOfPlayableItemUserProfileLocationlevel2Code = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_locationlevel2Code");
      final int _cursorIndexOfPlayableItemUserProfileLocationdisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_locationdisplayName");
      final int _cursorIndexOfPlayableItemUserProfileLocationsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_profile_locationsiteId");
      // Eleven lorderio columns. They are outside the profile group, so a row with only lorderio
      // data gives a UserRecord with a null Profile and a built LordeRio.
      final int _cursorIndexOfPlayableItemUserLorderioType = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_type");
      final int _cursorIndexOfPlayableItemUserLorderioId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_id");
      final int _cursorIndexOfPlayableItemUserLorderioUser = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_user");
      final int _cursorIndexOfPlayableItemUserLorderioName = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_name");
      final int _cursorIndexOfPlayableItemUserLorderioDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_description");
      final int _cursorIndexOfPlayableItemUserLorderioCover = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_cover");
      final int _cursorIndexOfPlayableItemUserLorderioFansName = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_fansName");
      final int _cursorIndexOfPlayableItemUserLorderioFansColor = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_fansColor");
      final int _cursorIndexOfPlayableItemUserLorderioFansIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_fansIcon");
      final int _cursorIndexOfPlayableItemUserLorderioFansIconThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_fansIconThumbnail");
      final int _cursorIndexOfPlayableItemUserLorderioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_url");
      // getCount sizes the list up front to the number of result rows; moving through the cursor
      // may load it all in this call.
      final ArrayList<LikeRecord> _result = new ArrayList<LikeRecord>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last one, so zero rows
      // skips the body and the method returns the empty list.
      while(_cursor.moveToNext()) {
        // Nullable String columns follow one pattern: isNull is checked first so a SQL NULL
        // becomes a Java null rather than whatever getString would give for it.
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        // Boolean columns are stored as integers; any non-zero value is true, so 1 and 2 both give
        // true and only 0 gives false. This column has no null check, so a NULL is read with plain
        // getInt and its result is up to the cursor.
        final boolean _tmpEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp != 0;
        // Dates are stored as a long and read without a null check, so a NULL column goes through
        // getLong before being converted.
        final Date _tmpCreatedAt;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        // getClass is used here only for its side effect: it throws NullPointerException when the
        // DAO has no date converter. The conversion itself is a static call on DateConverter and
        // does not use that instance.
        LikeDaoImpl.getDateConverter(dao).getClass();
        _tmpCreatedAt = DateConverter.longToDate(_tmp_1);
        final Date _tmpLastModified;
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfLastModified);
        LikeDaoImpl.getDateConverter(dao).getClass();
        _tmpLastModified = DateConverter.longToDate(_tmp_2);
        // The item type is kept as a plain String; nothing here checks it against a known set of
        // values.
        final String _tmpPlayableItemType;
        if (_cursor.isNull(_cursorIndexOfPlayableItemType)) {
          _tmpPlayableItemType = null;
        } else {
          _tmpPlayableItemType = _cursor.getString(_cursorIndexOfPlayableItemType);
        }
        final boolean _tmpPlayableItemIsBlocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPlayableItemIsBlocked);
        _tmpPlayableItemIsBlocked = _tmp_3 != 0;
        final String _tmpPlayableItemName;
        if (_cursor.isNull(_cursorIndexOfPlayableItemName)) {
          _tmpPlayableItemName = null;
        } else {
          _tmpPlayableItemName = _cursor.getString(_cursorIndexOfPlayableItemName);
        }
        // Counts read into Integer keep NULL apart from zero: a NULL column gives null, while a
        // stored 0 gives Integer 0. Code reading these fields must handle null before unboxing.
        final Integer _tmpPlayableItemCommentsCount;
        if (_cursor.isNull(_cursorIndexOfPlayableItemCommentsCount)) {
          _tmpPlayableItemCommentsCount = null;
        } else {
          _tmpPlayableItemCommentsCount = _cursor.getInt(_cursorIndexOfPlayableItemCommentsCount);
        }
        final String _tmpPlayableItemImage;
        if (_cursor.isNull(_cursorIndexOfPlayableItemImage)) {
          _tmpPlayableItemImage = null;
        } else {
          _tmpPlayableItemImage = _cursor.getString(_cursorIndexOfPlayableItemImage);
        }
        final Integer _tmpPlayableItemLikesCount;
        if (_cursor.isNull(_cursorIndexOfPlayableItemLikesCount)) {
          _tmpPlayableItemLikesCount = null;
        } else {
          _tmpPlayableItemLikesCount = _cursor.getInt(_cursorIndexOfPlayableItemLikesCount);
        }
        final Integer _tmpPlayableItemPlaysCount;
        if (_cursor.isNull(_cursorIndexOfPlayableItemPlaysCount)) {
          _tmpPlayableItemPlaysCount = null;
        } else {
          _tmpPlayableItemPlaysCount = _cursor.getInt(_cursorIndexOfPlayableItemPlaysCount);
        }
        // Unlike the nullable counts around it, this timestamp has no null check and goes through
        // the same converter path as createdAt and lastModified.
        final Date _tmpPlayableItemLastModified;
        final long _tmp_4;
        _tmp_4 = _cursor.getLong(_cursorIndexOfPlayableItemLastModified);
        LikeDaoImpl.getDateConverter(dao).getClass();
        _tmpPlayableItemLastModified = DateConverter.longToDate(_tmp_4);
        // is_like, is_public and enable are plain booleans: NULL is not kept apart from false here
        // the way it is for the boxed flags of the user.
        final boolean _tmpPlayableItemIsLike;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPlayableItemIsLike);
        _tmpPlayableItemIsLike = _tmp_5 != 0;
        final boolean _tmpPlayableItemIsPublic;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPlayableItemIsPublic);
        _tmpPlayableItemIsPublic = _tmp_6 != 0;
        final boolean _tmpPlayableItemEnable;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfPlayableItemEnable);
        _tmpPlayableItemEnable = _tmp_7 != 0;
        // share_count, length and public_songs_count are read after the flags but are passed to
        // LikeRecord after the UserRecord; the constructor call below sets their final order.
        final Integer _tmpPlayableItemShareCount;
        if (_cursor.isNull(_cursorIndexOfPlayableItemShareCount)) {
          _tmpPlayableItemShareCount = null;
        } else {
          _tmpPlayableItemShareCount = _cursor.getInt(_cursorIndexOfPlayableItemShareCount);
        }
        final Integer _tmpPlayableItemLength;
        if (_cursor.isNull(_cursorIndexOfPlayableItemLength)) {
          _tmpPlayableItemLength = null;
        } else {
          _tmpPlayableItemLength = _cursor.getInt(_cursorIndexOfPlayableItemLength);
        }
        final Integer _tmpPlayableItemPublicSongsCount;
        if (_cursor.isNull(_cursorIndexOfPlayableItemPublicSongsCount)) {
          _tmpPlayableItemPublicSongsCount = null;
        } else {
          _tmpPlayableItemPublicSongsCount = _cursor.getInt(_cursorIndexOfPlayableItemPublicSongsCount);
        }
        // A dirty flag read like the other plain booleans, with non-zero meaning true. It is the
        // last of LikeRecord's twenty-one arguments.
        final boolean _tmpIsDirty;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDirty);
        _tmpIsDirty = _tmp_8 != 0;
        // Despite the playableItem name, this holds the user built from the playableItem_user_
        // columns; it is LikeRecord's seventeenth argument.
        final UserRecord _tmpPlayableItem;
        // A UserRecord is built unless every playableItem_user_* column in the row is NULL, and
        // that includes all nested profile, location and fan club columns. Only an all-NULL row
        // gives a null UserRecord. A row where just playableItem_user_lorderio_url is set still
        // gets a UserRecord whose id, type, username and email are null and whose Profile is null.
        if (!(_cursor.isNull(_cursorIndexOfPlayableItemUserId) && _cursor.isNull(_cursorIndexOfPlayableItemUserType) && _cursor.isNull(_cursorIndexOfPlayableItemUserUsername) && _cursor.isNull(_cursorIndexOfPlayableItemUserEmail) && _cursor.isNull(_cursorIndexOfPlayableItemUserIsStaff) && _cursor.isNull(_cursorIndexOfPlayableItemUserIsFollow) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileImage) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileNickname) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileIdentity) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileFollowerCount) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileFollowingCount) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileIsBlocked) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileIntroduction) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileAccountIsValidated) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileHadEditUsername) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileSongsCount) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileIsNewUser) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileUnreadNotificationCount) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileIsCellphoneVerified) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfilePlaylistsCount) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileAlbumsCount) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLikeSongsCount) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileUnverifiedEmail) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileRealname) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileGender) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileHideGender) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileBirthday) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileShowBirthday) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileCellphone) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileCountryCallingCode) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileProfileIsCompleted) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileIsSocialUser) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileIsAccredited) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileAccreditedDatetime) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileFeedEntitlement) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileVerticalCoverImage) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileHorizontalCoverImage) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileTotalPlaysCount) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileMerchandiseEnable) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileCustomizedIdentity) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileHideLocation) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationtype) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationid) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationlevel1Name) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationlevel1Code) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationlevel2Name) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationlevel2Code) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationdisplayName) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationsiteId) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioType) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioId) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioUser) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioName) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioDescription) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioCover) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioFansName) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioFansColor) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioFansIcon) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioFansIconThumbnail) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioUrl))) {
          // Inside the user block each field still has its own null check, because the outer test
          // only proves that at least one of the sixty columns is set, not which one.
          final String _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfPlayableItemUserId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_cursorIndexOfPlayableItemUserId);
          }
          final String _tmpType_1;
          if (_cursor.isNull(_cursorIndexOfPlayableItemUserType)) {
            _tmpType_1 = null;
          } else {
            _tmpType_1 = _cursor.getString(_cursorIndexOfPlayableItemUserType);
          }
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfPlayableItemUserUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfPlayableItemUserUsername);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfPlayableItemUserEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfPlayableItemUserEmail);
          }
          // Nullable flags take two steps: the column is read into an Integer, then mapped to a
          // Boolean. NULL gives null, 0 gives false, and any other value gives true, so the field
          // has three states: unknown, false and true.
          final Boolean _tmpIsStaff;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfPlayableItemUserIsStaff)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfPlayableItemUserIsStaff);
          }
          if (_tmp_9 == null) {
            _tmpIsStaff = null;
          } else {
            _tmpIsStaff = _tmp_9 != 0;
          }
          final Boolean _tmpIsFollow;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfPlayableItemUserIsFollow)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfPlayableItemUserIsFollow);
          }
          if (_tmp_10 == null) {
            _tmpIsFollow = null;
          } else {
            _tmpIsFollow = _tmp_10 != 0;
          }
          // The Profile is built when any of its forty-three columns, location included, holds a
          // value. For example, a row with only the location display name set gets a Profile whose
          // nickname is null, whose counts come from getInt on NULL columns, and whose Location
          // carries that display name.
          final Profile _tmpProfile;
          if (!(_cursor.isNull(_cursorIndexOfPlayableItemUserProfileImage) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileNickname) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileIdentity) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileFollowerCount) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileFollowingCount) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileIsBlocked) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileIntroduction) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileAccountIsValidated) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileHadEditUsername) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileSongsCount) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileIsNewUser) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileUnreadNotificationCount) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileIsCellphoneVerified) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfilePlaylistsCount) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileAlbumsCount) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLikeSongsCount) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileUnverifiedEmail) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileRealname) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileGender) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileHideGender) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileBirthday) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileShowBirthday) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileCellphone) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileCountryCallingCode) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileProfileIsCompleted) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileIsSocialUser) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileIsAccredited) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileAccreditedDatetime) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileFeedEntitlement) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileVerticalCoverImage) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileHorizontalCoverImage) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileTotalPlaysCount) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileMerchandiseEnable) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileCustomizedIdentity) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileHideLocation) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationtype) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationid) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationlevel1Name) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationlevel1Code) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationlevel2Name) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationlevel2Code) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationdisplayName) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationsiteId))) {
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfPlayableItemUserProfileImage);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfPlayableItemUserProfileNickname);
            }
            final Integer _tmpIdentity;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileIdentity)) {
              _tmpIdentity = null;
            } else {
              _tmpIdentity = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileIdentity);
            }
            // Follower, following, songs, unread notification, playlists, albums and liked songs
            // counts are plain ints with no null check, so a Profile built from a partly NULL row
            // may hold whatever getInt returns for NULL in these fields.
            final int _tmpFollowerCount;
            _tmpFollowerCount = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileFollowerCount);
            final int _tmpFollowingCount;
            _tmpFollowingCount = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileFollowingCount);
            // is_blocked, account_is_validated, had_edit_username, is_new_user,
            // is_cellphone_verified and merchandise_enable are plain booleans in Profile: a NULL
            // is read with getInt and cannot come out as null.
            final boolean _tmpIsBlocked;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileIsBlocked);
            _tmpIsBlocked = _tmp_11 != 0;
            final String _tmpIntroduction;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileIntroduction)) {
              _tmpIntroduction = null;
            } else {
              _tmpIntroduction = _cursor.getString(_cursorIndexOfPlayableItemUserProfileIntroduction);
            }
            final boolean _tmpAccountIsValidated;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileAccountIsValidated);
            _tmpAccountIsValidated = _tmp_12 != 0;
            final boolean _tmpHadEditUsername;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileHadEditUsername);
            _tmpHadEditUsername = _tmp_13 != 0;
            final int _tmpSongsCount;
            _tmpSongsCount = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileSongsCount);
            final boolean _tmpIsNewUser;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileIsNewUser);
            _tmpIsNewUser = _tmp_14 != 0;
            // The count is read as a primitive int, so it never needs unboxing later but also
            // cannot show that the column was NULL.
            final int _tmpUnreadNotificationCount;
            _tmpUnreadNotificationCount = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileUnreadNotificationCount);
            final boolean _tmpIsCellphoneVerified;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileIsCellphoneVerified);
            _tmpIsCellphoneVerified = _tmp_15 != 0;
            final int _tmpPlaylistsCount;
            _tmpPlaylistsCount = _cursor.getInt(_cursorIndexOfPlayableItemUserProfilePlaylistsCount);
            final int _tmpAlbumsCount;
            _tmpAlbumsCount = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileAlbumsCount);
            final int _tmpLikeSongsCount;
            _tmpLikeSongsCount = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileLikeSongsCount);
            final String _tmpUnverifiedEmail;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileUnverifiedEmail)) {
              _tmpUnverifiedEmail = null;
            } else {
              _tmpUnverifiedEmail = _cursor.getString(_cursorIndexOfPlayableItemUserProfileUnverifiedEmail);
            }
            final String _tmpRealname;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileRealname)) {
              _tmpRealname = null;
            } else {
              _tmpRealname = _cursor.getString(_cursorIndexOfPlayableItemUserProfileRealname);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfPlayableItemUserProfileGender);
            }
            // hide_gender, profile_is_completed, is_social_user, is_accredited and hide_location
            // use the three-state pattern: null when the column is NULL, otherwise true for any
            // non-zero value.
            final Boolean _tmpHideGender;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileHideGender)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileHideGender);
            }
            if (_tmp_16 == null) {
              _tmpHideGender = null;
            } else {
              _tmpHideGender = _tmp_16 != 0;
            }
            // The birthday stays the text the column holds; it is not parsed or passed through the
            // date converter.
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfPlayableItemUserProfileBirthday);
            }
            // show_birthday is kept as a nullable Integer, not turned into a Boolean, so a value
            // such as 2 reaches Profile unchanged instead of collapsing to true.
            final Integer _tmpShowBirthday;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileShowBirthday)) {
              _tmpShowBirthday = null;
            } else {
              _tmpShowBirthday = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileShowBirthday);
            }
            final String _tmpCellphone;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileCellphone)) {
              _tmpCellphone = null;
            } else {
              _tmpCellphone = _cursor.getString(_cursorIndexOfPlayableItemUserProfileCellphone);
            }
            // The calling code is read as a nullable Integer, so a stored 886 gives 886 and NULL
            // gives null; the cellphone above stays a separate String.
            final Integer _tmpCountryCallingCode;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileCountryCallingCode)) {
              _tmpCountryCallingCode = null;
            } else {
              _tmpCountryCallingCode = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileCountryCallingCode);
            }
            final Boolean _tmpProfileIsCompleted;
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileProfileIsCompleted)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileProfileIsCompleted);
            }
            if (_tmp_17 == null) {
              _tmpProfileIsCompleted = null;
            } else {
              _tmpProfileIsCompleted = _tmp_17 != 0;
            }
            final Boolean _tmpIsSocialUser;
            final Integer _tmp_18;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileIsSocialUser)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileIsSocialUser);
            }
            if (_tmp_18 == null) {
              _tmpIsSocialUser = null;
            } else {
              _tmpIsSocialUser = _tmp_18 != 0;
            }
            final Boolean _tmpIsAccredited;
            final Integer _tmp_19;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileIsAccredited)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileIsAccredited);
            }
            if (_tmp_19 == null) {
              _tmpIsAccredited = null;
            } else {
              _tmpIsAccredited = _tmp_19 != 0;
            }
            // This date-time stays a String, unlike the long timestamps of the LikeRecord, which
            // go through DateConverter.
            final String _tmpAccreditedDatetime;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileAccreditedDatetime)) {
              _tmpAccreditedDatetime = null;
            } else {
              _tmpAccreditedDatetime = _cursor.getString(_cursorIndexOfPlayableItemUserProfileAccreditedDatetime);
            }
            // The entitlement is a nullable Integer passed on as is; no range or set of values is
            // checked here.
            final Integer _tmpFeedEntitlement;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileFeedEntitlement)) {
              _tmpFeedEntitlement = null;
            } else {
              _tmpFeedEntitlement = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileFeedEntitlement);
            }
            final String _tmpVerticalCoverImage;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileVerticalCoverImage)) {
              _tmpVerticalCoverImage = null;
            } else {
              _tmpVerticalCoverImage = _cursor.getString(_cursorIndexOfPlayableItemUserProfileVerticalCoverImage);
            }
            final String _tmpHorizontalCoverImage;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileHorizontalCoverImage)) {
              _tmpHorizontalCoverImage = null;
            } else {
              _tmpHorizontalCoverImage = _cursor.getString(_cursorIndexOfPlayableItemUserProfileHorizontalCoverImage);
            }
            final Integer _tmpTotalPlaysCount;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileTotalPlaysCount)) {
              _tmpTotalPlaysCount = null;
            } else {
              _tmpTotalPlaysCount = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileTotalPlaysCount);
            }
            // Merchandise enable is a plain boolean, while customized_identity, read next, is a
            // nullable String.
            final boolean _tmpMerchandiseEnable;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileMerchandiseEnable);
            _tmpMerchandiseEnable = _tmp_20 != 0;
            final String _tmpCustomizedIdentity;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileCustomizedIdentity)) {
              _tmpCustomizedIdentity = null;
            } else {
              _tmpCustomizedIdentity = _cursor.getString(_cursorIndexOfPlayableItemUserProfileCustomizedIdentity);
            }
            // hide_location is read before the Location is built but comes after it in the Profile
            // constructor, which takes location as its thirty-fifth argument and this flag as its
            // thirty-sixth.
            final Boolean _tmpHideLocation;
            final Integer _tmp_21;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileHideLocation)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileHideLocation);
            }
            if (_tmp_21 == null) {
              _tmpHideLocation = null;
            } else {
              _tmpHideLocation = _tmp_21 != 0;
            }
            // Location is null only when all eight location columns are NULL. This test lies
            // inside the Profile block, so a row whose only set columns are in the location group
            // still yields a UserRecord, a Profile and a Location.
            final Location _tmpLocation;
            if (!(_cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationtype) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationid) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationlevel1Name) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationlevel1Code) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationlevel2Name) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationlevel2Code) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationdisplayName) && _cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationsiteId))) {
              // The location type has its own null check, so a Location built because, say, only
              // the display name is set still has a null type.
              final String _tmpType_2;
              if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationtype)) {
                _tmpType_2 = null;
              } else {
                _tmpType_2 = _cursor.getString(_cursorIndexOfPlayableItemUserProfileLocationtype);
              }
              // The location id is a plain int with no null check, so a Location built from other
              // set columns may carry whatever getInt returns for a NULL id.
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileLocationid);
              final String _tmpLevel1Name;
              if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationlevel1Name)) {
                _tmpLevel1Name = null;
              } else {
                _tmpLevel1Name = _cursor.getString(_cursorIndexOfPlayableItemUserProfileLocationlevel1Name);
              }
              final String _tmpLevel1Code;
              if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationlevel1Code)) {
                _tmpLevel1Code = null;
              } else {
                _tmpLevel1Code = _cursor.getString(_cursorIndexOfPlayableItemUserProfileLocationlevel1Code);
              }
              final String _tmpLevel2Name;
              if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationlevel2Name)) {
                _tmpLevel2Name = null;
              } else {
                _tmpLevel2Name = _cursor.getString(_cursorIndexOfPlayableItemUserProfileLocationlevel2Name);
              }
              final String _tmpLevel2Code;
              if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationlevel2Code)) {
                _tmpLevel2Code = null;
              } else {
                _tmpLevel2Code = _cursor.getString(_cursorIndexOfPlayableItemUserProfileLocationlevel2Code);
              }
              final String _tmpDisplayName;
              if (_cursor.isNull(_cursorIndexOfPlayableItemUserProfileLocationdisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = _cursor.getString(_cursorIndexOfPlayableItemUserProfileLocationdisplayName);
              }
              // siteId is also a plain int read without a null check, like the location id.
              final int _tmpSiteId;
              _tmpSiteId = _cursor.getInt(_cursorIndexOfPlayableItemUserProfileLocationsiteId);
              // Location takes eight positional arguments: type, id, level 1 name and code, level
              // 2 name and code, display name and site id. Several are adjacent Strings, so
              // swapping two in this call compiles without error.
              _tmpLocation = new Location(_tmpType_2,_tmpId_2,_tmpLevel1Name,_tmpLevel1Code,_tmpLevel2Name,_tmpLevel2Code,_tmpDisplayName,_tmpSiteId);
            } else {
              _tmpLocation = null;
            }
            // Profile takes thirty-six positional arguments in this order, which is not always the
            // order the columns are read in; for example location comes before hide_location. Many
            // neighbouring arguments share a type, so a reordered constructor would still compile.
            _tmpProfile = new Profile(_tmpImage,_tmpNickname,_tmpIdentity,_tmpFollowerCount,_tmpFollowingCount,_tmpIsBlocked,_tmpIntroduction,_tmpAccountIsValidated,_tmpHadEditUsername,_tmpSongsCount,_tmpIsNewUser,_tmpUnreadNotificationCount,_tmpIsCellphoneVerified,_tmpPlaylistsCount,_tmpAlbumsCount,_tmpLikeSongsCount,_tmpUnverifiedEmail,_tmpRealname,_tmpGender,_tmpHideGender,_tmpBirthday,_tmpShowBirthday,_tmpCellphone,_tmpCountryCallingCode,_tmpProfileIsCompleted,_tmpIsSocialUser,_tmpIsAccredited,_tmpAccreditedDatetime,_tmpFeedEntitlement,_tmpVerticalCoverImage,_tmpHorizontalCoverImage,_tmpTotalPlaysCount,_tmpMerchandiseEnable,_tmpCustomizedIdentity,_tmpLocation,_tmpHideLocation);
          } else {
            // A null Profile means all forty-three profile and location columns were NULL in this
            // row; the UserRecord is still built from its other fields.
            _tmpProfile = null;
          }
          final LordeRio _tmpLordeRio;
          // LordeRio is null only when all eleven fan club columns are NULL. One set column, such
          // as the url, is enough to build it.
          if (!(_cursor.isNull(_cursorIndexOfPlayableItemUserLorderioType) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioId) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioUser) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioName) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioDescription) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioCover) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioFansName) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioFansColor) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioFansIcon) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioFansIconThumbnail) && _cursor.isNull(_cursorIndexOfPlayableItemUserLorderioUrl))) {
            final String _tmpType_3;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserLorderioType)) {
              _tmpType_3 = null;
            } else {
              _tmpType_3 = _cursor.getString(_cursorIndexOfPlayableItemUserLorderioType);
            }
            // The lorderio id is a plain int read without a null check, so a LordeRio built only
            // because the url is set still gets an id from getInt on a NULL column.
            final int _tmpId_3;
            _tmpId_3 = _cursor.getInt(_cursorIndexOfPlayableItemUserLorderioId);
            // The lorderio user column holds text that UserConverter.fromUserJson turns into a
            // User; when the column is NULL the converter is handed null and its result is used as
            // is.
            final User _tmpUser;
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserLorderioUser)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfPlayableItemUserLorderioUser);
            }
            // As with the date converter, getClass only makes a null user converter throw before
            // the static call runs.
            LikeDaoImpl.getUserConverter(dao).getClass();
            _tmpUser = UserConverter.fromUserJson(_tmp_22);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserLorderioName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfPlayableItemUserLorderioName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserLorderioDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfPlayableItemUserLorderioDescription);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserLorderioCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfPlayableItemUserLorderioCover);
            }
            final String _tmpFansName;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserLorderioFansName)) {
              _tmpFansName = null;
            } else {
              _tmpFansName = _cursor.getString(_cursorIndexOfPlayableItemUserLorderioFansName);
            }
            final String _tmpFansColor;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserLorderioFansColor)) {
              _tmpFansColor = null;
            } else {
              _tmpFansColor = _cursor.getString(_cursorIndexOfPlayableItemUserLorderioFansColor);
            }
            final String _tmpFansIcon;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserLorderioFansIcon)) {
              _tmpFansIcon = null;
            } else {
              _tmpFansIcon = _cursor.getString(_cursorIndexOfPlayableItemUserLorderioFansIcon);
            }
            final String _tmpFansIconThumbnail;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserLorderioFansIconThumbnail)) {
              _tmpFansIconThumbnail = null;
            } else {
              _tmpFansIconThumbnail = _cursor.getString(_cursorIndexOfPlayableItemUserLorderioFansIconThumbnail);
            }
            final String _tmpLordeRioUrl;
            if (_cursor.isNull(_cursorIndexOfPlayableItemUserLorderioUrl)) {
              _tmpLordeRioUrl = null;
            } else {
              _tmpLordeRioUrl = _cursor.getString(_cursorIndexOfPlayableItemUserLorderioUrl);
            }
            // These LordeRio arguments are positional and almost all are Strings. If the
            // constructor is reordered, this call still compiles and the text fields are swapped.
            _tmpLordeRio = new LordeRio(_tmpType_3,_tmpId_3,_tmpUser,_tmpName,_tmpDescription,_tmpCover,_tmpFansName,_tmpFansColor,_tmpFansIcon,_tmpFansIconThumbnail,_tmpLordeRioUrl);
          } else {
            _tmpLordeRio = null;
          }
          // UserRecord takes its arguments as id, type, username, email, profile, isStaff,
          // isFollow and lordeRio, so the profile sits between the strings and the two flags even
          // though the flags were read first.
          _tmpPlayableItem = new UserRecord(_tmpId_1,_tmpType_1,_tmpUsername,_tmpEmail,_tmpProfile,_tmpIsStaff,_tmpIsFollow,_tmpLordeRio);
        } else {
          // Reached only when all sixty playableItem_user_ columns are NULL, for example when the
          // joined user row is absent; the LikeRecord is still built and added with a null user.
          _tmpPlayableItem = null;
        }
        // LikeRecord takes twenty-one positional arguments. The user record is the seventeenth,
        // placed between the item's enable flag and its share count, so this order differs from
        // the column read order and must follow the constructor exactly.
        final LikeRecord _item = new LikeRecord(_tmpId,_tmpType,_tmpEnable,_tmpCreatedAt,_tmpLastModified,_tmpPlayableItemType,_tmpPlayableItemIsBlocked,_tmpPlayableItemName,_tmpPlayableItemCommentsCount,_tmpPlayableItemImage,_tmpPlayableItemLikesCount,_tmpPlayableItemPlaysCount,_tmpPlayableItemLastModified,_tmpPlayableItemIsLike,_tmpPlayableItemIsPublic,_tmpPlayableItemEnable,_tmpPlayableItem,_tmpPlayableItemShareCount,_tmpPlayableItemLength,_tmpPlayableItemPublicSongsCount,_tmpIsDirty);
        // Rows are appended in the order the cursor returns them, so the list keeps any ORDER BY
        // of the query; duplicate rows become separate LikeRecord objects.
        _result.add(_item);
      }
      // The cursor is not closed yet at this point; the finally block still runs before the list
      // reaches the caller.
      return _result;
    } finally {
      // Closing here runs on success and on any exception, including a failed column lookup, so
      // the cursor never outlives call().
      _cursor.close();
      // release hands the RoomSQLiteQuery back to Room's shared pool after the cursor is closed;
      // from then on __query may be reused elsewhere, so nothing in this object may touch it
      // again.
      __query.release();
    }
  }
}
