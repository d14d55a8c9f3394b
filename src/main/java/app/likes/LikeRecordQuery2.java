/*
 * Reads every row of a caller-supplied Room query into a list of LikeRecord objects, each carrying
 * a nested UserRecord with its own Profile, Location and LordeRio parts. The dao supplies the
 * database the query runs on. call() opens a cursor, resolves all column indexes once by name,
 * then walks the rows and builds each nested object from the innermost level outward. A nested
 * object is left null only when every column it owns is null, so one non-null column is enough to
 * make it exist. The cursor is closed before call() returns or throws, while the query object
 * itself is released only from finalize().
 */
package app.likes;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import com.lorvinix.lorvinix.db.like.LikeRecord;
import com.lorvinix.lorvinix.model.db.UserRecord;
import com.lorvinix.lorvinix.model.domain.LordeRio;
import com.lorvinix.lorvinix.model.domain.Location;
import com.lorvinix.lorvinix.model.domain.Profile;
import com.lorvinix.lorvinix.model.domain.User;

import app.data.converters.DateConverter;
import app.data.converters.UserConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a like query and maps each row, including the embedded user, profile,
 * location and fan club columns, to a {@link LikeRecord}.
 */
public final class LikeRecordQuery2 implements Callable<List<LikeRecord>> {

