/*
 * Loads one venue activity row through Room and turns it into a VenueActivityRecord, or into null
 * when the query returns no rows. call first resolves every column index by name. It then reads
 * the first row's top-level columns, converting dates with DateConverter and list columns with the
 * list converters. The embedded user is built only if at least one of its prefixed columns holds a
 * value. Inside it, the profile, its location and the fan club are each built, or left null, by
 * the same all-NULL test over their own columns. Once the cursor exists, it is closed and the
 * query released in a finally block whether mapping finishes or throws.
 */
package app.db.venue;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lorvinix.lorvinix.model.db.UserRecord;
import com.lorvinix.lorvinix.model.db.VenueActivityRecord;
import com.lorvinix.lorvinix.model.domain.LordeRio;
import com.lorvinix.lorvinix.model.domain.Location;
import com.lorvinix.lorvinix.model.domain.Profile;
import com.lorvinix.lorvinix.model.domain.User;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.converters.DateConverter;
import app.data.converters.StageListConverter;
import app.data.converters.StringListConverter;
import app.data.converters.TimetableListConverter;
import app.data.converters.UserConverter;

/**
 * Runs one Room query and maps its first row into a VenueActivityRecord. The record includes an
 * embedded UserRecord, which in turn holds an optional Profile with an optional Location, and an
 * optional LordeRio. The instance owns the query and releases it when call finishes, so each
 * instance is used for a single call.
 */
public final class VenueActivityQuery implements Callable<VenueActivityRecord> {

    /**
     * The statement that call runs against the DAO's database. The finally block in call releases
     * it after every run that got as far as opening a cursor, whether mapping succeeded or threw.
     * call is the only place in this class that reads it.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies the database when call starts, through the static VenueActivityDaoImpl.getDatabase
     * accessor. It is also passed to VenueActivityDaoImpl.getDateConverter before each of the
     * three date conversions. Nothing else in this class reads it.
     */
    public final VenueActivityDaoImpl dao;

    /**
     * Only stores the two references. No query runs and neither argument is checked until call is
     * invoked, so any problem with either one surfaces there rather than here.
     */
    public VenueActivityQuery(VenueActivityDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns the mapped first row, or null when the cursor has no rows, which is why the result
     * is marked Nullable. Any further rows are ignored. An exception raised inside the try block,
     * from a missing column or a converter, leaves through the throws clause only after the cursor
     * is closed and the query released. Callers therefore get either a complete record, null or an
     * exception, never a partly built record.
     */
    @Nullable
    @Override
    public VenueActivityRecord call() throws Exception {
        // The false argument tells Room not to copy the result into memory before returning the
        // cursor. The null argument means no CancellationSignal is passed. The cursor is obtained
        // before the try block, so the cleanup in finally applies only once a cursor actually
        // exists.
        final Cursor _cursor = DBUtil.query(VenueActivityDaoImpl.getDatabase(dao), query, false, null);

        try {
            // Every index is resolved up front, before moveToFirst. A result that lacks any of the
            // 85 expected column names therefore throws IllegalArgumentException even when it has
            // no rows. Lookup is by name, so the SELECT may list these columns in any order, but
            // each name must match exactly.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            // startTime is later read with getLong and no NULL test, unlike the string columns.
            // The date conversion therefore always receives a primitive long, never a null.
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueName");
            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
            final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
            final int _cursorIndexOfParticipantsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participantsCount");
            final int _cursorIndexOfIsParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "isParticipant");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
            final int _cursorIndexOfLineupNames = CursorUtil.getColumnIndexOrThrow(_cursor, "lineupNames");
            final int _cursorIndexOfIsEnded = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnded");
            final int _cursorIndexOfActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activeStatus");
            final int _cursorIndexOfTimetables = CursorUtil.getColumnIndexOrThrow(_cursor, "timetables");
            final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
            final int _cursorIndexOfLineupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lineupsCount");
            // Embedded columns carry prefixes: user_ for the user, user_profile_ for its profile,
            // user_profile_location for its location and user_lorderio_ for its fan club. The _1
            // and _2 index suffixes keep same-named fields apart, e.g. id, user_id and
            // user_lorderio_id.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
            final int _cursorIndexOfIsStaff = CursorUtil.getColumnIndexOrThrow(_cursor, "user_isStaff");
            final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "user_isFollow");
            // The profile columns from user_profile_image down to user_profile_hide_location,
            // together with the eight location columns after them, make up the 43 columns whose
            // values decide whether a Profile is created.
            final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_image");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_nickname");
            final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_identity");
            final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_follower_count");
            final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_following_count");
            final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_is_blocked");
            final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_introduction");
            final int _cursorIndexOfAccountIsValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_account_is_validated");
            final int _cursorIndexOfHadEditUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_had_edit_username");
            final int _cursorIndexOfSongsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_songs_count");
            final int _cursorIndexOfIsNewUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_is_new_user");
            final int _cursorIndexOfUnreadNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_unread_notification_count");
            final int _cursorIndexOfIsCellphoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_is_cellphone_verified");
            final int _cursorIndexOfPlaylistsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_playlists_count");
            final int _cursorIndexOfAlbumsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_albums_count");
            final int _cursorIndexOfLikeSongsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_like_songs_count");
            final int _cursorIndexOfUnverifiedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_unverified_email");
            final int _cursorIndexOfRealname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_realname");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_gender");
            final int _cursorIndexOfHideGender = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_hide_gender");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_birthday");
            final int _cursorIndexOfShowBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_show_birthday");
            final int _cursorIndexOfCellphone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_cellphone");
            final int _cursorIndexOfCountryCallingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_country_calling_code");
            final int _cursorIndexOfProfileIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_profile_is_completed");
            final int _cursorIndexOfIsSocialUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_is_social_user");
            final int _cursorIndexOfIsAccredited = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_is_accredited");
            final int _cursorIndexOfAccreditedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_accredited_datetime");
            final int _cursorIndexOfFeedEntitlement = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_feed_entitlement");
            final int _cursorIndexOfVerticalCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_vertical_cover_image");
            final int _cursorIndexOfHorizontalCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_horizontal_cover_image");
            final int _cursorIndexOfTotalPlaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_totalPlaysCount");
            final int _cursorIndexOfMerchandiseEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_merchandise_enable");
            final int _cursorIndexOfCustomizedIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_customized_identity");
            final int _cursorIndexOfHideLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_hide_location");
            // Location column names join the field name straight onto user_profile_location with
            // no separator, giving user_profile_locationtype rather than
            // user_profile_location_type. A query that aliased them with an extra underscore would
            // fail this lookup.
            final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_locationtype");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_locationid");
            final int _cursorIndexOfLevel1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_locationlevel1Name");
            final int _cursorIndexOfLevel1Code = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_locationlevel1Code");
            final int _cursorIndexOfLevel2Name = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_locationlevel2Name");
            final int _cursorIndexOfLevel2Code = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_locationlevel2Code");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_locationdisplayName");
            final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_locationsiteId");
            final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_lorderio_type");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_lorderio_id");
            // user_lorderio_user is a single text column, not another set of embedded columns. It
            // becomes a User only through UserConverter when the fan club is built.
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user_lorderio_user");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_lorderio_name");
            final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_lorderio_description");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "user_lorderio_cover");
            final int _cursorIndexOfFansName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_lorderio_fansName");
            final int _cursorIndexOfFansColor = CursorUtil.getColumnIndexOrThrow(_cursor, "user_lorderio_fansColor");
            final int _cursorIndexOfFansIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "user_lorderio_fansIcon");
            final int _cursorIndexOfFansIconThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_lorderio_fansIconThumbnail");
            final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_lorderio_url");
            // Declared final with no value, so each branch of the moveToFirst test must assign it
            // exactly once. The compiler rejects any path that would leave it unset.
            final VenueActivityRecord _result;
            // moveToFirst returns false for an empty result, which takes the else branch and
            // yields null. When it succeeds, only this first row is read and the cursor is never
            // advanced. A query matching several activities therefore returns whichever row comes
            // first in the query's own order.
            if (_cursor.moveToFirst()) {
                // Nullable text columns all follow one pattern: isNull first, then getString only
                // for a value that is present. SQL NULL becomes Java null, and an empty string
                // stays an empty string. The same pattern repeats for every String field below, at
                // every level of nesting.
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
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                // startTime, lastModified and createdAt are each read with getLong and no isNull
                // test, then passed to the static DateConverter.longToDate. The Date in the record
                // depends only on that converter and the stored number. A NULL in one of these
                // columns reaches the converter as whatever number getLong returns, not as null.
                final long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfStartTime);
                final Date _tmpStartTime;
                VenueActivityDaoImpl.getDateConverter(dao);
                _tmpStartTime = DateConverter.longToDate(_tmp);
                final String _tmpVenueName;
                if (_cursor.isNull(_cursorIndexOfVenueName)) {
                    _tmpVenueName = null;
                } else {
                    _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
                }
                // isVerified is a primitive boolean built as value != 0. So 1 gives true, 0 gives
                // false, and any other value such as 2 or -1 also gives true. There is no isNull
                // test, so a NULL column is not told apart from the number getInt returns for it.
                final boolean _tmpIsVerified;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
                _tmpIsVerified = _tmp_1 != 0;
                final String _tmpArea;
                if (_cursor.isNull(_cursorIndexOfArea)) {
                    _tmpArea = null;
                } else {
                    _tmpArea = _cursor.getString(_cursorIndexOfArea);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpPlaceId;
                if (_cursor.isNull(_cursorIndexOfPlaceId)) {
                    _tmpPlaceId = null;
                } else {
                    _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
                }
                // Same route as startTime: the raw long goes straight to longToDate with no NULL
                // test.
                final long _tmp_2;
                _tmp_2 = _cursor.getLong(_cursorIndexOfLastModified);
                final Date _tmpLastModified;
                VenueActivityDaoImpl.getDateConverter(dao);
                _tmpLastModified = DateConverter.longToDate(_tmp_2);
                // Counts such as shareCount use a boxed Integer with an isNull test. A NULL column
                // stays null, and a stored 0 becomes Integer 0. Unboxing this field later without
                // a null check would throw NullPointerException.
                final Integer _tmpShareCount;
                if (_cursor.isNull(_cursorIndexOfShareCount)) {
                    _tmpShareCount = null;
                } else {
                    _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
                }
                final Integer _tmpParticipantsCount;
                if (_cursor.isNull(_cursorIndexOfParticipantsCount)) {
                    _tmpParticipantsCount = null;
                } else {
                    _tmpParticipantsCount = _cursor.getInt(_cursorIndexOfParticipantsCount);
                }
                // Like isVerified, a primitive boolean: 0 maps to false and every other integer
                // maps to true.
                final boolean _tmpIsParticipant;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsParticipant);
                _tmpIsParticipant = _tmp_3 != 0;
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                // createdAt gets the same long-to-Date conversion as the other two dates, with no
                // NULL test.
                final long _tmp_4;
                _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
                final Date _tmpCreatedAt;
                VenueActivityDaoImpl.getDateConverter(dao);
                _tmpCreatedAt = DateConverter.longToDate(_tmp_4);
                final Integer _tmpCommentCount;
                if (_cursor.isNull(_cursorIndexOfCommentCount)) {
                    _tmpCommentCount = null;
                } else {
                    _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                }
                // lineupNames is stored as one text column. The raw string, or null for a NULL
                // column, goes to StringListConverter.fromStringListJson. The List<String> in the
                // record is whatever that converter returns, including for a null input.
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfLineupNames)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfLineupNames);
                }
                final List<String> _tmpLineupNames;
                _tmpLineupNames = StringListConverter.fromStringListJson(_tmp_5);
                // isEnded is a primitive boolean like isVerified. activeStatus, read next, keeps
                // NULL as null. Its values pass through without any range check, so any stored
                // integer reaches the record unchanged.
                final boolean _tmpIsEnded;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnded);
                _tmpIsEnded = _tmp_6 != 0;
                final Integer _tmpActiveStatus;
                if (_cursor.isNull(_cursorIndexOfActiveStatus)) {
                    _tmpActiveStatus = null;
                } else {
                    _tmpActiveStatus = _cursor.getInt(_cursorIndexOfActiveStatus);
                }
                // timetables and stages take the same text-to-list route through their own
                // converters. Their local types are raw List, so the element type is whatever each
                // converter produces and is not checked here.
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfTimetables)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfTimetables);
                }
                final List _tmpTimetables;
                _tmpTimetables = TimetableListConverter.fromTimetableListJson(_tmp_7);
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfStages)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfStages);
                }
                final List _tmpStages;
                _tmpStages = StageListConverter.fromStageListJson(_tmp_8);
                // lineupsCount is a nullable Integer and is not compared with the size of the
                // lineupNames list. The two values are carried into the record independently.
                final Integer _tmpLineupsCount;
                if (_cursor.isNull(_cursorIndexOfLineupsCount)) {
                    _tmpLineupsCount = null;
                } else {
                    _tmpLineupsCount = _cursor.getInt(_cursorIndexOfLineupsCount);
                }
                // Assigned once below: null when all 60 user columns are NULL, otherwise a
                // UserRecord built from those columns.
                final UserRecord _tmpUser;
                final boolean _tmp_10;
                // This chain decides whether the embedded user exists at all. Each step checks the
                // next column only if every earlier column was NULL, so the chain stops at the
                // first non-NULL value. It covers all 60 user-prefixed columns: the six direct
                // user columns, the 43 profile and location columns and the 11 fan club columns. A
                // row where only user_lorderio_url is set therefore still builds a UserRecord, with
                // null id, type, username, email and profile. Any column left out of this chain
                // would not count toward deciding whether the user exists.
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                    // The first step tests user_id and user_type together. Each later step runs
                    // its isNull only when the previous flag is true. On a row with user_id set,
                    // this flag is false and the remaining 58 columns are never tested by this
                    // chain.
                    _tmp_10 = _cursor.isNull(_cursorIndexOfType_1);
                } else {
                    _tmp_10 = false;
                }
                final boolean _tmp_11;
                if (_tmp_10) {
                    _tmp_11 = _cursor.isNull(_cursorIndexOfUsername);
                } else {
                    _tmp_11 = false;
                }
                final boolean _tmp_12;
                if (_tmp_11) {
                    _tmp_12 = _cursor.isNull(_cursorIndexOfEmail);
                } else {
                    _tmp_12 = false;
                }
                final boolean _tmp_13;
                if (_tmp_12) {
                    _tmp_13 = _cursor.isNull(_cursorIndexOfIsStaff);
                } else {
                    _tmp_13 = false;
                }
                final boolean _tmp_14;
                if (_tmp_13) {
                    _tmp_14 = _cursor.isNull(_cursorIndexOfIsFollow);
                } else {
                    _tmp_14 = false;
                }
                final boolean _tmp_15;
                if (_tmp_14) {
                    _tmp_15 = _cursor.isNull(_cursorIndexOfProfileImage);
                } else {
                    _tmp_15 = false;
                }
                final boolean _tmp_16;
                if (_tmp_15) {
                    _tmp_16 = _cursor.isNull(_cursorIndexOfNickname);
                } else {
                    _tmp_16 = false;
                }
                final boolean _tmp_17;
                if (_tmp_16) {
                    _tmp_17 = _cursor.isNull(_cursorIndexOfIdentity);
                } else {
                    _tmp_17 = false;
                }
                final boolean _tmp_18;
                if (_tmp_17) {
                    _tmp_18 = _cursor.isNull(_cursorIndexOfFollowerCount);
                } else {
                    _tmp_18 = false;
                }
                final boolean _tmp_19;
                if (_tmp_18) {
                    _tmp_19 = _cursor.isNull(_cursorIndexOfFollowingCount);
                } else {
                    _tmp_19 = false;
                }
                final boolean _tmp_20;
                if (_tmp_19) {
                    _tmp_20 = _cursor.isNull(_cursorIndexOfIsBlocked);
                } else {
                    _tmp_20 = false;
                }
                final boolean _tmp_21;
                if (_tmp_20) {
                    _tmp_21 = _cursor.isNull(_cursorIndexOfIntroduction);
                } else {
                    _tmp_21 = false;
                }
                final boolean _tmp_22;
                if (_tmp_21) {
                    _tmp_22 = _cursor.isNull(_cursorIndexOfAccountIsValidated);
                } else {
                    _tmp_22 = false;
                }
                final boolean _tmp_23;
                if (_tmp_22) {
                    _tmp_23 = _cursor.isNull(_cursorIndexOfHadEditUsername);
                } else {
                    _tmp_23 = false;
                }
                final boolean _tmp_24;
                if (_tmp_23) {
                    _tmp_24 = _cursor.isNull(_cursorIndexOfSongsCount);
                } else {
                    _tmp_24 = false;
                }
                final boolean _tmp_25;
                if (_tmp_24) {
                    _tmp_25 = _cursor.isNull(_cursorIndexOfIsNewUser);
                } else {
                    _tmp_25 = false;
                }
                final boolean _tmp_26;
                if (_tmp_25) {
                    _tmp_26 = _cursor.isNull(_cursorIndexOfUnreadNotificationCount);
                } else {
                    _tmp_26 = false;
                }
                final boolean _tmp_27;
                if (_tmp_26) {
                    _tmp_27 = _cursor.isNull(_cursorIndexOfIsCellphoneVerified);
                } else {
                    _tmp_27 = false;
                }
                final boolean _tmp_28;
                if (_tmp_27) {
                    _tmp_28 = _cursor.isNull(_cursorIndexOfPlaylistsCount);
                } else {
                    _tmp_28 = false;
                }
                final boolean _tmp_29;
                if (_tmp_28) {
                    _tmp_29 = _cursor.isNull(_cursorIndexOfAlbumsCount);
                } else {
                    _tmp_29 = false;
                }
                final boolean _tmp_30;
                if (_tmp_29) {
                    _tmp_30 = _cursor.isNull(_cursorIndexOfLikeSongsCount);
                } else {
                    _tmp_30 = false;
                }
                final boolean _tmp_31;
                if (_tmp_30) {
                    _tmp_31 = _cursor.isNull(_cursorIndexOfUnverifiedEmail);
                } else {
                    _tmp_31 = false;
                }
                final boolean _tmp_32;
                if (_tmp_31) {
                    _tmp_32 = _cursor.isNull(_cursorIndexOfRealname);
                } else {
                    _tmp_32 = false;
                }
                final boolean _tmp_33;
                if (_tmp_32) {
                    _tmp_33 = _cursor.isNull(_cursorIndexOfGender);
                } else {
                    _tmp_33 = false;
                }
                final boolean _tmp_34;
                if (_tmp_33) {
                    _tmp_34 = _cursor.isNull(_cursorIndexOfHideGender);
                } else {
                    _tmp_34 = false;
                }
                final boolean _tmp_35;
                if (_tmp_34) {
                    _tmp_35 = _cursor.isNull(_cursorIndexOfBirthday);
                } else {
                    _tmp_35 = false;
                }
                final boolean _tmp_36;
                if (_tmp_35) {
                    _tmp_36 = _cursor.isNull(_cursorIndexOfShowBirthday);
                } else {
                    _tmp_36 = false;
                }
                final boolean _tmp_37;
                if (_tmp_36) {
                    _tmp_37 = _cursor.isNull(_cursorIndexOfCellphone);
                } else {
                    _tmp_37 = false;
                }
                final boolean _tmp_38;
                if (_tmp_37) {
                    _tmp_38 = _cursor.isNull(_cursorIndexOfCountryCallingCode);
                } else {
                    _tmp_38 = false;
                }
                final boolean _tmp_39;
                if (_tmp_38) {
                    _tmp_39 = _cursor.isNull(_cursorIndexOfProfileIsCompleted);
                } else {
                    _tmp_39 = false;
                }
                final boolean _tmp_40;
                if (_tmp_39) {
                    _tmp_40 = _cursor.isNull(_cursorIndexOfIsSocialUser);
                } else {
                    _tmp_40 = false;
                }
                final boolean _tmp_41;
                if (_tmp_40) {
                    _tmp_41 = _cursor.isNull(_cursorIndexOfIsAccredited);
                } else {
                    _tmp_41 = false;
                }
                final boolean _tmp_42;
                if (_tmp_41) {
                    _tmp_42 = _cursor.isNull(_cursorIndexOfAccreditedDatetime);
                } else {
                    _tmp_42 = false;
                }
                final boolean _tmp_43;
                if (_tmp_42) {
                    _tmp_43 = _cursor.isNull(_cursorIndexOfFeedEntitlement);
                } else {
                    _tmp_43 = false;
                }
                final boolean _tmp_44;
                if (_tmp_43) {
                    _tmp_44 = _cursor.isNull(_cursorIndexOfVerticalCoverImage);
                } else {
                    _tmp_44 = false;
                }
                final boolean _tmp_45;
                if (_tmp_44) {
                    _tmp_45 = _cursor.isNull(_cursorIndexOfHorizontalCoverImage);
                } else {
                    _tmp_45 = false;
                }
                final boolean _tmp_46;
                if (_tmp_45) {
                    _tmp_46 = _cursor.isNull(_cursorIndexOfTotalPlaysCount);
                } else {
                    _tmp_46 = false;
                }
                final boolean _tmp_47;
                if (_tmp_46) {
                    _tmp_47 = _cursor.isNull(_cursorIndexOfMerchandiseEnable);
                } else {
                    _tmp_47 = false;
                }
                final boolean _tmp_48;
                if (_tmp_47) {
                    _tmp_48 = _cursor.isNull(_cursorIndexOfCustomizedIdentity);
                } else {
                    _tmp_48 = false;
                }
                final boolean _tmp_49;
                if (_tmp_48) {
                    _tmp_49 = _cursor.isNull(_cursorIndexOfHideLocation);
                } else {
                    _tmp_49 = false;
                }
                final boolean _tmp_50;
                if (_tmp_49) {
                    _tmp_50 = _cursor.isNull(_cursorIndexOfLocationType);
                } else {
                    _tmp_50 = false;
                }
                final boolean _tmp_51;
                if (_tmp_50) {
                    _tmp_51 = _cursor.isNull(_cursorIndexOfLocationId);
                } else {
                    _tmp_51 = false;
                }
                final boolean _tmp_52;
                if (_tmp_51) {
                    _tmp_52 = _cursor.isNull(_cursorIndexOfLevel1Name);
                } else {
                    _tmp_52 = false;
                }
                final boolean _tmp_53;
                if (_tmp_52) {
                    _tmp_53 = _cursor.isNull(_cursorIndexOfLevel1Code);
                } else {
                    _tmp_53 = false;
                }
                final boolean _tmp_54;
                if (_tmp_53) {
                    _tmp_54 = _cursor.isNull(_cursorIndexOfLevel2Name);
                } else {
                    _tmp_54 = false;
                }
                final boolean _tmp_55;
                if (_tmp_54) {
                    _tmp_55 = _cursor.isNull(_cursorIndexOfLevel2Code);
                } else {
                    _tmp_55 = false;
                }
                final boolean _tmp_56;
                if (_tmp_55) {
                    _tmp_56 = _cursor.isNull(_cursorIndexOfDisplayName);
                } else {
                    _tmp_56 = false;
                }
                final boolean _tmp_57;
                if (_tmp_56) {
                    _tmp_57 = _cursor.isNull(_cursorIndexOfSiteId);
                } else {
                    _tmp_57 = false;
                }
                final boolean _tmp_58;
                if (_tmp_57) {
                    _tmp_58 = _cursor.isNull(_cursorIndexOfType_2);
                } else {
                    _tmp_58 = false;
                }
                final boolean _tmp_59;
                if (_tmp_58) {
                    _tmp_59 = _cursor.isNull(_cursorIndexOfId_2);
                } else {
                    _tmp_59 = false;
                }
                final boolean _tmp_60;
                if (_tmp_59) {
                    _tmp_60 = _cursor.isNull(_cursorIndexOfUser);
                } else {
                    _tmp_60 = false;
                }
                final boolean _tmp_61;
                if (_tmp_60) {
                    _tmp_61 = _cursor.isNull(_cursorIndexOfName_1);
                } else {
                    _tmp_61 = false;
                }
                final boolean _tmp_62;
                if (_tmp_61) {
                    _tmp_62 = _cursor.isNull(_cursorIndexOfDescription_1);
                } else {
                    _tmp_62 = false;
                }
                final boolean _tmp_63;
                if (_tmp_62) {
                    _tmp_63 = _cursor.isNull(_cursorIndexOfCover);
                } else {
                    _tmp_63 = false;
                }
                final boolean _tmp_64;
                if (_tmp_63) {
                    _tmp_64 = _cursor.isNull(_cursorIndexOfFansName);
                } else {
                    _tmp_64 = false;
                }
                final boolean _tmp_65;
                if (_tmp_64) {
                    _tmp_65 = _cursor.isNull(_cursorIndexOfFansColor);
                } else {
                    _tmp_65 = false;
                }
                final boolean _tmp_66;
                if (_tmp_65) {
                    _tmp_66 = _cursor.isNull(_cursorIndexOfFansIcon);
                } else {
                    _tmp_66 = false;
                }
                final boolean _tmp_67;
                if (_tmp_66) {
                    _tmp_67 = _cursor.isNull(_cursorIndexOfFansIconThumbnail);
                } else {
                    _tmp_67 = false;
                }
                final boolean _tmp_68;
                if (_tmp_67) {
                    _tmp_68 = _cursor.isNull(_cursorIndexOfUrl_1);
                } else {
                    _tmp_68 = false;
                }
                // _tmp_68 is true only if every one of the 60 tested columns was NULL. In that
                // case the activity is still returned, just with a null user. A single non-NULL
                // column anywhere among the user, profile, location or fan club columns sends
                // control to the else branch.
                if (_tmp_68) {
                    _tmpUser = null;
                } else {
                    // The direct user fields are read again here, each with its own isNull test,
                    // because the chain above only tells whether some column is set, not which
                    // one. For example, a row with only user_email set gives a UserRecord with
                    // that email and null id, type and username.
                    final String _tmpId_1;
                    if (_cursor.isNull(_cursorIndexOfId_1)) {
                        _tmpId_1 = null;
                    } else {
                        _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                    }
                    final String _tmpType_1;
                    if (_cursor.isNull(_cursorIndexOfType_1)) {
                        _tmpType_1 = null;
                    } else {
                        _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
                    }
                    final String _tmpUsername;
                    if (_cursor.isNull(_cursorIndexOfUsername)) {
                        _tmpUsername = null;
                    } else {
                        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                    }
                    final String _tmpEmail;
                    if (_cursor.isNull(_cursorIndexOfEmail)) {
                        _tmpEmail = null;
                    } else {
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                    }
                    // isStaff is a nullable Boolean built in two steps: NULL stays null through
                    // the Integer, and a present value becomes value != 0. So NULL gives null, 0
                    // gives false and 3 gives true. The top-level flags, by contrast, cannot be
                    // null.
                    final Boolean _tmpIsStaff;
                    final Integer _tmp_69;
                    if (_cursor.isNull(_cursorIndexOfIsStaff)) {
                        _tmp_69 = null;
                    } else {
                        _tmp_69 = _cursor.getInt(_cursorIndexOfIsStaff);
                    }
                    if (_tmp_69 == null) {
                        _tmpIsStaff = null;
                    } else {
                        _tmpIsStaff = _tmp_69 != 0;
                    }
                    // isFollow uses the same three-way mapping as isStaff: null, false for 0, true
                    // for any other number.
                    final Boolean _tmpIsFollow;
                    final Integer _tmp_70;
                    if (_cursor.isNull(_cursorIndexOfIsFollow)) {
                        _tmp_70 = null;
                    } else {
                        _tmp_70 = _cursor.getInt(_cursorIndexOfIsFollow);
                    }
                    if (_tmp_70 == null) {
                        _tmpIsFollow = null;
                    } else {
                        _tmpIsFollow = _tmp_70 != 0;
                    }
                    // This chain repeats the profile and location part of the user test, covering
                    // the 43 columns from user_profile_image through user_profile_locationsiteId.
                    // It starts over instead of reusing _tmp_15 to _tmp_57, because those flags
                    // were computed only after the six direct user columns were all NULL. Here the
                    // user may exist because, say, user_id is set, so the profile's own columns
                    // must be tested on their own.
                    final boolean _tmp_71;
                    if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                        _tmp_71 = _cursor.isNull(_cursorIndexOfNickname);
                    } else {
                        _tmp_71 = false;
                    }
                    final boolean _tmp_72;
                    if (_tmp_71) {
                        _tmp_72 = _cursor.isNull(_cursorIndexOfIdentity);
                    } else {
                        _tmp_72 = false;
                    }
                    final boolean _tmp_73;
                    if (_tmp_72) {
                        _tmp_73 = _cursor.isNull(_cursorIndexOfFollowerCount);
                    } else {
                        _tmp_73 = false;
                    }
                    final boolean _tmp_74;
                    if (_tmp_73) {
                        _tmp_74 = _cursor.isNull(_cursorIndexOfFollowingCount);
                    } else {
                        _tmp_74 = false;
                    }
                    final boolean _tmp_75;
                    if (_tmp_74) {
                        _tmp_75 = _cursor.isNull(_cursorIndexOfIsBlocked);
                    } else {
                        _tmp_75 = false;
                    }
                    final boolean _tmp_76;
                    if (_tmp_75) {
                        _tmp_76 = _cursor.isNull(_cursorIndexOfIntroduction);
                    } else {
                        _tmp_76 = false;
                    }
                    final boolean _tmp_77;
                    if (_tmp_76) {
                        _tmp_77 = _cursor.isNull(_cursorIndexOfAccountIsValidated);
                    } else {
                        _tmp_77 = false;
                    }
                    final boolean _tmp_78;
                    if (_tmp_77) {
                        _tmp_78 = _cursor.isNull(_cursorIndexOfHadEditUsername);
                    } else {
                        _tmp_78 = false;
                    }
                    final boolean _tmp_79;
                    if (_tmp_78) {
                        _tmp_79 = _cursor.isNull(_cursorIndexOfSongsCount);
                    } else {
                        _tmp_79 = false;
                    }
                    final boolean _tmp_80;
                    if (_tmp_79) {
                        _tmp_80 = _cursor.isNull(_cursorIndexOfIsNewUser);
                    } else {
                        _tmp_80 = false;
                    }
                    final boolean _tmp_81;
                    if (_tmp_80) {
                        _tmp_81 = _cursor.isNull(_cursorIndexOfUnreadNotificationCount);
                    } else {
                        _tmp_81 = false;
                    }
                    final boolean _tmp_82;
                    if (_tmp_81) {
                        _tmp_82 = _cursor.isNull(_cursorIndexOfIsCellphoneVerified);
                    } else {
                        _tmp_82 = false;
                    }
                    final boolean _tmp_83;
                    if (_tmp_82) {
                        _tmp_83 = _cursor.isNull(_cursorIndexOfPlaylistsCount);
                    } else {
                        _tmp_83 = false;
                    }
                    final boolean _tmp_84;
                    if (_tmp_83) {
                        _tmp_84 = _cursor.isNull(_cursorIndexOfAlbumsCount);
                    } else {
                        _tmp_84 = false;
                    }
                    final boolean _tmp_85;
                    if (_tmp_84) {
                        _tmp_85 = _cursor.isNull(_cursorIndexOfLikeSongsCount);
                    } else {
                        _tmp_85 = false;
                    }
                    final boolean _tmp_86;
                    if (_tmp_85) {
                        _tmp_86 = _cursor.isNull(_cursorIndexOfUnverifiedEmail);
                    } else {
                        _tmp_86 = false;
                    }
                    final boolean _tmp_87;
                    if (_tmp_86) {
                        _tmp_87 = _cursor.isNull(_cursorIndexOfRealname);
                    } else {
                        _tmp_87 = false;
                    }
                    final boolean _tmp_88;
                    if (_tmp_87) {
                        _tmp_88 = _cursor.isNull(_cursorIndexOfGender);
                    } else {
                        _tmp_88 = false;
                    }
                    final boolean _tmp_89;
                    if (_tmp_88) {
                        _tmp_89 = _cursor.isNull(_cursorIndexOfHideGender);
                    } else {
                        _tmp_89 = false;
                    }
                    final boolean _tmp_90;
                    if (_tmp_89) {
                        _tmp_90 = _cursor.isNull(_cursorIndexOfBirthday);
                    } else {
                        _tmp_90 = false;
                    }
                    final boolean _tmp_91;
                    if (_tmp_90) {
                        _tmp_91 = _cursor.isNull(_cursorIndexOfShowBirthday);
                    } else {
                        _tmp_91 = false;
                    }
                    final boolean _tmp_92;
                    if (_tmp_91) {
                        _tmp_92 = _cursor.isNull(_cursorIndexOfCellphone);
                    } else {
                        _tmp_92 = false;
                    }
                    final boolean _tmp_93;
                    if (_tmp_92) {
                        _tmp_93 = _cursor.isNull(_cursorIndexOfCountryCallingCode);
                    } else {
                        _tmp_93 = false;
                    }
                    final boolean _tmp_94;
                    if (_tmp_93) {
                        _tmp_94 = _cursor.isNull(_cursorIndexOfProfileIsCompleted);
                    } else {
                        _tmp_94 = false;
                    }
                    final boolean _tmp_95;
                    if (_tmp_94) {
                        _tmp_95 = _cursor.isNull(_cursorIndexOfIsSocialUser);
                    } else {
                        _tmp_95 = false;
                    }
                    final boolean _tmp_96;
                    if (_tmp_95) {
                        _tmp_96 = _cursor.isNull(_cursorIndexOfIsAccredited);
                    } else {
                        _tmp_96 = false;
                    }
                    final boolean _tmp_97;
                    if (_tmp_96) {
                        _tmp_97 = _cursor.isNull(_cursorIndexOfAccreditedDatetime);
                    } else {
                        _tmp_97 = false;
                    }
                    final boolean _tmp_98;
                    if (_tmp_97) {
                        _tmp_98 = _cursor.isNull(_cursorIndexOfFeedEntitlement);
                    } else {
                        _tmp_98 = false;
                    }
                    final boolean _tmp_99;
                    if (_tmp_98) {
                        _tmp_99 = _cursor.isNull(_cursorIndexOfVerticalCoverImage);
                    } else {
                        _tmp_99 = false;
                    }
                    final boolean _tmp_100;
                    if (_tmp_99) {
                        _tmp_100 = _cursor.isNull(_cursorIndexOfHorizontalCoverImage);
                    } else {
                        _tmp_100 = false;
                    }
                    final boolean _tmp_101;
                    if (_tmp_100) {
                        _tmp_101 = _cursor.isNull(_cursorIndexOfTotalPlaysCount);
                    } else {
                        _tmp_101 = false;
                    }
                    final boolean _tmp_102;
                    if (_tmp_101) {
                        _tmp_102 = _cursor.isNull(_cursorIndexOfMerchandiseEnable);
                    } else {
                        _tmp_102 = false;
                    }
                    final boolean _tmp_103;
                    if (_tmp_102) {
                        _tmp_103 = _cursor.isNull(_cursorIndexOfCustomizedIdentity);
                    } else {
                        _tmp_103 = false;
                    }
                    final boolean _tmp_104;
                    if (_tmp_103) {
                        _tmp_104 = _cursor.isNull(_cursorIndexOfHideLocation);
                    } else {
                        _tmp_104 = false;
                    }
                    final boolean _tmp_105;
                    if (_tmp_104) {
                        _tmp_105 = _cursor.isNull(_cursorIndexOfLocationType);
                    } else {
                        _tmp_105 = false;
                    }
                    final boolean _tmp_106;
                    if (_tmp_105) {
                        _tmp_106 = _cursor.isNull(_cursorIndexOfLocationId);
                    } else {
                        _tmp_106 = false;
                    }
                    final boolean _tmp_107;
                    if (_tmp_106) {
                        _tmp_107 = _cursor.isNull(_cursorIndexOfLevel1Name);
                    } else {
                        _tmp_107 = false;
                    }
                    final boolean _tmp_108;
                    if (_tmp_107) {
                        _tmp_108 = _cursor.isNull(_cursorIndexOfLevel1Code);
                    } else {
                        _tmp_108 = false;
                    }
                    final boolean _tmp_109;
                    if (_tmp_108) {
                        _tmp_109 = _cursor.isNull(_cursorIndexOfLevel2Name);
                    } else {
                        _tmp_109 = false;
                    }
                    final boolean _tmp_110;
                    if (_tmp_109) {
                        _tmp_110 = _cursor.isNull(_cursorIndexOfLevel2Code);
                    } else {
                        _tmp_110 = false;
                    }
                    final boolean _tmp_111;
                    if (_tmp_110) {
                        _tmp_111 = _cursor.isNull(_cursorIndexOfDisplayName);
                    } else {
                        _tmp_111 = false;
                    }
                    final boolean _tmp_112;
                    if (_tmp_111) {
                        _tmp_112 = _cursor.isNull(_cursorIndexOfSiteId);
                    } else {
                        _tmp_112 = false;
                    }
                    // _tmp_112 is true only when all 43 profile and location columns are NULL, and
                    // then the user gets a null Profile. Because location columns count here, a
                    // row with only user_profile_locationdisplayName set still yields a Profile.
                    // That Profile is filled with nulls, zeros and false, and holds a Location.
                    final Profile _tmpProfile;
                    if (_tmp_112) {
                        _tmpProfile = null;
                    } else {
                        final String _tmpProfileImage;
                        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                            _tmpProfileImage = null;
                        } else {
                            _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
                        }
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final Integer _tmpIdentity;
                        if (_cursor.isNull(_cursorIndexOfIdentity)) {
                            _tmpIdentity = null;
                        } else {
                            _tmpIdentity = _cursor.getInt(_cursorIndexOfIdentity);
                        }
                        // followerCount and followingCount are primitive ints read with no isNull
                        // test. When the Profile exists because some other profile column is set,
                        // a NULL count reads as 0. A 0 here can therefore mean either a stored 0
                        // or a missing value.
                        final int _tmpFollowerCount;
                        _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
                        final int _tmpFollowingCount;
                        _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
                        // isBlocked, accountIsValidated, hadEditUsername, isNewUser and
                        // isCellphoneVerified are all primitive booleans built from getInt. Each
                        // is false for a stored 0 and for a NULL column, and true for any other
                        // value.
                        final boolean _tmpIsBlocked;
                        final int _tmp_113;
                        _tmp_113 = _cursor.getInt(_cursorIndexOfIsBlocked);
                        _tmpIsBlocked = _tmp_113 != 0;
                        final String _tmpIntroduction;
                        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
                            _tmpIntroduction = null;
                        } else {
                            _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                        }
                        final boolean _tmpAccountIsValidated;
                        final int _tmp_114;
                        _tmp_114 = _cursor.getInt(_cursorIndexOfAccountIsValidated);
                        _tmpAccountIsValidated = _tmp_114 != 0;
                        final boolean _tmpHadEditUsername;
                        final int _tmp_115;
                        _tmp_115 = _cursor.getInt(_cursorIndexOfHadEditUsername);
                        _tmpHadEditUsername = _tmp_115 != 0;
                        // songsCount, unreadNotificationCount, playlistsCount, albumsCount and
                        // likeSongsCount are primitive ints with no NULL test. totalPlaysCount,
                        // further down, is a nullable Integer. The two groups treat a missing
                        // value differently: 0 in the first, null in the second.
                        final int _tmpSongsCount;
                        _tmpSongsCount = _cursor.getInt(_cursorIndexOfSongsCount);
                        final boolean _tmpIsNewUser;
                        final int _tmp_116;
                        _tmp_116 = _cursor.getInt(_cursorIndexOfIsNewUser);
                        _tmpIsNewUser = _tmp_116 != 0;
                        final int _tmpUnreadNotificationCount;
                        _tmpUnreadNotificationCount = _cursor.getInt(_cursorIndexOfUnreadNotificationCount);
                        final boolean _tmpIsCellphoneVerified;
                        final int _tmp_117;
                        _tmp_117 = _cursor.getInt(_cursorIndexOfIsCellphoneVerified);
                        _tmpIsCellphoneVerified = _tmp_117 != 0;
                        final int _tmpPlaylistsCount;
                        _tmpPlaylistsCount = _cursor.getInt(_cursorIndexOfPlaylistsCount);
                        final int _tmpAlbumsCount;
                        _tmpAlbumsCount = _cursor.getInt(_cursorIndexOfAlbumsCount);
                        final int _tmpLikeSongsCount;
                        _tmpLikeSongsCount = _cursor.getInt(_cursorIndexOfLikeSongsCount);
                        final String _tmpUnverifiedEmail;
                        if (_cursor.isNull(_cursorIndexOfUnverifiedEmail)) {
                            _tmpUnverifiedEmail = null;
                        } else {
                            _tmpUnverifiedEmail = _cursor.getString(_cursorIndexOfUnverifiedEmail);
                        }
                        final String _tmpRealname;
                        if (_cursor.isNull(_cursorIndexOfRealname)) {
                            _tmpRealname = null;
                        } else {
                            _tmpRealname = _cursor.getString(_cursorIndexOfRealname);
                        }
                        final String _tmpGender;
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmpGender = null;
                        } else {
                            _tmpGender = _cursor.getString(_cursorIndexOfGender);
                        }
                        // hideGender is a nullable Boolean: NULL gives null, 0 gives false and any
                        // other number gives true. It is passed to Profile directly after gender.
                        final Boolean _tmpHideGender;
                        final Integer _tmp_118;
                        if (_cursor.isNull(_cursorIndexOfHideGender)) {
                            _tmp_118 = null;
                        } else {
                            _tmp_118 = _cursor.getInt(_cursorIndexOfHideGender);
                        }
                        if (_tmp_118 == null) {
                            _tmpHideGender = null;
                        } else {
                            _tmpHideGender = _tmp_118 != 0;
                        }
                        final String _tmpBirthday;
                        if (_cursor.isNull(_cursorIndexOfBirthday)) {
                            _tmpBirthday = null;
                        } else {
                            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
                        }
                        // showBirthday is kept as a nullable Integer rather than turned into a
                        // Boolean. A value such as 2 passes through unchanged, and what each
                        // number means is left to whoever reads the Profile.
                        final Integer _tmpShowBirthday;
                        if (_cursor.isNull(_cursorIndexOfShowBirthday)) {
                            _tmpShowBirthday = null;
                        } else {
                            _tmpShowBirthday = _cursor.getInt(_cursorIndexOfShowBirthday);
                        }
                        final String _tmpCellphone;
                        if (_cursor.isNull(_cursorIndexOfCellphone)) {
                            _tmpCellphone = null;
                        } else {
                            _tmpCellphone = _cursor.getString(_cursorIndexOfCellphone);
                        }
                        // countryCallingCode is read as an int and boxed, so the Profile receives
                        // a number or null, never the column's text form.
                        final Integer _tmpCountryCallingCode;
                        if (_cursor.isNull(_cursorIndexOfCountryCallingCode)) {
                            _tmpCountryCallingCode = null;
                        } else {
                            _tmpCountryCallingCode = _cursor.getInt(_cursorIndexOfCountryCallingCode);
                        }
                        // profileIsCompleted, isSocialUser and isAccredited each use the three-way
                        // Boolean mapping: NULL to null, 0 to false, anything else to true.
                        final Boolean _tmpProfileIsCompleted;
                        final Integer _tmp_119;
                        if (_cursor.isNull(_cursorIndexOfProfileIsCompleted)) {
                            _tmp_119 = null;
                        } else {
                            _tmp_119 = _cursor.getInt(_cursorIndexOfProfileIsCompleted);
                        }
                        if (_tmp_119 == null) {
                            _tmpProfileIsCompleted = null;
                        } else {
                            _tmpProfileIsCompleted = _tmp_119 != 0;
                        }
                        final Boolean _tmpIsSocialUser;
                        final Integer _tmp_120;
                        if (_cursor.isNull(_cursorIndexOfIsSocialUser)) {
                            _tmp_120 = null;
                        } else {
                            _tmp_120 = _cursor.getInt(_cursorIndexOfIsSocialUser);
                        }
                        if (_tmp_120 == null) {
                            _tmpIsSocialUser = null;
                        } else {
                            _tmpIsSocialUser = _tmp_120 != 0;
                        }
                        final Boolean _tmpIsAccredited;
                        final Integer _tmp_121;
                        if (_cursor.isNull(_cursorIndexOfIsAccredited)) {
                            _tmp_121 = null;
                        } else {
                            _tmp_121 = _cursor.getInt(_cursorIndexOfIsAccredited);
                        }
                        if (_tmp_121 == null) {
                            _tmpIsAccredited = null;
                        } else {
                            _tmpIsAccredited = _tmp_121 != 0;
                        }
                        // accreditedDatetime is kept as the raw string and does not go through
                        // DateConverter, unlike the three top-level dates, which are stored as
                        // longs.
                        final String _tmpAccreditedDatetime;
                        if (_cursor.isNull(_cursorIndexOfAccreditedDatetime)) {
                            _tmpAccreditedDatetime = null;
                        } else {
                            _tmpAccreditedDatetime = _cursor.getString(_cursorIndexOfAccreditedDatetime);
                        }
                        final Integer _tmpFeedEntitlement;
                        if (_cursor.isNull(_cursorIndexOfFeedEntitlement)) {
                            _tmpFeedEntitlement = null;
                        } else {
                            _tmpFeedEntitlement = _cursor.getInt(_cursorIndexOfFeedEntitlement);
                        }
                        final String _tmpVerticalCoverImage;
                        if (_cursor.isNull(_cursorIndexOfVerticalCoverImage)) {
                            _tmpVerticalCoverImage = null;
                        } else {
                            _tmpVerticalCoverImage = _cursor.getString(_cursorIndexOfVerticalCoverImage);
                        }
                        final String _tmpHorizontalCoverImage;
                        if (_cursor.isNull(_cursorIndexOfHorizontalCoverImage)) {
                            _tmpHorizontalCoverImage = null;
                        } else {
                            _tmpHorizontalCoverImage = _cursor.getString(_cursorIndexOfHorizontalCoverImage);
                        }
                        final Integer _tmpTotalPlaysCount;
                        if (_cursor.isNull(_cursorIndexOfTotalPlaysCount)) {
                            _tmpTotalPlaysCount = null;
                        } else {
                            _tmpTotalPlaysCount = _cursor.getInt(_cursorIndexOfTotalPlaysCount);
                        }
                        // merchandiseEnable is a primitive boolean, so NULL and 0 both give false.
                        // The flags around it keep NULL as null.
                        final boolean _tmpMerchandiseEnable;
                        final int _tmp_122;
                        _tmp_122 = _cursor.getInt(_cursorIndexOfMerchandiseEnable);
                        _tmpMerchandiseEnable = _tmp_122 != 0;
                        final String _tmpCustomizedIdentity;
                        if (_cursor.isNull(_cursorIndexOfCustomizedIdentity)) {
                            _tmpCustomizedIdentity = null;
                        } else {
                            _tmpCustomizedIdentity = _cursor.getString(_cursorIndexOfCustomizedIdentity);
                        }
                        // hideLocation is read here, before the location columns, but it is passed
                        // to Profile as the last argument, after the Location.
                        final Boolean _tmpHideLocation;
                        final Integer _tmp_123;
                        if (_cursor.isNull(_cursorIndexOfHideLocation)) {
                            _tmp_123 = null;
                        } else {
                            _tmp_123 = _cursor.getInt(_cursorIndexOfHideLocation);
                        }
                        if (_tmp_123 == null) {
                            _tmpHideLocation = null;
                        } else {
                            _tmpHideLocation = _tmp_123 != 0;
                        }
                        final Location _tmpLocation;
                        // The location test covers only the eight location columns, starting from
                        // user_profile_locationtype. It is reached only while a Profile is being
                        // built. Those same eight columns are part of the profile test, so any set
                        // location column guarantees a Profile exists to carry the Location.
                        final boolean _tmp_125;
                        if (_cursor.isNull(_cursorIndexOfLocationType)) {
                            _tmp_125 = _cursor.isNull(_cursorIndexOfLocationId);
                        } else {
                            _tmp_125 = false;
                        }
                        final boolean _tmp_126;
                        if (_tmp_125) {
                            _tmp_126 = _cursor.isNull(_cursorIndexOfLevel1Name);
                        } else {
                            _tmp_126 = false;
                        }
                        final boolean _tmp_127;
                        if (_tmp_126) {
                            _tmp_127 = _cursor.isNull(_cursorIndexOfLevel1Code);
                        } else {
                            _tmp_127 = false;
                        }
                        final boolean _tmp_128;
                        if (_tmp_127) {
                            _tmp_128 = _cursor.isNull(_cursorIndexOfLevel2Name);
                        } else {
                            _tmp_128 = false;
                        }
                        final boolean _tmp_129;
                        if (_tmp_128) {
                            _tmp_129 = _cursor.isNull(_cursorIndexOfLevel2Code);
                        } else {
                            _tmp_129 = false;
                        }
                        final boolean _tmp_130;
                        if (_tmp_129) {
                            _tmp_130 = _cursor.isNull(_cursorIndexOfDisplayName);
                        } else {
                            _tmp_130 = false;
                        }
                        final boolean _tmp_131;
                        if (_tmp_130) {
                            _tmp_131 = _cursor.isNull(_cursorIndexOfSiteId);
                        } else {
                            _tmp_131 = false;
                        }
                        // When all eight location columns are NULL, the Location is null inside an
                        // otherwise built Profile. A profile with a nickname but no location data
                        // ends up this way.
                        if (_tmp_131) {
                            _tmpLocation = null;
                        } else {
                            final String _tmpLocationType;
                            if (_cursor.isNull(_cursorIndexOfLocationType)) {
                                _tmpLocationType = null;
                            } else {
                                _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
                            }
                            // locationId and siteId are primitive ints with no NULL test. When the
                            // Location exists because, say, only displayName is set, both read as
                            // 0.
                            final int _tmpLocationId;
                            _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                            final String _tmpLevel1Name;
                            if (_cursor.isNull(_cursorIndexOfLevel1Name)) {
                                _tmpLevel1Name = null;
                            } else {
                                _tmpLevel1Name = _cursor.getString(_cursorIndexOfLevel1Name);
                            }
                            final String _tmpLevel1Code;
                            if (_cursor.isNull(_cursorIndexOfLevel1Code)) {
                                _tmpLevel1Code = null;
                            } else {
                                _tmpLevel1Code = _cursor.getString(_cursorIndexOfLevel1Code);
                            }
                            final String _tmpLevel2Name;
                            if (_cursor.isNull(_cursorIndexOfLevel2Name)) {
                                _tmpLevel2Name = null;
                            } else {
                                _tmpLevel2Name = _cursor.getString(_cursorIndexOfLevel2Name);
                            }
                            final String _tmpLevel2Code;
                            if (_cursor.isNull(_cursorIndexOfLevel2Code)) {
                                _tmpLevel2Code = null;
                            } else {
                                _tmpLevel2Code = _cursor.getString(_cursorIndexOfLevel2Code);
                            }
                            final String _tmpDisplayName;
                            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                                _tmpDisplayName = null;
                            } else {
                                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                            }
                            final int _tmpSiteId;
                            _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
                            // Location takes its eight values positionally: type, id, the level 1
                            // name and code, the level 2 name and code, displayName, siteId. Six
                            // of them are String, so swapping two would still compile and put data
                            // in the wrong field.
                            _tmpLocation = new Location(_tmpLocationType, _tmpLocationId, _tmpLevel1Name, _tmpLevel1Code, _tmpLevel2Name, _tmpLevel2Code, _tmpDisplayName, _tmpSiteId);
                        }
                        // Profile takes 36 positional arguments. Location is 35th and hideLocation
                        // 36th, although the hideLocation column is read before the location
                        // columns. Many neighbouring arguments share a type, such as the five int
                        // counts, so a misordered argument compiles without complaint.
                        _tmpProfile = new Profile(_tmpProfileImage, _tmpNickname, _tmpIdentity, _tmpFollowerCount, _tmpFollowingCount, _tmpIsBlocked, _tmpIntroduction, _tmpAccountIsValidated, _tmpHadEditUsername, _tmpSongsCount, _tmpIsNewUser, _tmpUnreadNotificationCount, _tmpIsCellphoneVerified, _tmpPlaylistsCount, _tmpAlbumsCount, _tmpLikeSongsCount, _tmpUnverifiedEmail, _tmpRealname, _tmpGender, _tmpHideGender, _tmpBirthday, _tmpShowBirthday, _tmpCellphone, _tmpCountryCallingCode, _tmpProfileIsCompleted, _tmpIsSocialUser, _tmpIsAccredited, _tmpAccreditedDatetime, _tmpFeedEntitlement, _tmpVerticalCoverImage, _tmpHorizontalCoverImage, _tmpTotalPlaysCount, _tmpMerchandiseEnable, _tmpCustomizedIdentity, _tmpLocation, _tmpHideLocation);
                    }
                    final boolean _tmp_132;
                    // The fan club test covers only the 11 fan club columns and does not depend on
                    // the profile result. A user can have a LordeRio and a null Profile, or the
                    // other way round.
                    if (_cursor.isNull(_cursorIndexOfType_2)) {
                        // Starts over from user_lorderio_type instead of reusing _tmp_58. _tmp_58
                        // was reached only when all 49 earlier user, profile and location columns
                        // were NULL, so it cannot answer the fan club question on its own.
                        _tmp_132 = _cursor.isNull(_cursorIndexOfId_2);
                    } else {
                        _tmp_132 = false;
                    }
                    final boolean _tmp_133;
                    if (_tmp_132) {
                        _tmp_133 = _cursor.isNull(_cursorIndexOfUser);
                    } else {
                        _tmp_133 = false;
                    }
                    final boolean _tmp_134;
                    if (_tmp_133) {
                        _tmp_134 = _cursor.isNull(_cursorIndexOfName_1);
                    } else {
                        _tmp_134 = false;
                    }
                    final boolean _tmp_135;
                    if (_tmp_134) {
                        _tmp_135 = _cursor.isNull(_cursorIndexOfDescription_1);
                    } else {
                        _tmp_135 = false;
                    }
                    final boolean _tmp_136;
                    if (_tmp_135) {
                        _tmp_136 = _cursor.isNull(_cursorIndexOfCover);
                    } else {
                        _tmp_136 = false;
                    }
                    final boolean _tmp_137;
                    if (_tmp_136) {
                        _tmp_137 = _cursor.isNull(_cursorIndexOfFansName);
                    } else {
                        _tmp_137 = false;
                    }
                    final boolean _tmp_138;
                    if (_tmp_137) {
                        _tmp_138 = _cursor.isNull(_cursorIndexOfFansColor);
                    } else {
                        _tmp_138 = false;
                    }
                    final boolean _tmp_139;
                    if (_tmp_138) {
                        _tmp_139 = _cursor.isNull(_cursorIndexOfFansIcon);
                    } else {
                        _tmp_139 = false;
                    }
                    final boolean _tmp_140;
                    if (_tmp_139) {
                        _tmp_140 = _cursor.isNull(_cursorIndexOfFansIconThumbnail);
                    } else {
                        _tmp_140 = false;
                    }
                    final boolean _tmp_141;
                    if (_tmp_140) {
                        _tmp_141 = _cursor.isNull(_cursorIndexOfUrl_1);
                    } else {
                        _tmp_141 = false;
                    }
                    final LordeRio _tmpUser_1;
                    // The LordeRio is null only when all eleven fan club columns are NULL.
                    if (_tmp_141) {
                        _tmpUser_1 = null;
                    } else {
                        final String _tmpType_2;
                        if (_cursor.isNull(_cursorIndexOfType_2)) {
                            _tmpType_2 = null;
                        } else {
                            _tmpType_2 = _cursor.getString(_cursorIndexOfType_2);
                        }
                        final int _tmpId_2;
                        // The fan club id is a primitive int. If the LordeRio exists because
                        // another fan club column is set, a NULL id reads as 0.
                        _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                        // The text from the user column goes to UserConverter.fromUserJson, and
                        // the converter receives null when the column is NULL. What it returns
                        // decides the User inside the LordeRio. This nested User is a separate
                        // object from the UserRecord being built around it.
                        final User _tmpUser_2;
                        final String _tmp_142;
                        if (_cursor.isNull(_cursorIndexOfUser)) {
                            _tmp_142 = null;
                        } else {
                            _tmp_142 = _cursor.getString(_cursorIndexOfUser);
                        }
                        _tmpUser_2 = UserConverter.fromUserJson(_tmp_142);
                        final String _tmpName_1;
                        if (_cursor.isNull(_cursorIndexOfName_1)) {
                            _tmpName_1 = null;
                        } else {
                            _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                        }
                        final String _tmpDescription_1;
                        if (_cursor.isNull(_cursorIndexOfDescription_1)) {
                            _tmpDescription_1 = null;
                        } else {
                            _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpFansName;
                        if (_cursor.isNull(_cursorIndexOfFansName)) {
                            _tmpFansName = null;
                        } else {
                            _tmpFansName = _cursor.getString(_cursorIndexOfFansName);
                        }
                        final String _tmpFansColor;
                        if (_cursor.isNull(_cursorIndexOfFansColor)) {
                            _tmpFansColor = null;
                        } else {
                            _tmpFansColor = _cursor.getString(_cursorIndexOfFansColor);
                        }
                        final String _tmpFansIcon;
                        if (_cursor.isNull(_cursorIndexOfFansIcon)) {
                            _tmpFansIcon = null;
                        } else {
                            _tmpFansIcon = _cursor.getString(_cursorIndexOfFansIcon);
                        }
                        final String _tmpFansIconThumbnail;
                        if (_cursor.isNull(_cursorIndexOfFansIconThumbnail)) {
                            _tmpFansIconThumbnail = null;
                        } else {
                            _tmpFansIconThumbnail = _cursor.getString(_cursorIndexOfFansIconThumbnail);
                        }
                        final String _tmpUrl_1;
                        if (_cursor.isNull(_cursorIndexOfUrl_1)) {
                            _tmpUrl_1 = null;
                        } else {
                            _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
                        }
                        // LordeRio arguments are positional, and nine of the eleven are String. The
                        // nested User is third, right after the id.
                        _tmpUser_1 = new LordeRio(_tmpType_2, _tmpId_2, _tmpUser_2, _tmpName_1, _tmpDescription_1, _tmpCover, _tmpFansName, _tmpFansColor, _tmpFansIcon, _tmpFansIconThumbnail, _tmpUrl_1);
                    }
                    // UserRecord takes id, type, username and email, then the Profile, then
                    // isStaff and isFollow, then the LordeRio. The Profile sits before the two
                    // flags even though its columns are looked up after them. The Profile and the
                    // LordeRio may each be null while the UserRecord itself exists.
                    _tmpUser = new UserRecord(_tmpId_1, _tmpType_1, _tmpUsername, _tmpEmail, _tmpProfile, _tmpIsStaff, _tmpIsFollow, _tmpUser_1);
                }
                // All 26 values go to VenueActivityRecord positionally. The user is the 17th
                // argument, between isParticipant and description, although its columns are looked
                // up last. Adding a top-level column means adding a lookup above, a read here and
                // an argument in the matching position.
                _result = new VenueActivityRecord(_tmpId, _tmpType, _tmpName, _tmpImage, _tmpUrl, _tmpStartTime, _tmpVenueName, _tmpIsVerified, _tmpArea, _tmpCity, _tmpAddress, _tmpPlaceId, _tmpLastModified, _tmpShareCount, _tmpParticipantsCount, _tmpIsParticipant, _tmpUser, _tmpDescription, _tmpCreatedAt, _tmpCommentCount, _tmpLineupNames, _tmpIsEnded, _tmpActiveStatus, _tmpTimetables, _tmpStages, _tmpLineupsCount);
            } else {
                // An empty result gives null rather than throwing, so every caller has to handle a
                // missing activity.
                _result = null;
            }
            // The return value is fixed before the finally block runs, so the record reaches the
            // caller only after the cursor is closed. It holds values already read out, and
            // nothing in it reads from the cursor afterwards.
            return _result;
        } finally {
            // The cursor is closed first, then the query is released. Both steps run on every path
            // out of the try block, including an exception from a converter or from a column
            // lookup.
            _cursor.close();
            // release hands the query back to Room's shared pool. This instance cannot run again
            // without being given a new RoomSQLiteQuery.
            query.release();
        }
    }
}