    /**
     * Source of the database handle, reached through the static LikeDaoImpl.getDatabase accessor
     * rather than an instance method; the same object is also passed to getWriteLock and
     * getReadLock while rows are read.
     */
    public final LikeDaoImpl dao;
    /**
     * Holds the SQL and its bound arguments. call() runs it as given and binds nothing, so any
     * arguments must already be set when this object is built. It is released in finalize(), not
     * at the end of call(), so call() can run more than once against the same query.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores both references as given with no null check; a null dao or query surfaces only when
     * call() or finalize() uses it.
     */
    public LikeRecordQuery2(LikeDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Builds a new ArrayList on each call, narrowing the List type declared by Callable; an empty
     * result set yields an empty list, never null. Any exception from the query, a missing column
     * or a converter reaches the caller after the cursor has been closed.
     */
    @NonNull
    @Override
    public ArrayList<LikeRecord> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor into memory, and the null argument
        // passes no cancellation signal, so rows stay backed by the open database cursor until it
        // is closed in the finally block.
        Cursor _cursor = DBUtil.query(LikeDaoImpl.getDatabase(dao), query, false, null);
        // Everything that touches the cursor sits inside this try, so the finally block closes it
        // even when a column lookup or a row conversion throws.
        try {
            // All indexes are looked up by name once, before the loop, so per-row reads use plain
            // integer positions. getColumnIndexOrThrow throws when the result lacks a named
            // column. The query must therefore select every column listed here, including all the
            // nested ones, or call() fails before reading any row.
            final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfEnable = getColumnIndexOrThrow(_cursor, "enable");
            final int _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified");
            // Columns from here on carry the playableItem_ prefix and fill the item-level fields
            // of the record; trailing underscores in the variable names only keep them apart from
            // top-level columns with the same short name, such as type and enable.
            final int _cursorIndexOfType_ = getColumnIndexOrThrow(_cursor, "playableItem_type");
            final int _cursorIndexOfIsBlocked = getColumnIndexOrThrow(_cursor, "playableItem_is_blocked");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "playableItem_name");
            final int _cursorIndexOfCommentsCount = getColumnIndexOrThrow(_cursor, "playableItem_comments_count");
            final int _cursorIndexOfImage = getColumnIndexOrThrow(_cursor, "playableItem_image");
            final int _cursorIndexOfLikesCount = getColumnIndexOrThrow(_cursor, "playableItem_likes_count");
            final int _cursorIndexOfPlaysCount = getColumnIndexOrThrow(_cursor, "playableItem_plays_count");
            // Distinct from the top-level lastModified column; both become Date values, and the
            // LikeRecord constructor takes the top-level one as its fifth argument and this one as
            // its thirteenth.
            final int _cursorIndexOfLastModified_ = getColumnIndexOrThrow(_cursor, "playableItem_last_modified");
            final int _cursorIndexOfIsLike = getColumnIndexOrThrow(_cursor, "playableItem_is_like");
            final int _cursorIndexOfIsPublic = getColumnIndexOrThrow(_cursor, "playableItem_is_public");
            final int _cursorIndexOfEnable_ = getColumnIndexOrThrow(_cursor, "playableItem_enable");
            final int _cursorIndexOfShareCount = getColumnIndexOrThrow(_cursor, "playableItem_share_count");
            final int _cursorIndexOfLength = getColumnIndexOrThrow(_cursor, "playableItem_length");
            final int _cursorIndexOfPublicSongsCount = getColumnIndexOrThrow(_cursor, "playableItem_public_songs_count");
            // is_dirty has no playableItem_ prefix, so it belongs to the like row itself even
            // though it sits among the item columns; it becomes the last argument of the
            // LikeRecord constructor.
            final int _cursorIndexOfIsDirty = getColumnIndexOrThrow(_cursor, "is_dirty");
            // The playableItem_user_ columns start here and run to the end of the list: six user
            // columns, then 43 profile columns whose last eight form the location, then eleven
            // lorderio columns. The null checks in the loop rely on exactly these groupings.
            final int _cursorIndexOfId_ = getColumnIndexOrThrow(_cursor, "playableItem_user_id");
            final int _cursorIndexOfType__ = getColumnIndexOrThrow(_cursor, "playableItem_user_type");
            final int _cursorIndexOfUsername = getColumnIndexOrThrow(_cursor, "playableItem_user_username");
            final int _cursorIndexOfEmail = getColumnIndexOrThrow(_cursor, "playableItem_user_email");
            final int _cursorIndexOfIsStaff = getColumnIndexOrThrow(_cursor, "playableItem_user_isStaff");
            final int _cursorIndexOfIsFollow = getColumnIndexOrThrow(_cursor, "playableItem_user_isFollow");
            final int _cursorIndexOfImage_ = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_image");
            final int _cursorIndexOfNickname = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_nickname");
            final int _cursorIndexOfIdentity = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_identity");
            final int _cursorIndexOfFollowerCount = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_follower_count");
            final int _cursorIndexOfFollowingCount = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_following_count");
            final int _cursorIndexOfIsBlocked_ = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_is_blocked");
            final int _cursorIndexOfIntroduction = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_introduction");
            final int _cursorIndexOfAccountIsValidated = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_account_is_validated");
            final int _cursorIndexOfHadEditUsername = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_had_edit_username");
            final int _cursorIndexOfSongsCount = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_songs_count");
            final int _cursorIndexOfIsNewUser = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_is_new_user");
            final int _cursorIndexOfUnreadNotificationCount = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_unread_notification_count");
            final int _cursorIndexOfIsCellphoneVerified = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_is_cellphone_verified");
            final int _cursorIndexOfPlaylistsCount = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_playlists_count");
            final int _cursorIndexOfAlbumsCount = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_albums_count");
            final int _cursorIndexOfLikeSongsCount = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_like_songs_count");
            final int _cursorIndexOfUnverifiedEmail = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_unverified_email");
            final int _cursorIndexOfRealname = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_realname");
            final int _cursorIndexOfGender = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_gender");
            final int _cursorIndexOfHideGender = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_hide_gender");
            final int _cursorIndexOfBirthday = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_birthday");
            final int _cursorIndexOfShowBirthday = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_show_birthday");
            final int _cursorIndexOfCellphone = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_cellphone");
            final int _cursorIndexOfCountryCallingCode = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_country_calling_code");
            final int _cursorIndexOfProfileIsCompleted = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_profile_is_completed");
            final int _cursorIndexOfIsSocialUser = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_is_social_user");
            final int _cursorIndexOfIsAccredited = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_is_accredited");
            final int _cursorIndexOfAccreditedDatetime = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_accredited_datetime");
            final int _cursorIndexOfFeedEntitlement = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_feed_entitlement");
            final int _cursorIndexOfVerticalCoverImage = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_vertical_cover_image");
            final int _cursorIndexOfHorizontalCoverImage = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_horizontal_cover_image");
            final int _cursorIndexOfTotalPlaysCount = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_totalPlaysCount");
            final int _cursorIndexOfMerchandiseEnable = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_merchandise_enable");
            final int _cursorIndexOfCustomizedIdentity = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_customized_identity");
            final int _cursorIndexOfHideLocation = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_hide_location");
            // These eight location columns join the prefix and the field name with no underscore,
            // for example playableItem_user_profile_locationid; since lookup is by exact name, the
            // strings must match the selected column names character for character.
            final int _cursorIndexOfLocationType = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_locationtype");
            final int _cursorIndexOfLocationId = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_locationid");
            final int _cursorIndexOfLevel1Name = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_locationlevel1Name");
            final int _cursorIndexOfLevel1Code = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_locationlevel1Code");
            final int _cursorIndexOfLevel2Name = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_locationlevel2Name");
            final int _cursorIndexOfLevel2Code = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_locationlevel2Code");
            final int _cursorIndexOfDisplayName = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_locationdisplayName");
            final int _cursorIndexOfSiteId = getColumnIndexOrThrow(_cursor, "playableItem_user_profile_locationsiteId");
            // The eleven lorderio columns are tested as their own group, independent of the
            // profile group, so a row can yield a user with a LordeRio but no Profile, or the
            // reverse.
            final int _cursorIndexOfType___ = getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_type");
            final int _cursorIndexOfId__ = getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_id");
            // Unlike the other lorderio columns, this one holds a whole User as text, which the
            // loop turns back into an object through UserConverter.
            final int _cursorIndexOfUser = getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_user");
            final int _cursorIndexOfName_ = getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_name");
            final int _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_description");
            final int _cursorIndexOfCover = getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_cover");
            final int _cursorIndexOfFansName = getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_fansName");
            final int _cursorIndexOfFansColor = getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_fansColor");
            final int _cursorIndexOfFansIcon = getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_fansIcon");
            final int _cursorIndexOfFansIconThumbnail = getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_fansIconThumbnail");
            final int _cursorIndexOfUrl = getColumnIndexOrThrow(_cursor, "playableItem_user_lorderio_url");
            // Capacity is taken from getCount, so the list does not have to grow while rows are
            // added.
            final ArrayList<LikeRecord> _result = new ArrayList<LikeRecord>(_cursor.getCount());
            // A freshly returned cursor sits before its first row, so the first moveToNext lands
            // on row one; with no rows it returns false at once and the empty list is returned.
            while (_cursor.moveToNext()) {
                // Each pass builds one LikeRecord from the current row. Every value is read into a
                // local final before the single constructor call at the end of the body, so a
                // failure partway through adds no partial record to the list.
                final LikeRecord _item;
                // Nullable text columns follow one pattern throughout: test isNull first and call
                // getString only otherwise, so a SQL NULL becomes a Java null.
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
                // Primitive boolean fields such as this one are read with getInt and mapped to
                // true for any non-zero value, so 1 and 5 both give true and 0 gives false. There
                // is no isNull test, so a NULL here takes whatever value the cursor's getInt
                // yields for NULL.
                final boolean _tmpEnable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnable);
                _tmpEnable = _tmp != 0;
                // Timestamps are stored as integers and read with getLong without a null check,
                // then handed to DateConverter.longToDate; the same read-then-convert step is
                // repeated for createdAt, lastModified and playableItem_last_modified.
                final Date _tmpCreatedAt;
                final long _tmp_1;
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                LikeDaoImpl.getWriteLock(dao).getClass();
                _tmpCreatedAt = DateConverter.longToDate(_tmp_1);
                final Date _tmpLastModified;
                final long _tmp_2;
                _tmp_2 = _cursor.getLong(_cursorIndexOfLastModified);
                LikeDaoImpl.getWriteLock(dao).getClass();
                _tmpLastModified = DateConverter.longToDate(_tmp_2);
                // This is playableItem_type, the item's own kind, kept separate from the like
                // row's type read just above; both are Strings and either may be null.
                final String _tmpType_;
                if (_cursor.isNull(_cursorIndexOfType_)) {
                    _tmpType_ = null;
                } else {
                    _tmpType_ = _cursor.getString(_cursorIndexOfType_);
                }
                final boolean _tmpIsBlocked;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlocked);
                _tmpIsBlocked = _tmp_3 != 0;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // Counts on the item are boxed Integer values, so a NULL column stays null instead
                // of collapsing to 0; most profile counts further down are primitive ints and get
                // no such check.
                final Integer _tmpCommentsCount;
                if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
                    _tmpCommentsCount = null;
                } else {
                    _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                final Integer _tmpLikesCount;
                if (_cursor.isNull(_cursorIndexOfLikesCount)) {
                    _tmpLikesCount = null;
                } else {
                    _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
                }
                final Integer _tmpPlaysCount;
                if (_cursor.isNull(_cursorIndexOfPlaysCount)) {
                    _tmpPlaysCount = null;
                } else {
                    _tmpPlaysCount = _cursor.getInt(_cursorIndexOfPlaysCount);
                }
                // The item's own last-modified time, converted the same way as the two top-level
                // dates.
                final Date _tmpLastModified_;
                final long _tmp_4;
                _tmp_4 = _cursor.getLong(_cursorIndexOfLastModified_);
                LikeDaoImpl.getWriteLock(dao).getClass();
                _tmpLastModified_ = DateConverter.longToDate(_tmp_4);
                final boolean _tmpIsLike;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsLike);
                _tmpIsLike = _tmp_5 != 0;
                final boolean _tmpIsPublic;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPublic);
                _tmpIsPublic = _tmp_6 != 0;
                final boolean _tmpEnable_;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfEnable_);
                _tmpEnable_ = _tmp_7 != 0;
                final Integer _tmpShareCount;
                if (_cursor.isNull(_cursorIndexOfShareCount)) {
                    _tmpShareCount = null;
                } else {
                    _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
                }
                final Integer _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getInt(_cursorIndexOfLength);
                }
                final Integer _tmpPublicSongsCount;
                if (_cursor.isNull(_cursorIndexOfPublicSongsCount)) {
                    _tmpPublicSongsCount = null;
                } else {
                    _tmpPublicSongsCount = _cursor.getInt(_cursorIndexOfPublicSongsCount);
                }
                // Read with the same non-zero test as the other primitive booleans.
                final boolean _tmpIsDirty;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsDirty);
                _tmpIsDirty = _tmp_8 != 0;
                // Assigned exactly once on each path below: null when the whole user group is
                // empty, otherwise a UserRecord built from the nested parts.
                final UserRecord _tmpUser;
                // True only when all 60 user-related columns, from playableItem_user_id through
                // the lorderio url, are null, as happens when a row carries no user at all. The &&
                // chain stops at the first non-null column, so a row whose user id is set costs a
                // single isNull call here.
                final boolean _cursorIndexOfId_IsNull =
                        _cursor.isNull(_cursorIndexOfId_)
                                && _cursor.isNull(_cursorIndexOfType__)
                                && _cursor.isNull(_cursorIndexOfUsername)
                                && _cursor.isNull(_cursorIndexOfEmail)
                                && _cursor.isNull(_cursorIndexOfIsStaff)
                                && _cursor.isNull(_cursorIndexOfIsFollow)
                                && _cursor.isNull(_cursorIndexOfImage_)
                                && _cursor.isNull(_cursorIndexOfNickname)
                                && _cursor.isNull(_cursorIndexOfIdentity)
                                && _cursor.isNull(_cursorIndexOfFollowerCount)
                                && _cursor.isNull(_cursorIndexOfFollowingCount)
                                && _cursor.isNull(_cursorIndexOfIsBlocked_)
                                && _cursor.isNull(_cursorIndexOfIntroduction)
                                && _cursor.isNull(_cursorIndexOfAccountIsValidated)
                                && _cursor.isNull(_cursorIndexOfHadEditUsername)
                                && _cursor.isNull(_cursorIndexOfSongsCount)
                                && _cursor.isNull(_cursorIndexOfIsNewUser)
                                && _cursor.isNull(_cursorIndexOfUnreadNotificationCount)
                                && _cursor.isNull(_cursorIndexOfIsCellphoneVerified)
                                && _cursor.isNull(_cursorIndexOfPlaylistsCount)
                                && _cursor.isNull(_cursorIndexOfAlbumsCount)
                                && _cursor.isNull(_cursorIndexOfLikeSongsCount)
                                && _cursor.isNull(_cursorIndexOfUnverifiedEmail)
                                && _cursor.isNull(_cursorIndexOfRealname)
                                && _cursor.isNull(_cursorIndexOfGender)
                                && _cursor.isNull(_cursorIndexOfHideGender)
                                && _cursor.isNull(_cursorIndexOfBirthday)
                                && _cursor.isNull(_cursorIndexOfShowBirthday)
                                && _cursor.isNull(_cursorIndexOfCellphone)
                                && _cursor.isNull(_cursorIndexOfCountryCallingCode)
                                && _cursor.isNull(_cursorIndexOfProfileIsCompleted)
                                && _cursor.isNull(_cursorIndexOfIsSocialUser)
                                && _cursor.isNull(_cursorIndexOfIsAccredited)
                                && _cursor.isNull(_cursorIndexOfAccreditedDatetime)
                                && _cursor.isNull(_cursorIndexOfFeedEntitlement)
                                && _cursor.isNull(_cursorIndexOfVerticalCoverImage)
                                && _cursor.isNull(_cursorIndexOfHorizontalCoverImage)
                                && _cursor.isNull(_cursorIndexOfTotalPlaysCount)
                                && _cursor.isNull(_cursorIndexOfMerchandiseEnable)
                                && _cursor.isNull(_cursorIndexOfCustomizedIdentity)
                                && _cursor.isNull(_cursorIndexOfHideLocation)
                                && _cursor.isNull(_cursorIndexOfLocationType)
                                && _cursor.isNull(_cursorIndexOfLocationId)
                                && _cursor.isNull(_cursorIndexOfLevel1Name)
                                && _cursor.isNull(_cursorIndexOfLevel1Code)
                                && _cursor.isNull(_cursorIndexOfLevel2Name)
                                && _cursor.isNull(_cursorIndexOfLevel2Code)
                                && _cursor.isNull(_cursorIndexOfDisplayName)
                                && _cursor.isNull(_cursorIndexOfSiteId)
                                && _cursor.isNull(_cursorIndexOfType___)
                                && _cursor.isNull(_cursorIndexOfId__)
                                && _cursor.isNull(_cursorIndexOfUser)
                                && _cursor.isNull(_cursorIndexOfName_)
                                && _cursor.isNull(_cursorIndexOfDescription)
                                && _cursor.isNull(_cursorIndexOfCover)
                                && _cursor.isNull(_cursorIndexOfFansName)
                                && _cursor.isNull(_cursorIndexOfFansColor)
                                && _cursor.isNull(_cursorIndexOfFansIcon)
                                && _cursor.isNull(_cursorIndexOfFansIconThumbnail)
                                && _cursor.isNull(_cursorIndexOfUrl);
                // Example: a row with playableItem_user_id set to "42" and every other user column
                // null makes the test false. A UserRecord is then built with id "42", the other
                // strings null, null Boolean flags, and both Profile and LordeRio null because
                // their own groups are entirely null.
                if (_cursorIndexOfId_IsNull) {
                    _tmpUser = null;
                } else {
                    // User-level fields repeat the nullable read pattern; the id, type, username
                    // and email are plain strings.
                    final String _tmpId_;
                    if (_cursor.isNull(_cursorIndexOfId_)) {
                        _tmpId_ = null;
                    } else {
                        _tmpId_ = _cursor.getString(_cursorIndexOfId_);
                    }
                    final String _tmpType__;
                    if (_cursor.isNull(_cursorIndexOfType__)) {
                        _tmpType__ = null;
                    } else {
                        _tmpType__ = _cursor.getString(_cursorIndexOfType__);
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
                    // Nullable flags take two steps: the column is read into an Integer that stays
                    // null for SQL NULL, then mapped to a Boolean. This gives three states: NULL
                    // gives null, 0 gives false, and any other number, such as 1, gives true.
                    final Boolean _tmpIsStaff;
                    final Integer _tmp_9;
                    if (_cursor.isNull(_cursorIndexOfIsStaff)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsStaff);
                    }
                    if (_tmp_9 == null) {
                        _tmpIsStaff = null;
                    } else {
                        _tmpIsStaff = _tmp_9 != 0;
                    }
                    final Boolean _tmpIsFollow;
                    final Integer _tmp_10;
                    if (_cursor.isNull(_cursorIndexOfIsFollow)) {
                        _tmp_10 = null;
                    } else {
                        _tmp_10 = _cursor.getInt(_cursorIndexOfIsFollow);
                    }
                    if (_tmp_10 == null) {
                        _tmpIsFollow = null;
                    } else {
                        _tmpIsFollow = _tmp_10 != 0;
                    }
                    // Ends up either null or a new Profile, and in the latter case the Profile's
                    // Location may itself still be null.
                    final Profile _tmpProfile;
                    // The chain runs from the profile image through all eight location columns, so
                    // any location data forces a Profile to exist even when every other profile
                    // field is NULL.
                    final boolean _cursorIndexOfImage_IsNull =
                            _cursor.isNull(_cursorIndexOfImage_)
                                    && _cursor.isNull(_cursorIndexOfNickname)
                                    && _cursor.isNull(_cursorIndexOfIdentity)
                                    && _cursor.isNull(_cursorIndexOfFollowerCount)
                                    && _cursor.isNull(_cursorIndexOfFollowingCount)
                                    && _cursor.isNull(_cursorIndexOfIsBlocked_)
                                    && _cursor.isNull(_cursorIndexOfIntroduction)
                                    && _cursor.isNull(_cursorIndexOfAccountIsValidated)
                                    && _cursor.isNull(_cursorIndexOfHadEditUsername)
                                    && _cursor.isNull(_cursorIndexOfSongsCount)
                                    && _cursor.isNull(_cursorIndexOfIsNewUser)
                                    && _cursor.isNull(_cursorIndexOfUnreadNotificationCount)
                                    && _cursor.isNull(_cursorIndexOfIsCellphoneVerified)
                                    && _cursor.isNull(_cursorIndexOfPlaylistsCount)
                                    && _cursor.isNull(_cursorIndexOfAlbumsCount)
                                    && _cursor.isNull(_cursorIndexOfLikeSongsCount)
                                    && _cursor.isNull(_cursorIndexOfUnverifiedEmail)
                                    && _cursor.isNull(_cursorIndexOfRealname)
                                    && _cursor.isNull(_cursorIndexOfGender)
                                    && _cursor.isNull(_cursorIndexOfHideGender)
                                    && _cursor.isNull(_cursorIndexOfBirthday)
                                    && _cursor.isNull(_cursorIndexOfShowBirthday)
                                    && _cursor.isNull(_cursorIndexOfCellphone)
                                    && _cursor.isNull(_cursorIndexOfCountryCallingCode)
                                    && _cursor.isNull(_cursorIndexOfProfileIsCompleted)
                                    && _cursor.isNull(_cursorIndexOfIsSocialUser)
                                    && _cursor.isNull(_cursorIndexOfIsAccredited)
                                    && _cursor.isNull(_cursorIndexOfAccreditedDatetime)
                                    && _cursor.isNull(_cursorIndexOfFeedEntitlement)
                                    && _cursor.isNull(_cursorIndexOfVerticalCoverImage)
                                    && _cursor.isNull(_cursorIndexOfHorizontalCoverImage)
                                    && _cursor.isNull(_cursorIndexOfTotalPlaysCount)
                                    && _cursor.isNull(_cursorIndexOfMerchandiseEnable)
                                    && _cursor.isNull(_cursorIndexOfCustomizedIdentity)
                                    && _cursor.isNull(_cursorIndexOfHideLocation)
                                    && _cursor.isNull(_cursorIndexOfLocationType)
                                    && _cursor.isNull(_cursorIndexOfLocationId)
                                    && _cursor.isNull(_cursorIndexOfLevel1Name)
                                    && _cursor.isNull(_cursorIndexOfLevel1Code)
                                    && _cursor.isNull(_cursorIndexOfLevel2Name)
                                    && _cursor.isNull(_cursorIndexOfLevel2Code)
                                    && _cursor.isNull(_cursorIndexOfDisplayName)
                                    && _cursor.isNull(_cursorIndexOfSiteId);
                    // When the group is empty the whole profile is null; the caller then gets no
                    // Profile at all rather than one filled with zeros and falses.
                    if (_cursorIndexOfImage_IsNull) {
                        _tmpProfile = null;
                    } else {
                        final String _tmpImage_;
                        if (_cursor.isNull(_cursorIndexOfImage_)) {
                            _tmpImage_ = null;
                        } else {
                            _tmpImage_ = _cursor.getString(_cursorIndexOfImage_);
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
                        // Follower and following counts, like the songs, playlists, albums, liked
                        // songs and unread notification counts, are primitive ints read with no
                        // isNull test. Once any profile column is present, these fields are filled
                        // from getInt even where their own column is NULL.
                        final int _tmpFollowerCount;
                        _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
                        final int _tmpFollowingCount;
                        _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
                        final boolean _tmpIsBlocked_;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsBlocked_);
                        _tmpIsBlocked_ = _tmp_11 != 0;
                        final String _tmpIntroduction;
                        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
                            _tmpIntroduction = null;
                        } else {
                            _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                        }
                        final boolean _tmpAccountIsValidated;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfAccountIsValidated);
                        _tmpAccountIsValidated = _tmp_12 != 0;
                        final boolean _tmpHadEditUsername;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfHadEditUsername);
                        _tmpHadEditUsername = _tmp_13 != 0;
                        final int _tmpSongsCount;
                        _tmpSongsCount = _cursor.getInt(_cursorIndexOfSongsCount);
                        final boolean _tmpIsNewUser;
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfIsNewUser);
                        _tmpIsNewUser = _tmp_14 != 0;
                        final int _tmpUnreadNotificationCount;
                        _tmpUnreadNotificationCount =
                                _cursor.getInt(_cursorIndexOfUnreadNotificationCount);
                        final boolean _tmpIsCellphoneVerified;
                        final int _tmp_15;
                        _tmp_15 = _cursor.getInt(_cursorIndexOfIsCellphoneVerified);
                        _tmpIsCellphoneVerified = _tmp_15 != 0;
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
                        // hideGender is a nullable flag and uses the Integer-then-Boolean mapping,
                        // while gender just above is kept as the raw string.
                        final Boolean _tmpHideGender;
                        final Integer _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfHideGender)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getInt(_cursorIndexOfHideGender);
                        }
                        if (_tmp_16 == null) {
                            _tmpHideGender = null;
                        } else {
                            _tmpHideGender = _tmp_16 != 0;
                        }
                        final String _tmpBirthday;
                        if (_cursor.isNull(_cursorIndexOfBirthday)) {
                            _tmpBirthday = null;
                        } else {
                            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
                        }
                        // showBirthday is kept as a nullable Integer, not mapped to a Boolean, so
                        // the Profile receives the stored number itself; the birthday before it
                        // stays a string with no date conversion.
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
                        // The country calling code is kept as a nullable Integer, separate from
                        // the cellphone string read just before it.
                        final Integer _tmpCountryCallingCode;
                        if (_cursor.isNull(_cursorIndexOfCountryCallingCode)) {
                            _tmpCountryCallingCode = null;
                        } else {
                            _tmpCountryCallingCode = _cursor.getInt(_cursorIndexOfCountryCallingCode);
                        }
                        final Boolean _tmpProfileIsCompleted;
                        final Integer _tmp_17;
                        if (_cursor.isNull(_cursorIndexOfProfileIsCompleted)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getInt(_cursorIndexOfProfileIsCompleted);
                        }
                        if (_tmp_17 == null) {
                            _tmpProfileIsCompleted = null;
                        } else {
                            _tmpProfileIsCompleted = _tmp_17 != 0;
                        }
                        final Boolean _tmpIsSocialUser;
                        final Integer _tmp_18;
                        if (_cursor.isNull(_cursorIndexOfIsSocialUser)) {
                            _tmp_18 = null;
                        } else {
                            _tmp_18 = _cursor.getInt(_cursorIndexOfIsSocialUser);
                        }
                        if (_tmp_18 == null) {
                            _tmpIsSocialUser = null;
                        } else {
                            _tmpIsSocialUser = _tmp_18 != 0;
                        }
                        final Boolean _tmpIsAccredited;
                        final Integer _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfIsAccredited)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getInt(_cursorIndexOfIsAccredited);
                        }
                        if (_tmp_19 == null) {
                            _tmpIsAccredited = null;
                        } else {
                            _tmpIsAccredited = _tmp_19 != 0;
                        }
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
                        // merchandiseEnable is read as a primitive boolean, so a NULL in it does
                        // not become null the way the Boolean flags around it do.
                        final boolean _tmpMerchandiseEnable;
                        final int _tmp_20;
                        _tmp_20 = _cursor.getInt(_cursorIndexOfMerchandiseEnable);
                        _tmpMerchandiseEnable = _tmp_20 != 0;
                        final String _tmpCustomizedIdentity;
                        if (_cursor.isNull(_cursorIndexOfCustomizedIdentity)) {
                            _tmpCustomizedIdentity = null;
                        } else {
                            _tmpCustomizedIdentity = _cursor.getString(_cursorIndexOfCustomizedIdentity);
                        }
                        final Boolean _tmpHideLocation;
                        final Integer _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfHideLocation)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getInt(_cursorIndexOfHideLocation);
                        }
                        if (_tmp_21 == null) {
                            _tmpHideLocation = null;
                        } else {
                            _tmpHideLocation = _tmp_21 != 0;
                        }
                        // The Location is nested inside the profile branch, so it can only be
                        // built when the profile test above was false; its own eight-column test
                        // then decides whether it is null.
                        final Location _tmpLocation;
                        // Tests only the eight location columns; with some other profile column
                        // set but all of these NULL, the Profile is built with a null Location.
                        final boolean _cursorIndexOfLocationType_IsNull =
                                _cursor.isNull(_cursorIndexOfLocationType)
                                        && _cursor.isNull(_cursorIndexOfLocationId)
                                        && _cursor.isNull(_cursorIndexOfLevel1Name)
                                        && _cursor.isNull(_cursorIndexOfLevel1Code)
                                        && _cursor.isNull(_cursorIndexOfLevel2Name)
                                        && _cursor.isNull(_cursorIndexOfLevel2Code)
                                        && _cursor.isNull(_cursorIndexOfDisplayName)
                                        && _cursor.isNull(_cursorIndexOfSiteId);
                        // Example: if only playableItem_user_profile_locationsiteId is non-null,
                        // the user and profile tests both fail at that same column, this test
                        // fails too, and a Location is built with a null type and null names and
                        // codes, while the site id is read from the row.
                        if (_cursorIndexOfLocationType_IsNull) {
                            _tmpLocation = null;
                        } else {
                            final String _tmpLocationType;
                            if (_cursor.isNull(_cursorIndexOfLocationType)) {
                                _tmpLocationType = null;
                            } else {
                                _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
                            }
                            // The location id and the site id are primitive ints read without an
                            // isNull test, unlike the five string fields of the location.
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
                            // Arguments are passed by position, so their order must match the
                            // Location constructor exactly; swapping two String parameters, such
                            // as a name and a code, would still compile and store values in the
                            // wrong fields.
                            _tmpLocation = new Location(_tmpLocationType,_tmpLocationId,_tmpLevel1Name,_tmpLevel1Code,_tmpLevel2Name,_tmpLevel2Code,_tmpDisplayName,_tmpSiteId);
                        }
                        // Arguments are positional and mostly follow column order, except that the
                        // Location is passed before hideLocation even though the hide_location
                        // column comes first. The call passes 36 values, and any change to the
                        // Profile constructor must be mirrored here.
                        _tmpProfile = new Profile(_tmpImage_,_tmpNickname,_tmpIdentity,_tmpFollowerCount,_tmpFollowingCount,_tmpIsBlocked_,_tmpIntroduction,_tmpAccountIsValidated,_tmpHadEditUsername,_tmpSongsCount,_tmpIsNewUser,_tmpUnreadNotificationCount,_tmpIsCellphoneVerified,_tmpPlaylistsCount,_tmpAlbumsCount,_tmpLikeSongsCount,_tmpUnverifiedEmail,_tmpRealname,_tmpGender,_tmpHideGender,_tmpBirthday,_tmpShowBirthday,_tmpCellphone,_tmpCountryCallingCode,_tmpProfileIsCompleted,_tmpIsSocialUser,_tmpIsAccredited,_tmpAccreditedDatetime,_tmpFeedEntitlement,_tmpVerticalCoverImage,_tmpHorizontalCoverImage,_tmpTotalPlaysCount,_tmpMerchandiseEnable,_tmpCustomizedIdentity,_tmpLocation,_tmpHideLocation);
                    }
                    // Decided independently of the profile, from the eleven lorderio columns, and
                    // reached only when the user group as a whole is non-empty.
                    final LordeRio _tmpLordeRio;
                    // True only when all eleven lorderio columns are NULL; one non-null column,
                    // for example the url, is enough to build a LordeRio whose other strings are
                    // null.
                    final boolean _cursorIndexOfType___IsNull =
                            _cursor.isNull(_cursorIndexOfType___)
                                    && _cursor.isNull(_cursorIndexOfId__)
                                    && _cursor.isNull(_cursorIndexOfUser)
                                    && _cursor.isNull(_cursorIndexOfName_)
                                    && _cursor.isNull(_cursorIndexOfDescription)
                                    && _cursor.isNull(_cursorIndexOfCover)
                                    && _cursor.isNull(_cursorIndexOfFansName)
                                    && _cursor.isNull(_cursorIndexOfFansColor)
                                    && _cursor.isNull(_cursorIndexOfFansIcon)
                                    && _cursor.isNull(_cursorIndexOfFansIconThumbnail)
                                    && _cursor.isNull(_cursorIndexOfUrl);
                    if (_cursorIndexOfType___IsNull) {
                        _tmpLordeRio = null;
                    } else {
                        final String _tmpType___;
                        if (_cursor.isNull(_cursorIndexOfType___)) {
                            _tmpType___ = null;
                        } else {
                            _tmpType___ = _cursor.getString(_cursorIndexOfType___);
                        }
                        // This id is a primitive int read without an isNull test, unlike the user
                        // id above, which is a nullable String.
                        final int _tmpId__;
                        _tmpId__ = _cursor.getInt(_cursorIndexOfId__);
                        // The stored user text is first read as a nullable String and only then
                        // converted; what fromUserJson returns for a null input is up to
                        // UserConverter.
                        final User _tmpUser_;
                        final String _tmp_22;
                        if (_cursor.isNull(_cursorIndexOfUser)) {
                            _tmp_22 = null;
                        } else {
                            _tmp_22 = _cursor.getString(_cursorIndexOfUser);
                        }
                        LikeDaoImpl.getReadLock(dao).getClass();
                        // Turns the text column into a User object; any exception it throws leaves
                        // the loop and propagates out of call(), and the finally block still
                        // closes the cursor.
                        _tmpUser_ = UserConverter.fromUserJson(_tmp_22);
                        final String _tmpName_;
                        if (_cursor.isNull(_cursorIndexOfName_)) {
                            _tmpName_ = null;
                        } else {
                            _tmpName_ = _cursor.getString(_cursorIndexOfName_);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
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
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        // Eleven positional arguments in the same order as the lorderio columns,
                        // with the converted User third.
                        _tmpLordeRio = new LordeRio(_tmpType___,_tmpId__,_tmpUser_,_tmpName_,_tmpDescription,_tmpCover,_tmpFansName,_tmpFansColor,_tmpFansIcon,_tmpFansIconThumbnail,_tmpUrl);
                    }
                    // The Profile and LordeRio are passed fifth and eighth, with the two Boolean
                    // flags between them. This differs from column order, where isStaff and
                    // isFollow come before the profile columns.
                    _tmpUser = new UserRecord(_tmpId_,_tmpType__,_tmpUsername,_tmpEmail,_tmpProfile,_tmpIsStaff,_tmpIsFollow,_tmpLordeRio);
                }
                // The nested user is the seventeenth of 21 positional arguments, placed between
                // the item enable flag and the share count rather than in column order, and
                // is_dirty is last.
                _item = new LikeRecord(_tmpId,_tmpType,_tmpEnable,_tmpCreatedAt,_tmpLastModified,_tmpType_,_tmpIsBlocked,_tmpName,_tmpCommentsCount,_tmpImage,_tmpLikesCount,_tmpPlaysCount,_tmpLastModified_,_tmpIsLike,_tmpIsPublic,_tmpEnable_,_tmpUser,_tmpShareCount,_tmpLength,_tmpPublicSongsCount,_tmpIsDirty);
                // Rows are appended in cursor order, so the list keeps whatever ordering the
                // query's SQL imposes.
                _result.add(_item);
            }
            // Returning from inside the try still runs the finally block, so the cursor is closed
            // before the caller receives the list.
            return _result;
        } finally {
            // The records hold values already read out of the cursor, so closing it here does not
            // affect the returned list.
            _cursor.close();
        }
    }

    /**
     * RoomSQLiteQuery.release hands the query object back to Room's shared pool for reuse. That
     * happens only when the garbage collector finalizes this object, so until then the same query
     * stays bound and call() can be run again.
     */
    @Override
    public final void finalize() {
        // After release the pooled object can be handed out for other SQL, so this is the last
        // point at which the field may be used.
        query.release();
    }
}
