/*
 * Reads and writes venue activity rows through Room, mapping each result cursor by hand into a
 * VenueActivityRecord that embeds a user, a profile, a location and a fan club. It also attaches
 * child rows from the liked_show or timetable table. Each observe method returns a Flow whose
 * callable runs five steps in one transaction: the parent query, a pass that gathers parent ids as
 * map keys, a batched IN query that fills one list per key, the mapping of the first row, and the
 * commit. JSON text columns are decoded either through the converter fields or with Gson and a
 * TypeToken for child lists. Inserts go through the insertion adapter inside their own
 * transaction, and the companion hands the database and date converter to Java callers.
 */
package app.db.venue

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import com.google.gson.Gson
import com.lorvinix.lorvinix.db.AppDatabase
import com.lorvinix.lorvinix.model.db.LineupRecord
import com.lorvinix.lorvinix.model.db.LikedShowRecord
import com.lorvinix.lorvinix.model.db.ShowRecord
import com.lorvinix.lorvinix.model.db.TimetableRecord
import com.lorvinix.lorvinix.model.db.UserRecord
import com.lorvinix.lorvinix.model.db.VenueActivityRecord
import com.lorvinix.lorvinix.model.db.VenueActivityWithLikedShowRecord
import com.lorvinix.lorvinix.model.db.VenueActivityWithTimetablesRecord
import com.lorvinix.lorvinix.model.domain.LordeRio
import com.lorvinix.lorvinix.model.domain.Lineup
import com.lorvinix.lorvinix.model.domain.Location
import com.lorvinix.lorvinix.model.domain.Profile
import com.lorvinix.lorvinix.model.domain.Show
import com.lorvinix.lorvinix.model.domain.Stage
import com.lorvinix.lorvinix.model.domain.User
import app.data.converters.DateConverter
import converter.LineupListConverter
import app.data.converters.LineupListTypeToken
import converter.ShowListConverter
import app.data.converters.ShowListTypeToken
import app.data.converters.StageConverter
import app.data.converters.StageListConverter
import app.data.converters.StringListConverter
import app.data.converters.TimetableListConverter
import app.data.converters.UserConverter
import java.lang.reflect.Type
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Implements VenueActivityDao against an AppDatabase. Each query method binds the id into a
 * one-slot RoomSQLiteQuery and passes the work to CoroutinesRoom. The two relation helpers near
 * the end are called here from the observe callables, which pass them maps already keyed by parent
 * id, so they must run while the parent cursor's transaction is open.
 */
class VenueActivityDaoImpl(database: AppDatabase) : VenueActivityDao {

  /**
   * Shared by both observe methods to turn the stored startTime, lastModified and createdAt longs
   * into Date values. The companion also hands it to Java code through getDateConverter, so every
   * reader converts with the same object.
   */
  val __dateConverter = DateConverter

  /** The date converter, as the insertion adapter reads it. */
  val dateConverter: DateConverter
    get() = __dateConverter
  /**
   * Decodes the lineupNames JSON column into a list. The three converters declared right below it
   * do the same job for the timetables column, the stages column and the fan club's stored user.
   * Each is called once for every mapped parent row.
   */
  val __stringListConverter = StringListConverter
  val __timetableListConverter = TimetableListConverter
  val __stageListConverter = StageListConverter
  val __userConverter = UserConverter
  val __showListConverter = ShowListConverter()
  val __stageConverter = StageConverter()
  val __lineupListConverter = LineupListConverter()
  /**
   * Only RoomDatabase members are used on it: opening and ending transactions, running queries,
   * and registering the flows' table invalidation.
   */
  val __db: RoomDatabase = database
  /**
   * Built with this while the DAO is still being constructed. Kotlin initialises properties in
   * declaration order, so every converter field declared above this line is already set when the
   * adapter is created. If this line moved above one of them, an adapter constructor that read
   * that field would still see null.
   */
  val __insertionAdapter: VenueActivityInsertionAdapter = VenueActivityInsertionAdapter(this, database)

  /**
   * Emits the venue activity with the given id, together with every liked_show row whose
   * venueActivityId equals that id, or null when no venue_activity row matches. It emits once when
   * collected and again after each write to liked_show or venue_activity.
   */
  override fun observeVenueActivityWithLikedShow(id: String): Flow<VenueActivityWithLikedShowRecord?> {
    // Uses SELECT * and looks columns up by name, so the order of columns in the table does not
    // matter. Every name asked for below must exist in the result.
    val _sql: String = "SELECT * FROM venue_activity WHERE id = ?"
    // Acquires a pooled statement with one bind slot. It keeps this id bound for the whole life of
    // the flow, because each re-run of call reuses it. Only finalize, further down, gives it back
    // to the pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // SQLite bind indexes start at 1, so the single ? in the query is slot 1.
    val _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, id)
    }
    // The true argument makes Room run call inside a transaction, and the table array lists what
    // is watched. A write to either table makes Room invoke call again and emit the new result.
    // Both tables are listed because liking a new show changes the result even when the
    // venue_activity row itself is untouched.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("liked_show", "venue_activity"), object : Callable<VenueActivityWithLikedShowRecord?> {
      override fun call(): VenueActivityWithLikedShowRecord? {
        // The explicit transaction gives the parent query and the liked_show fetch one consistent
        // view of the data. A write landing between the two queries therefore cannot leave the
        // parent and its children out of step.
        __db.beginTransaction()
        try {
          // The cursor is closed in the inner finally before the transaction ends in the outer
          // one. This order holds both on success and when any mapping step throws.
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            // Each index is resolved once, before any row is read. If a named column is missing
            // from the result, getColumnIndexOrThrow throws IllegalArgumentException here, so
            // renaming a column in the entity without updating these strings fails on the first
            // emission.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, "startTime")
            val _cursorIndexOfVenueName: Int = getColumnIndexOrThrow(_cursor, "venueName")
            val _cursorIndexOfIsVerified: Int = getColumnIndexOrThrow(_cursor, "isVerified")
            val _cursorIndexOfArea: Int = getColumnIndexOrThrow(_cursor, "area")
            val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
            val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
            val _cursorIndexOfPlaceId: Int = getColumnIndexOrThrow(_cursor, "placeId")
            val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
            val _cursorIndexOfShareCount: Int = getColumnIndexOrThrow(_cursor, "shareCount")
            val _cursorIndexOfParticipantsCount: Int = getColumnIndexOrThrow(_cursor, "participantsCount")
            val _cursorIndexOfIsParticipant: Int = getColumnIndexOrThrow(_cursor, "isParticipant")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
            val _cursorIndexOfCommentCount: Int = getColumnIndexOrThrow(_cursor, "commentCount")
            val _cursorIndexOfLineupNames: Int = getColumnIndexOrThrow(_cursor, "lineupNames")
            val _cursorIndexOfIsEnded: Int = getColumnIndexOrThrow(_cursor, "isEnded")
            val _cursorIndexOfActiveStatus: Int = getColumnIndexOrThrow(_cursor, "activeStatus")
            val _cursorIndexOfTimetables: Int = getColumnIndexOrThrow(_cursor, "timetables")
            val _cursorIndexOfStages: Int = getColumnIndexOrThrow(_cursor, "stages")
            val _cursorIndexOfLineupsCount: Int = getColumnIndexOrThrow(_cursor, "lineupsCount")
            // Columns from here on belong to the embedded user and are matched by prefix: user_
            // for the user, user_profile_ for its profile, user_profile_location for the location
            // with no separator, and user_lorderio_ for the fan club. Each name must match the
            // stored column name exactly.
            val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "user_id")
            // These user_ names, together with the profile, location and fan club names that
            // follow, are read again at the same positions in the timetable observer. Both lists
            // must change together when the embedded user changes.
            val _cursorIndexOfType_1: Int = getColumnIndexOrThrow(_cursor, "user_type")
            val _cursorIndexOfUsername: Int = getColumnIndexOrThrow(_cursor, "user_username")
            val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "user_email")
            val _cursorIndexOfIsStaff: Int = getColumnIndexOrThrow(_cursor, "user_isStaff")
            val _cursorIndexOfIsFollow: Int = getColumnIndexOrThrow(_cursor, "user_isFollow")
            val _cursorIndexOfImage_1: Int = getColumnIndexOrThrow(_cursor, "user_profile_image")
            val _cursorIndexOfNickname: Int = getColumnIndexOrThrow(_cursor, "user_profile_nickname")
            val _cursorIndexOfIdentity: Int = getColumnIndexOrThrow(_cursor, "user_profile_identity")
            val _cursorIndexOfFollowerCount: Int = getColumnIndexOrThrow(_cursor, "user_profile_follower_count")
            val _cursorIndexOfFollowingCount: Int = getColumnIndexOrThrow(_cursor, "user_profile_following_count")
            val _cursorIndexOfIsBlocked: Int = getColumnIndexOrThrow(_cursor, "user_profile_is_blocked")
            val _cursorIndexOfIntroduction: Int = getColumnIndexOrThrow(_cursor, "user_profile_introduction")
            val _cursorIndexOfAccountIsValidated: Int = getColumnIndexOrThrow(_cursor, "user_profile_account_is_validated")
            val _cursorIndexOfHadEditUsername: Int = getColumnIndexOrThrow(_cursor, "user_profile_had_edit_username")
            val _cursorIndexOfSongsCount: Int = getColumnIndexOrThrow(_cursor, "user_profile_songs_count")
            val _cursorIndexOfIsNewUser: Int = getColumnIndexOrThrow(_cursor, "user_profile_is_new_user")
            val _cursorIndexOfUnreadNotificationCount: Int = getColumnIndexOrThrow(_cursor, "user_profile_unread_notification_count")
            val _cursorIndexOfIsCellphoneVerified: Int = getColumnIndexOrThrow(_cursor, "user_profile_is_cellphone_verified")
            val _cursorIndexOfPlaylistsCount: Int = getColumnIndexOrThrow(_cursor, "user_profile_playlists_count")
            val _cursorIndexOfAlbumsCount: Int = getColumnIndexOrThrow(_cursor, "user_profile_albums_count")
            val _cursorIndexOfLikeSongsCount: Int = getColumnIndexOrThrow(_cursor, "user_profile_like_songs_count")
            val _cursorIndexOfUnverifiedEmail: Int = getColumnIndexOrThrow(_cursor, "user_profile_unverified_email")
            val _cursorIndexOfRealname: Int = getColumnIndexOrThrow(_cursor, "user_profile_realname")
            val _cursorIndexOfGender: Int = getColumnIndexOrThrow(_cursor, "user_profile_gender")
            val _cursorIndexOfIsHideGender: Int = getColumnIndexOrThrow(_cursor, "user_profile_hide_gender")
            val _cursorIndexOfBirthday: Int = getColumnIndexOrThrow(_cursor, "user_profile_birthday")
            val _cursorIndexOfShowBirthdayPrivacy: Int = getColumnIndexOrThrow(_cursor, "user_profile_show_birthday")
            val _cursorIndexOfCellphone: Int = getColumnIndexOrThrow(_cursor, "user_profile_cellphone")
            val _cursorIndexOfCountryCallingCode: Int = getColumnIndexOrThrow(_cursor, "user_profile_country_calling_code")
            val _cursorIndexOfIsCompleted: Int = getColumnIndexOrThrow(_cursor, "user_profile_profile_is_completed")
            val _cursorIndexOfIsSocialUser: Int = getColumnIndexOrThrow(_cursor, "user_profile_is_social_user")
            val _cursorIndexOfIsAccredited: Int = getColumnIndexOrThrow(_cursor, "user_profile_is_accredited")
            val _cursorIndexOfAccreditedDatetime: Int = getColumnIndexOrThrow(_cursor, "user_profile_accredited_datetime")
            val _cursorIndexOfFeedEntitlement: Int = getColumnIndexOrThrow(_cursor, "user_profile_feed_entitlement")
            val _cursorIndexOfVerticalCoverImage: Int = getColumnIndexOrThrow(_cursor, "user_profile_vertical_cover_image")
            val _cursorIndexOfHorizontalCoverImage: Int = getColumnIndexOrThrow(_cursor, "user_profile_horizontal_cover_image")
            val _cursorIndexOfTotalPlaysCount: Int = getColumnIndexOrThrow(_cursor, "user_profile_totalPlaysCount")
            val _cursorIndexOfMerchandiseEnable: Int = getColumnIndexOrThrow(_cursor, "user_profile_merchandise_enable")
            val _cursorIndexOfCustomizedIdentity: Int = getColumnIndexOrThrow(_cursor, "user_profile_customized_identity")
            val _cursorIndexOfIsHideLocation: Int = getColumnIndexOrThrow(_cursor, "user_profile_hide_location")
            val _cursorIndexOfType_2: Int = getColumnIndexOrThrow(_cursor, "user_profile_locationtype")
            val _cursorIndexOfId_2: Int = getColumnIndexOrThrow(_cursor, "user_profile_locationid")
            val _cursorIndexOfLevel1Name: Int = getColumnIndexOrThrow(_cursor, "user_profile_locationlevel1Name")
            val _cursorIndexOfLevel1Code: Int = getColumnIndexOrThrow(_cursor, "user_profile_locationlevel1Code")
            val _cursorIndexOfLevel2Name: Int = getColumnIndexOrThrow(_cursor, "user_profile_locationlevel2Name")
            val _cursorIndexOfLevel2Code: Int = getColumnIndexOrThrow(_cursor, "user_profile_locationlevel2Code")
            val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "user_profile_locationdisplayName")
            val _cursorIndexOfSiteId: Int = getColumnIndexOrThrow(_cursor, "user_profile_locationsiteId")
            val _cursorIndexOfType_3: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_type")
            val _cursorIndexOfId_3: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_id")
            // This column holds JSON text for a whole user, decoded later by the user converter.
            // Its fields are not spread over further prefixed columns.
            val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_user")
            val _cursorIndexOfName_1: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_name")
            val _cursorIndexOfDescription_1: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_description")
            val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_cover")
            val _cursorIndexOfFansName: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_fansName")
            val _cursorIndexOfFansColor: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_fansColor")
            val _cursorIndexOfFansIcon: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_fansIcon")
            val _cursorIndexOfFansIconThumbnail: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_fansIconThumbnail")
            val _cursorIndexOfUrl_1: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_url")
            // Maps each distinct parent id to a list that starts empty. The relation helper adds
            // liked shows into these same list objects, and the result later takes the list
            // straight from this map, so nothing is copied between the fetch and the returned
            // record.
            val _collectionLikedShows: ArrayMap<String, ArrayList<LikedShowRecord>> = ArrayMap<String, ArrayList<LikedShowRecord>>()
            // The first pass over every row only gathers keys. For a result holding one row with
            // id "v1", the map ends as {"v1": []}. The containsKey test keeps a repeated id from
            // replacing a list that is already present.
            while (_cursor.moveToNext()) {
              // A NULL id is skipped here, so it never reaches the IN query in the relation
              // helper.
              val _tmpKey: String? = if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getString(_cursorIndexOfId)
              if (_tmpKey != null) {
                if (!_collectionLikedShows.containsKey(_tmpKey)) {
                  _collectionLikedShows.put(_tmpKey, ArrayList<LikedShowRecord>())
                }
              }
            }
            // Rewinds to before the first row once the key pass is done. The mapping step below
            // then positions itself with moveToFirst.
            _cursor.moveToPosition(-1)
            // Runs the batched liked_show query inside the same transaction and appends each
            // matching child to its key's list. For example, {"v1": []} becomes {"v1": [show 7,
            // show 9]} when two liked_show rows carry venueActivityId "v1". This call finishes
            // before any parent field is read.
            _relationCollectionLikedShowAscomLorvinixLorvinixModelDbLikedShowRecord(_collectionLikedShows)
            // Only the first row becomes the result. When the cursor has no rows, moveToFirst
            // returns false and the flow emits null instead of throwing.
            val _result: VenueActivityWithLikedShowRecord?
            if (_cursor.moveToFirst()) {
              val _tmpId: String?
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId)
              }
              val _tmpType: String?
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType)
              }
              val _tmpName: String?
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName)
              }
              val _tmpImage: String?
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage)
              }
              val _tmpUrl: String?
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
              }
              // startTime, lastModified and createdAt are read with getLong and no isNull check,
              // then passed through the shared date converter. These columns are treated as always
              // holding a value, unlike the nullable text and count columns around them.
              val _tmp: Long = _cursor.getLong(_cursorIndexOfStartTime)
              val _tmpStartTime: Date = __dateConverter.longToDate(_tmp)
              val _tmpVenueName: String?
              if (_cursor.isNull(_cursorIndexOfVenueName)) {
                _tmpVenueName = null
              } else {
                _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName)
              }
              // SQLite has no boolean type, so the flag is stored as an integer and compared with
              // zero. 0 gives false; 1, or any other non-zero value such as 2, gives true.
              val _tmpIsVerified: Boolean
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified)
              _tmpIsVerified = _tmp_1 != 0
              val _tmpArea: String?
              if (_cursor.isNull(_cursorIndexOfArea)) {
                _tmpArea = null
              } else {
                _tmpArea = _cursor.getString(_cursorIndexOfArea)
              }
              val _tmpCity: String?
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity)
              }
              val _tmpAddress: String?
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
              }
              val _tmpPlaceId: String?
              if (_cursor.isNull(_cursorIndexOfPlaceId)) {
                _tmpPlaceId = null
              } else {
                _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId)
              }
              val _tmp_2: Long = _cursor.getLong(_cursorIndexOfLastModified)
              val _tmpLastModified: Date = __dateConverter.longToDate(_tmp_2)
              // For the nullable counts, isNull is checked before getInt because a plain Int has
              // no way to carry NULL. A stored NULL share count therefore reaches the record as
              // null, not as 0.
              val _tmpShareCount: Int?
              if (_cursor.isNull(_cursorIndexOfShareCount)) {
                _tmpShareCount = null
              } else {
                _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount)
              }
              val _tmpParticipantsCount: Int?
              if (_cursor.isNull(_cursorIndexOfParticipantsCount)) {
                _tmpParticipantsCount = null
              } else {
                _tmpParticipantsCount = _cursor.getInt(_cursorIndexOfParticipantsCount)
              }
              val _tmpIsParticipant: Boolean
              val _tmp_3: Int
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsParticipant)
              _tmpIsParticipant = _tmp_3 != 0
              val _tmpDescription: String?
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
              }
              val _tmp_4: Long = _cursor.getLong(_cursorIndexOfCreatedAt)
              val _tmpCreatedAt: Date = __dateConverter.longToDate(_tmp_4)
              val _tmpCommentCount: Int?
              if (_cursor.isNull(_cursorIndexOfCommentCount)) {
                _tmpCommentCount = null
              } else {
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount)
              }
              // lineupNames, timetables and stages are stored as JSON text. A NULL column is
              // passed to its converter as null, and the converter decides what the record
              // receives for it.
              val _tmp_5: String?
              if (_cursor.isNull(_cursorIndexOfLineupNames)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfLineupNames)
              }
              val _tmpLineupNames = __stringListConverter.fromStringListJson(_tmp_5)
              val _tmpIsEnded: Boolean
              val _tmp_6: Int
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnded)
              _tmpIsEnded = _tmp_6 != 0
              val _tmpActiveStatus: Int?
              if (_cursor.isNull(_cursorIndexOfActiveStatus)) {
                _tmpActiveStatus = null
              } else {
                _tmpActiveStatus = _cursor.getInt(_cursorIndexOfActiveStatus)
              }
              val _tmp_7: String?
              if (_cursor.isNull(_cursorIndexOfTimetables)) {
                _tmp_7 = null
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfTimetables)
              }
              val _tmpTimetables = __timetableListConverter.fromTimetableListJson(_tmp_7)
              val _tmp_8: String?
              if (_cursor.isNull(_cursorIndexOfStages)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfStages)
              }
              val _tmpStages = __stageListConverter.fromStageListJson(_tmp_8)
              val _tmpLineupsCount: Int?
              if (_cursor.isNull(_cursorIndexOfLineupsCount)) {
                _tmpLineupsCount = null
              } else {
                _tmpLineupsCount = _cursor.getInt(_cursorIndexOfLineupsCount)
              }
              // The user is null only when every one of its columns is NULL, including every
              // profile, location and fan club column. A single non-null column, such as only
              // user_lorderio_url, still produces a UserRecord whose other fields are null, 0 or
              // false.
              val _tmpUser: UserRecord?
              if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfIsStaff) && _cursor.isNull(_cursorIndexOfIsFollow) && _cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfIdentity) && _cursor.isNull(_cursorIndexOfFollowerCount) && _cursor.isNull(_cursorIndexOfFollowingCount) && _cursor.isNull(_cursorIndexOfIsBlocked) && _cursor.isNull(_cursorIndexOfIntroduction) && _cursor.isNull(_cursorIndexOfAccountIsValidated) && _cursor.isNull(_cursorIndexOfHadEditUsername) && _cursor.isNull(_cursorIndexOfSongsCount) && _cursor.isNull(_cursorIndexOfIsNewUser) && _cursor.isNull(_cursorIndexOfUnreadNotificationCount) && _cursor.isNull(_cursorIndexOfIsCellphoneVerified) && _cursor.isNull(_cursorIndexOfPlaylistsCount) && _cursor.isNull(_cursorIndexOfAlbumsCount) && _cursor.isNull(_cursorIndexOfLikeSongsCount) && _cursor.isNull(_cursorIndexOfUnverifiedEmail) && _cursor.isNull(_cursorIndexOfRealname) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfIsHideGender) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfShowBirthdayPrivacy) && _cursor.isNull(_cursorIndexOfCellphone) && _cursor.isNull(_cursorIndexOfCountryCallingCode) && _cursor.isNull(_cursorIndexOfIsCompleted) && _cursor.isNull(_cursorIndexOfIsSocialUser) && _cursor.isNull(_cursorIndexOfIsAccredited) && _cursor.isNull(_cursorIndexOfAccreditedDatetime) && _cursor.isNull(_cursorIndexOfFeedEntitlement) && _cursor.isNull(_cursorIndexOfVerticalCoverImage) && _cursor.isNull(_cursorIndexOfHorizontalCoverImage) && _cursor.isNull(_cursorIndexOfTotalPlaysCount) && _cursor.isNull(_cursorIndexOfMerchandiseEnable) && _cursor.isNull(_cursorIndexOfCustomizedIdentity) && _cursor.isNull(_cursorIndexOfIsHideLocation) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfLevel1Name) && _cursor.isNull(_cursorIndexOfLevel1Code) && _cursor.isNull(_cursorIndexOfLevel2Name) && _cursor.isNull(_cursorIndexOfLevel2Code) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfSiteId) && _cursor.isNull(_cursorIndexOfType_3) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfUser) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfCover) && _cursor.isNull(_cursorIndexOfFansName) && _cursor.isNull(_cursorIndexOfFansColor) && _cursor.isNull(_cursorIndexOfFansIcon) && _cursor.isNull(_cursorIndexOfFansIconThumbnail) && _cursor.isNull(_cursorIndexOfUrl_1)) {
                _tmpUser = null
              } else {
                // The user's own scalar fields are read only in this branch. Each one can still be
                // null by itself, because the branch is entered as soon as any single user,
                // profile, location or fan club column holds a value.
                val _tmpId_1: String?
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpId_1 = null
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfId_1)
                }
                val _tmpType_1: String?
                if (_cursor.isNull(_cursorIndexOfType_1)) {
                  _tmpType_1 = null
                } else {
                  _tmpType_1 = _cursor.getString(_cursorIndexOfType_1)
                }
                val _tmpUsername: String?
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                  _tmpUsername = null
                } else {
                  _tmpUsername = _cursor.getString(_cursorIndexOfUsername)
                }
                val _tmpEmail: String?
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
                }
                // isStaff and isFollow are nullable flags. A NULL column stays null through the
                // let, while 0 becomes false and any non-zero value becomes true, so "unknown"
                // stays distinct from "no".
                val _tmp_9: Int?
                if (_cursor.isNull(_cursorIndexOfIsStaff)) {
                  _tmp_9 = null
                } else {
                  _tmp_9 = _cursor.getInt(_cursorIndexOfIsStaff)
                }
                val _tmpIsStaff: Boolean?
                _tmpIsStaff = _tmp_9?.let { it ->
                  it != 0
                }
                val _tmp_10: Int?
                if (_cursor.isNull(_cursorIndexOfIsFollow)) {
                  _tmp_10 = null
                } else {
                  _tmp_10 = _cursor.getInt(_cursorIndexOfIsFollow)
                }
                val _tmpIsFollow: Boolean?
                _tmpIsFollow = _tmp_10?.let { it ->
                  it != 0
                }
                // The profile follows the same all-NULL rule one level down: it is null only when
                // every profile and location column is NULL. A user row with only user_id "u1" set
                // therefore keeps the user but gets a null profile.
                val _tmpProfile: Profile?
                if (_cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfIdentity) && _cursor.isNull(_cursorIndexOfFollowerCount) && _cursor.isNull(_cursorIndexOfFollowingCount) && _cursor.isNull(_cursorIndexOfIsBlocked) && _cursor.isNull(_cursorIndexOfIntroduction) && _cursor.isNull(_cursorIndexOfAccountIsValidated) && _cursor.isNull(_cursorIndexOfHadEditUsername) && _cursor.isNull(_cursorIndexOfSongsCount) && _cursor.isNull(_cursorIndexOfIsNewUser) && _cursor.isNull(_cursorIndexOfUnreadNotificationCount) && _cursor.isNull(_cursorIndexOfIsCellphoneVerified) && _cursor.isNull(_cursorIndexOfPlaylistsCount) && _cursor.isNull(_cursorIndexOfAlbumsCount) && _cursor.isNull(_cursorIndexOfLikeSongsCount) && _cursor.isNull(_cursorIndexOfUnverifiedEmail) && _cursor.isNull(_cursorIndexOfRealname) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfIsHideGender) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfShowBirthdayPrivacy) && _cursor.isNull(_cursorIndexOfCellphone) && _cursor.isNull(_cursorIndexOfCountryCallingCode) && _cursor.isNull(_cursorIndexOfIsCompleted) && _cursor.isNull(_cursorIndexOfIsSocialUser) && _cursor.isNull(_cursorIndexOfIsAccredited) && _cursor.isNull(_cursorIndexOfAccreditedDatetime) && _cursor.isNull(_cursorIndexOfFeedEntitlement) && _cursor.isNull(_cursorIndexOfVerticalCoverImage) && _cursor.isNull(_cursorIndexOfHorizontalCoverImage) && _cursor.isNull(_cursorIndexOfTotalPlaysCount) && _cursor.isNull(_cursorIndexOfMerchandiseEnable) && _cursor.isNull(_cursorIndexOfCustomizedIdentity) && _cursor.isNull(_cursorIndexOfIsHideLocation) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfLevel1Name) && _cursor.isNull(_cursorIndexOfLevel1Code) && _cursor.isNull(_cursorIndexOfLevel2Name) && _cursor.isNull(_cursorIndexOfLevel2Code) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfSiteId)) {
                  _tmpProfile = null
                } else {
                  val _tmpImage_1: String?
                  if (_cursor.isNull(_cursorIndexOfImage_1)) {
                    _tmpImage_1 = null
                  } else {
                    _tmpImage_1 = _cursor.getString(_cursorIndexOfImage_1)
                  }
                  val _tmpNickname: String?
                  if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _tmpNickname = null
                  } else {
                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname)
                  }
                  val _tmpIdentity: Int?
                  if (_cursor.isNull(_cursorIndexOfIdentity)) {
                    _tmpIdentity = null
                  } else {
                    _tmpIdentity = _cursor.getInt(_cursorIndexOfIdentity)
                  }
                  // The follower and following counts, like the other non-nullable Int and Boolean
                  // profile fields, are read without isNull. Only the fields declared nullable,
                  // such as identity or isHideGender, can pass NULL through to Profile.
                  val _tmpFollower_count: Int
                  _tmpFollower_count = _cursor.getInt(_cursorIndexOfFollowerCount)
                  val _tmpFollowing_count: Int
                  _tmpFollowing_count = _cursor.getInt(_cursorIndexOfFollowingCount)
                  val _tmpIsBlocked: Boolean
                  val _tmp_11: Int
                  _tmp_11 = _cursor.getInt(_cursorIndexOfIsBlocked)
                  _tmpIsBlocked = _tmp_11 != 0
                  val _tmpIntroduction: String?
                  if (_cursor.isNull(_cursorIndexOfIntroduction)) {
                    _tmpIntroduction = null
                  } else {
                    _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction)
                  }
                  val _tmpAccount_is_validated: Boolean
                  val _tmp_12: Int
                  _tmp_12 = _cursor.getInt(_cursorIndexOfAccountIsValidated)
                  _tmpAccount_is_validated = _tmp_12 != 0
                  val _tmpHad_edit_username: Boolean
                  val _tmp_13: Int
                  _tmp_13 = _cursor.getInt(_cursorIndexOfHadEditUsername)
                  _tmpHad_edit_username = _tmp_13 != 0
                  val _tmpSongs_count: Int
                  _tmpSongs_count = _cursor.getInt(_cursorIndexOfSongsCount)
                  val _tmpIs_new_user: Boolean
                  val _tmp_14: Int
                  _tmp_14 = _cursor.getInt(_cursorIndexOfIsNewUser)
                  _tmpIs_new_user = _tmp_14 != 0
                  val _tmpUnread_notification_count: Int
                  _tmpUnread_notification_count = _cursor.getInt(_cursorIndexOfUnreadNotificationCount)
                  val _tmpIs_cellphone_verified: Boolean
                  val _tmp_15: Int
                  _tmp_15 = _cursor.getInt(_cursorIndexOfIsCellphoneVerified)
                  _tmpIs_cellphone_verified = _tmp_15 != 0
                  val _tmpPlaylists_count: Int
                  _tmpPlaylists_count = _cursor.getInt(_cursorIndexOfPlaylistsCount)
                  val _tmpAlbums_count: Int
                  _tmpAlbums_count = _cursor.getInt(_cursorIndexOfAlbumsCount)
                  val _tmpLike_songs_count: Int
                  _tmpLike_songs_count = _cursor.getInt(_cursorIndexOfLikeSongsCount)
                  val _tmpUnverifiedEmail: String?
                  if (_cursor.isNull(_cursorIndexOfUnverifiedEmail)) {
                    _tmpUnverifiedEmail = null
                  } else {
                    _tmpUnverifiedEmail = _cursor.getString(_cursorIndexOfUnverifiedEmail)
                  }
                  val _tmpRealname: String?
                  if (_cursor.isNull(_cursorIndexOfRealname)) {
                    _tmpRealname = null
                  } else {
                    _tmpRealname = _cursor.getString(_cursorIndexOfRealname)
                  }
                  val _tmpGender: String?
                  if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null
                  } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender)
                  }
                  // The hide-gender, completed, social-user, accredited and hide-location flags
                  // are nullable and use the isNull-then-let pattern. The blocked, validated and
                  // merchandise flags are read as plain ints and always become true or false.
                  val _tmp_16: Int?
                  if (_cursor.isNull(_cursorIndexOfIsHideGender)) {
                    _tmp_16 = null
                  } else {
                    _tmp_16 = _cursor.getInt(_cursorIndexOfIsHideGender)
                  }
                  val _tmpIsHideGender: Boolean?
                  _tmpIsHideGender = _tmp_16?.let { it ->
                    it != 0
                  }
                  val _tmpBirthday: String?
                  if (_cursor.isNull(_cursorIndexOfBirthday)) {
                    _tmpBirthday = null
                  } else {
                    _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday)
                  }
                  val _tmpShowBirthdayPrivacy: Int?
                  if (_cursor.isNull(_cursorIndexOfShowBirthdayPrivacy)) {
                    _tmpShowBirthdayPrivacy = null
                  } else {
                    _tmpShowBirthdayPrivacy = _cursor.getInt(_cursorIndexOfShowBirthdayPrivacy)
                  }
                  val _tmpCellphone: String?
                  if (_cursor.isNull(_cursorIndexOfCellphone)) {
                    _tmpCellphone = null
                  } else {
                    _tmpCellphone = _cursor.getString(_cursorIndexOfCellphone)
                  }
                  val _tmpCountryCallingCode: Int?
                  if (_cursor.isNull(_cursorIndexOfCountryCallingCode)) {
                    _tmpCountryCallingCode = null
                  } else {
                    _tmpCountryCallingCode = _cursor.getInt(_cursorIndexOfCountryCallingCode)
                  }
                  val _tmp_17: Int?
                  if (_cursor.isNull(_cursorIndexOfIsCompleted)) {
                    _tmp_17 = null
                  } else {
                    _tmp_17 = _cursor.getInt(_cursorIndexOfIsCompleted)
                  }
                  val _tmpIsCompleted: Boolean?
                  _tmpIsCompleted = _tmp_17?.let { it ->
                    it != 0
                  }
                  val _tmp_18: Int?
                  if (_cursor.isNull(_cursorIndexOfIsSocialUser)) {
                    _tmp_18 = null
                  } else {
                    _tmp_18 = _cursor.getInt(_cursorIndexOfIsSocialUser)
                  }
                  val _tmpIsSocialUser: Boolean?
                  _tmpIsSocialUser = _tmp_18?.let { it ->
                    it != 0
                  }
                  val _tmp_19: Int?
                  if (_cursor.isNull(_cursorIndexOfIsAccredited)) {
                    _tmp_19 = null
                  } else {
                    _tmp_19 = _cursor.getInt(_cursorIndexOfIsAccredited)
                  }
                  val _tmpIsAccredited: Boolean?
                  _tmpIsAccredited = _tmp_19?.let { it ->
                    it != 0
                  }
                  val _tmpAccredited_datetime: String?
                  if (_cursor.isNull(_cursorIndexOfAccreditedDatetime)) {
                    _tmpAccredited_datetime = null
                  } else {
                    _tmpAccredited_datetime = _cursor.getString(_cursorIndexOfAccreditedDatetime)
                  }
                  val _tmpFeedEntitlement: Int?
                  if (_cursor.isNull(_cursorIndexOfFeedEntitlement)) {
                    _tmpFeedEntitlement = null
                  } else {
                    _tmpFeedEntitlement = _cursor.getInt(_cursorIndexOfFeedEntitlement)
                  }
                  val _tmpVerticalCoverImage: String?
                  if (_cursor.isNull(_cursorIndexOfVerticalCoverImage)) {
                    _tmpVerticalCoverImage = null
                  } else {
                    _tmpVerticalCoverImage = _cursor.getString(_cursorIndexOfVerticalCoverImage)
                  }
                  val _tmpHorizontalCoverImage: String?
                  if (_cursor.isNull(_cursorIndexOfHorizontalCoverImage)) {
                    _tmpHorizontalCoverImage = null
                  } else {
                    _tmpHorizontalCoverImage = _cursor.getString(_cursorIndexOfHorizontalCoverImage)
                  }
                  val _tmpTotalPlaysCount: Int?
                  if (_cursor.isNull(_cursorIndexOfTotalPlaysCount)) {
                    _tmpTotalPlaysCount = null
                  } else {
                    _tmpTotalPlaysCount = _cursor.getInt(_cursorIndexOfTotalPlaysCount)
                  }
                  // merchandise_enable is a non-nullable flag. Whenever a profile is built, it
                  // becomes false for 0 and true for any other stored integer.
                  val _tmpMerchandiseEnable: Boolean
                  val _tmp_20: Int
                  _tmp_20 = _cursor.getInt(_cursorIndexOfMerchandiseEnable)
                  _tmpMerchandiseEnable = _tmp_20 != 0
                  val _tmpCustomizedIdentity: String?
                  if (_cursor.isNull(_cursorIndexOfCustomizedIdentity)) {
                    _tmpCustomizedIdentity = null
                  } else {
                    _tmpCustomizedIdentity = _cursor.getString(_cursorIndexOfCustomizedIdentity)
                  }
                  val _tmp_21: Int?
                  if (_cursor.isNull(_cursorIndexOfIsHideLocation)) {
                    _tmp_21 = null
                  } else {
                    _tmp_21 = _cursor.getInt(_cursorIndexOfIsHideLocation)
                  }
                  val _tmpIsHideLocation: Boolean?
                  _tmpIsHideLocation = _tmp_21?.let { it ->
                    it != 0
                  }
                  // The location is built as soon as any one of its columns is non-null. Its type,
                  // level names, level codes and display name must then all be non-null, because
                  // the constructor call applies !! to each. With only user_profile_locationsiteId
                  // set to 5, the !! on type throws NullPointerException and the whole emission
                  // fails.
                  val _tmpLocation: Location?
                  if (_cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfLevel1Name) && _cursor.isNull(_cursorIndexOfLevel1Code) && _cursor.isNull(_cursorIndexOfLevel2Name) && _cursor.isNull(_cursorIndexOfLevel2Code) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfSiteId)) {
                    _tmpLocation = null
                  } else {
                    val _tmpType_2: String?
                    if (_cursor.isNull(_cursorIndexOfType_2)) {
                      _tmpType_2 = null
                    } else {
                      _tmpType_2 = _cursor.getString(_cursorIndexOfType_2)
                    }
                    val _tmpId_2: Int
                    _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2)
                    val _tmpLevel1Name: String?
                    if (_cursor.isNull(_cursorIndexOfLevel1Name)) {
                      _tmpLevel1Name = null
                    } else {
                      _tmpLevel1Name = _cursor.getString(_cursorIndexOfLevel1Name)
                    }
                    val _tmpLevel1Code: String?
                    if (_cursor.isNull(_cursorIndexOfLevel1Code)) {
                      _tmpLevel1Code = null
                    } else {
                      _tmpLevel1Code = _cursor.getString(_cursorIndexOfLevel1Code)
                    }
                    val _tmpLevel2Name: String?
                    if (_cursor.isNull(_cursorIndexOfLevel2Name)) {
                      _tmpLevel2Name = null
                    } else {
                      _tmpLevel2Name = _cursor.getString(_cursorIndexOfLevel2Name)
                    }
                    val _tmpLevel2Code: String?
                    if (_cursor.isNull(_cursorIndexOfLevel2Code)) {
                      _tmpLevel2Code = null
                    } else {
                      _tmpLevel2Code = _cursor.getString(_cursorIndexOfLevel2Code)
                    }
                    val _tmpDisplayName: String?
                    if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                      _tmpDisplayName = null
                    } else {
                      _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                    }
                    val _tmpSiteId: Int
                    _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId)
                    // The two Int fields, id and site id, come straight from getInt. The six
                    // string fields are asserted non-null in constructor order.
                    _tmpLocation = Location(_tmpType_2!!, _tmpId_2, _tmpLevel1Name!!, _tmpLevel1Code!!, _tmpLevel2Name!!, _tmpLevel2Code!!, _tmpDisplayName!!, _tmpSiteId)
                  }
                  // Profile takes its arguments by position. The location sits after the
                  // customized identity and before the hide-location flag, so any new Profile
                  // field must be inserted at the matching position here and in the timetable
                  // observer.
                  _tmpProfile = Profile(_tmpImage_1, _tmpNickname, _tmpIdentity, _tmpFollower_count,
                      _tmpFollowing_count, _tmpIsBlocked, _tmpIntroduction, _tmpAccount_is_validated,
                      _tmpHad_edit_username, _tmpSongs_count, _tmpIs_new_user, _tmpUnread_notification_count,
                      _tmpIs_cellphone_verified, _tmpPlaylists_count, _tmpAlbums_count, _tmpLike_songs_count,
                      _tmpUnverifiedEmail, _tmpRealname, _tmpGender, _tmpIsHideGender, _tmpBirthday,
                      _tmpShowBirthdayPrivacy, _tmpCellphone, _tmpCountryCallingCode, _tmpIsCompleted,
                      _tmpIsSocialUser, _tmpIsAccredited, _tmpAccredited_datetime, _tmpFeedEntitlement,
                      _tmpVerticalCoverImage, _tmpHorizontalCoverImage, _tmpTotalPlaysCount, _tmpMerchandiseEnable,
                      _tmpCustomizedIdentity, _tmpLocation, _tmpIsHideLocation)
                }
                // The fan club is null only when all of its columns are NULL. Otherwise
                // user_lorderio_type must hold a value, because the constructor call below applies
                // !! to it.
                val _tmpLordeRio: LordeRio?
                if (_cursor.isNull(_cursorIndexOfType_3) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfUser) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfCover) && _cursor.isNull(_cursorIndexOfFansName) && _cursor.isNull(_cursorIndexOfFansColor) && _cursor.isNull(_cursorIndexOfFansIcon) && _cursor.isNull(_cursorIndexOfFansIconThumbnail) && _cursor.isNull(_cursorIndexOfUrl_1)) {
                  _tmpLordeRio = null
                } else {
                  val _tmpType_3: String?
                  if (_cursor.isNull(_cursorIndexOfType_3)) {
                    _tmpType_3 = null
                  } else {
                    _tmpType_3 = _cursor.getString(_cursorIndexOfType_3)
                  }
                  // The fan club id is a non-nullable Int read without isNull. Every other fan
                  // club field except the type may be null.
                  val _tmpId_3: Int
                  _tmpId_3 = _cursor.getInt(_cursorIndexOfId_3)
                  val _tmp_22: String?
                  if (_cursor.isNull(_cursorIndexOfUser)) {
                    _tmp_22 = null
                  } else {
                    _tmp_22 = _cursor.getString(_cursorIndexOfUser)
                  }
                  // The stored user JSON goes through the user converter, so the fan club's owner
                  // is rebuilt from text and not from further prefixed columns.
                  val _tmpUser_1: User?
                  _tmpUser_1 = __userConverter.fromUserJson(_tmp_22)
                  val _tmpName_2: String?
                  if (_cursor.isNull(_cursorIndexOfName_1)) {
                    _tmpName_2 = null
                  } else {
                    _tmpName_2 = _cursor.getString(_cursorIndexOfName_1)
                  }
                  val _tmpDescription_1: String?
                  if (_cursor.isNull(_cursorIndexOfDescription_1)) {
                    _tmpDescription_1 = null
                  } else {
                    _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1)
                  }
                  val _tmpCover: String?
                  if (_cursor.isNull(_cursorIndexOfCover)) {
                    _tmpCover = null
                  } else {
                    _tmpCover = _cursor.getString(_cursorIndexOfCover)
                  }
                  val _tmpFansName: String?
                  if (_cursor.isNull(_cursorIndexOfFansName)) {
                    _tmpFansName = null
                  } else {
                    _tmpFansName = _cursor.getString(_cursorIndexOfFansName)
                  }
                  val _tmpFansColor: String?
                  if (_cursor.isNull(_cursorIndexOfFansColor)) {
                    _tmpFansColor = null
                  } else {
                    _tmpFansColor = _cursor.getString(_cursorIndexOfFansColor)
                  }
                  val _tmpFansIcon: String?
                  if (_cursor.isNull(_cursorIndexOfFansIcon)) {
                    _tmpFansIcon = null
                  } else {
                    _tmpFansIcon = _cursor.getString(_cursorIndexOfFansIcon)
                  }
                  val _tmpFansIconThumbnail: String?
                  if (_cursor.isNull(_cursorIndexOfFansIconThumbnail)) {
                    _tmpFansIconThumbnail = null
                  } else {
                    _tmpFansIconThumbnail = _cursor.getString(_cursorIndexOfFansIconThumbnail)
                  }
                  val _tmpUrl_1: String?
                  if (_cursor.isNull(_cursorIndexOfUrl_1)) {
                    _tmpUrl_1 = null
                  } else {
                    _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1)
                  }
                  // Only the type is asserted here. The decoded user, name, description, cover,
                  // fan fields and url are passed through as they are, nulls included.
                  _tmpLordeRio = LordeRio(_tmpType_3!!, _tmpId_3, _tmpUser_1, _tmpName_2,
                      _tmpDescription_1, _tmpCover, _tmpFansName, _tmpFansColor, _tmpFansIcon, _tmpFansIconThumbnail,
                      _tmpUrl_1)
                }
                // The profile and the fan club are independent of each other. A user can come back
                // with a profile and no fan club, with a fan club and no profile, or with neither
                // when only the user_ scalar columns hold values.
                _tmpUser = UserRecord(_tmpId_1, _tmpType_1, _tmpUsername, _tmpEmail, _tmpProfile, _tmpIsStaff,
                    _tmpIsFollow, _tmpLordeRio)
              }
              // The venue activity's id and type are required. If either column is NULL, the !!
              // throws NullPointerException, call exits before the transaction is marked
              // successful, and the flow fails. The user built above is passed as the seventeenth
              // argument.
              val _tmpVenueActivity = VenueActivityRecord(_tmpId!!,_tmpType!!,_tmpName,_tmpImage,_tmpUrl,_tmpStartTime,_tmpVenueName,_tmpIsVerified,_tmpArea,_tmpCity,_tmpAddress,_tmpPlaceId,_tmpLastModified,_tmpShareCount,_tmpParticipantsCount,_tmpIsParticipant,_tmpUser,_tmpDescription,_tmpCreatedAt,_tmpCommentCount,_tmpLineupNames,_tmpIsEnded,_tmpActiveStatus,_tmpTimetables,_tmpStages,_tmpLineupsCount)
              val _tmpLikedShow: ArrayList<LikedShowRecord>
              // The id is read again to serve as the lookup key. The first pass put every non-null
              // id into the map, so the get below finds a list and its !! holds.
              val _tmpKey_1: String?
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
              }
              if (_tmpKey_1 != null) {
                _tmpLikedShow = _collectionLikedShows.get(_tmpKey_1)!!
              } else {
                _tmpLikedShow = ArrayList<LikedShowRecord>()
              }
              // The liked shows attached here are the very list the relation helper filled, so a
              // parent with no liked_show rows gets an empty list, never null.
              _result = VenueActivityWithLikedShowRecord(_tmpVenueActivity,_tmpLikedShow)
            } else {
              _result = null
            }
            // Marked successful only after the result is fully built. endTransaction in the outer
            // finally then commits, while an exception thrown before this line makes it roll back.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Returns the pooled statement when the Callable is garbage collected. Every emission of the
      // flow needs the same bound statement, so releasing it at the end of call would hand it back
      // to the pool while the flow can still run call again.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Suspends until the venue activity with this id has been read, without opening a transaction.
   * The query work is delegated to LoadVenueActivityCallable, which receives this DAO and the
   * bound statement.
   */
  override suspend fun loadVenueActivity(id: String): VenueActivityRecord? {
    // Unlike the observers, this query reads no child table, so a single statement is enough and
    // no relation map is built.
    val _sql: String = "select * from venue_activity where id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, id)
    }
    // The cancellation signal ties the query to the calling coroutine, so cancelling the coroutine
    // can also cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means no transaction is opened, which suits a single read from one table with no
    // follow-up child query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, LoadVenueActivityCallable(this, _statement))
  }

  /**
   * Has the same shape as the liked-show observer, but the children come from the timetable table,
   * matched on venueActivityID. The flow watches timetable and venue_activity, so a change to
   * either produces a new emission.
   */
  override fun observeVenueActivityWithTimetables(id: String): Flow<VenueActivityWithTimetablesRecord?> {
    val _sql: String = "select * from venue_activity where id = ?"
    // Holds one bind slot for the id. Like the other observer, it stays bound for the life of the
    // flow and is released only by finalize.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, id)
    }
    // Watching timetable means any write to that table runs call again, even when the
    // venue_activity row is unchanged, so edited or removed timetable entries appear in the next
    // emission.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("timetable", "venue_activity"), object : Callable<VenueActivityWithTimetablesRecord?> {
      override fun call(): VenueActivityWithTimetablesRecord? {
        // One transaction covers the parent query and the timetable fetch, so both read the same
        // state of the database.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            // These lookups must name the same columns as in the liked-show observer. Any column
            // missing from the result throws before a single row is mapped.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, "startTime")
            val _cursorIndexOfVenueName: Int = getColumnIndexOrThrow(_cursor, "venueName")
            val _cursorIndexOfIsVerified: Int = getColumnIndexOrThrow(_cursor, "isVerified")
            val _cursorIndexOfArea: Int = getColumnIndexOrThrow(_cursor, "area")
            val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
            val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
            val _cursorIndexOfPlaceId: Int = getColumnIndexOrThrow(_cursor, "placeId")
            val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
            val _cursorIndexOfShareCount: Int = getColumnIndexOrThrow(_cursor, "shareCount")
            val _cursorIndexOfParticipantsCount: Int = getColumnIndexOrThrow(_cursor, "participantsCount")
            val _cursorIndexOfIsParticipant: Int = getColumnIndexOrThrow(_cursor, "isParticipant")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
            val _cursorIndexOfCommentCount: Int = getColumnIndexOrThrow(_cursor, "commentCount")
            val _cursorIndexOfLineupNames: Int = getColumnIndexOrThrow(_cursor, "lineupNames")
            val _cursorIndexOfIsEnded: Int = getColumnIndexOrThrow(_cursor, "isEnded")
            val _cursorIndexOfActiveStatus: Int = getColumnIndexOrThrow(_cursor, "activeStatus")
            val _cursorIndexOfTimetables: Int = getColumnIndexOrThrow(_cursor, "timetables")
            val _cursorIndexOfStages: Int = getColumnIndexOrThrow(_cursor, "stages")
            val _cursorIndexOfLineupsCount: Int = getColumnIndexOrThrow(_cursor, "lineupsCount")
            // This user, profile, location and fan club index list must mirror the one in the
            // liked-show observer, since both build the same embedded UserRecord by the same
            // rules.
            val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "user_id")
            val _cursorIndexOfType_1: Int = getColumnIndexOrThrow(_cursor, "user_type")
            val _cursorIndexOfUsername: Int = getColumnIndexOrThrow(_cursor, "user_username")
            val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "user_email")
            val _cursorIndexOfIsStaff: Int = getColumnIndexOrThrow(_cursor, "user_isStaff")
            val _cursorIndexOfIsFollow: Int = getColumnIndexOrThrow(_cursor, "user_isFollow")
            val _cursorIndexOfImage_1: Int = getColumnIndexOrThrow(_cursor, "user_profile_image")
            val _cursorIndexOfNickname: Int = getColumnIndexOrThrow(_cursor, "user_profile_nickname")
            val _cursorIndexOfIdentity: Int = getColumnIndexOrThrow(_cursor, "user_profile_identity")
            val _cursorIndexOfFollowerCount: Int = getColumnIndexOrThrow(_cursor, "user_profile_follower_count")
            val _cursorIndexOfFollowingCount: Int = getColumnIndexOrThrow(_cursor, "user_profile_following_count")
            val _cursorIndexOfIsBlocked: Int = getColumnIndexOrThrow(_cursor, "user_profile_is_blocked")
            val _cursorIndexOfIntroduction: Int = getColumnIndexOrThrow(_cursor, "user_profile_introduction")
            val _cursorIndexOfAccountIsValidated: Int = getColumnIndexOrThrow(_cursor, "user_profile_account_is_validated")
            val _cursorIndexOfHadEditUsername: Int = getColumnIndexOrThrow(_cursor, "user_profile_had_edit_username")
            val _cursorIndexOfSongsCount: Int = getColumnIndexOrThrow(_cursor, "user_profile_songs_count")
            val _cursorIndexOfIsNewUser: Int = getColumnIndexOrThrow(_cursor, "user_profile_is_new_user")
            val _cursorIndexOfUnreadNotificationCount: Int = getColumnIndexOrThrow(_cursor, "user_profile_unread_notification_count")
            val _cursorIndexOfIsCellphoneVerified: Int = getColumnIndexOrThrow(_cursor, "user_profile_is_cellphone_verified")
            val _cursorIndexOfPlaylistsCount: Int = getColumnIndexOrThrow(_cursor, "user_profile_playlists_count")
            val _cursorIndexOfAlbumsCount: Int = getColumnIndexOrThrow(_cursor, "user_profile_albums_count")
            val _cursorIndexOfLikeSongsCount: Int = getColumnIndexOrThrow(_cursor, "user_profile_like_songs_count")
            val _cursorIndexOfUnverifiedEmail: Int = getColumnIndexOrThrow(_cursor, "user_profile_unverified_email")
            val _cursorIndexOfRealname: Int = getColumnIndexOrThrow(_cursor, "user_profile_realname")
            val _cursorIndexOfGender: Int = getColumnIndexOrThrow(_cursor, "user_profile_gender")
            val _cursorIndexOfIsHideGender: Int = getColumnIndexOrThrow(_cursor, "user_profile_hide_gender")
            val _cursorIndexOfBirthday: Int = getColumnIndexOrThrow(_cursor, "user_profile_birthday")
            val _cursorIndexOfShowBirthdayPrivacy: Int = getColumnIndexOrThrow(_cursor, "user_profile_show_birthday")
            val _cursorIndexOfCellphone: Int = getColumnIndexOrThrow(_cursor, "user_profile_cellphone")
            val _cursorIndexOfCountryCallingCode: Int = getColumnIndexOrThrow(_cursor, "user_profile_country_calling_code")
            val _cursorIndexOfIsCompleted: Int = getColumnIndexOrThrow(_cursor, "user_profile_profile_is_completed")
            val _cursorIndexOfIsSocialUser: Int = getColumnIndexOrThrow(_cursor, "user_profile_is_social_user")
            val _cursorIndexOfIsAccredited: Int = getColumnIndexOrThrow(_cursor, "user_profile_is_accredited")
            val _cursorIndexOfAccreditedDatetime: Int = getColumnIndexOrThrow(_cursor, "user_profile_accredited_datetime")
            val _cursorIndexOfFeedEntitlement: Int = getColumnIndexOrThrow(_cursor, "user_profile_feed_entitlement")
            val _cursorIndexOfVerticalCoverImage: Int = getColumnIndexOrThrow(_cursor, "user_profile_vertical_cover_image")
            val _cursorIndexOfHorizontalCoverImage: Int = getColumnIndexOrThrow(_cursor, "user_profile_horizontal_cover_image")
            val _cursorIndexOfTotalPlaysCount: Int = getColumnIndexOrThrow(_cursor, "user_profile_totalPlaysCount")
            val _cursorIndexOfMerchandiseEnable: Int = getColumnIndexOrThrow(_cursor, "user_profile_merchandise_enable")
            val _cursorIndexOfCustomizedIdentity: Int = getColumnIndexOrThrow(_cursor, "user_profile_customized_identity")
            val _cursorIndexOfIsHideLocation: Int = getColumnIndexOrThrow(_cursor, "user_profile_hide_location")
            val _cursorIndexOfType_2: Int = getColumnIndexOrThrow(_cursor, "user_profile_locationtype")
            val _cursorIndexOfId_2: Int = getColumnIndexOrThrow(_cursor, "user_profile_locationid")
            val _cursorIndexOfLevel1Name: Int = getColumnIndexOrThrow(_cursor, "user_profile_locationlevel1Name")
            val _cursorIndexOfLevel1Code: Int = getColumnIndexOrThrow(_cursor, "user_profile_locationlevel1Code")
            val _cursorIndexOfLevel2Name: Int = getColumnIndexOrThrow(_cursor, "user_profile_locationlevel2Name")
            val _cursorIndexOfLevel2Code: Int = getColumnIndexOrThrow(_cursor, "user_profile_locationlevel2Code")
            val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "user_profile_locationdisplayName")
            val _cursorIndexOfSiteId: Int = getColumnIndexOrThrow(_cursor, "user_profile_locationsiteId")
            val _cursorIndexOfType_3: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_type")
            val _cursorIndexOfId_3: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_id")
            val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_user")
            val _cursorIndexOfName_1: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_name")
            val _cursorIndexOfDescription_1: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_description")
            val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_cover")
            val _cursorIndexOfFansName: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_fansName")
            val _cursorIndexOfFansColor: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_fansColor")
            val _cursorIndexOfFansIcon: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_fansIcon")
            val _cursorIndexOfFansIconThumbnail: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_fansIconThumbnail")
            val _cursorIndexOfUrl_1: Int = getColumnIndexOrThrow(_cursor, "user_lorderio_url")
            // Keyed by parent id, like the liked-show map, but each list collects TimetableRecord
            // children. These list objects are the ones the result receives.
            val _collectionTimetables: ArrayMap<String, ArrayList<TimetableRecord>> = ArrayMap<String, ArrayList<TimetableRecord>>()
            // The key pass records every non-null id once. A single row with id "v1" leaves {"v1":
            // []} before the fetch.
            while (_cursor.moveToNext()) {
              val _tmpKey: String? = if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getString(_cursorIndexOfId)
              if (_tmpKey != null) {
                if (!_collectionTimetables.containsKey(_tmpKey)) {
                  _collectionTimetables.put(_tmpKey, ArrayList<TimetableRecord>())
                }
              }
            }
            // Rewinds once the key pass is done, so the cursor sits before the first row again
            // when the relation fetch finishes.
            _cursor.moveToPosition(-1)
            // Fills each key's list from timetable rows in one IN query, or through chunked calls
            // when more than 999 keys were gathered. It finishes before the parent row is read.
            _relationCollectionTimetableAscomLorvinixLorvinixModelDbTimetableRecord(_collectionTimetables)
            // As in the liked-show observer, only the first row becomes the result, and an empty
            // cursor leads to null.
            val _result: VenueActivityWithTimetablesRecord?
            if (_cursor.moveToFirst()) {
              val _tmpId: String?
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId)
              }
              val _tmpType: String?
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType)
              }
              val _tmpName: String?
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName)
              }
              val _tmpImage: String?
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage)
              }
              val _tmpUrl: String?
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
              }
              // The three parent timestamps are read with getLong and no isNull check, then
              // converted by the shared date converter.
              val _tmp: Long = _cursor.getLong(_cursorIndexOfStartTime)
              val _tmpStartTime: Date = __dateConverter.longToDate(_tmp)
              val _tmpVenueName: String?
              if (_cursor.isNull(_cursorIndexOfVenueName)) {
                _tmpVenueName = null
              } else {
                _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName)
              }
              // The flag column holds an integer: 0 maps to false and anything else to true.
              val _tmpIsVerified: Boolean
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified)
              _tmpIsVerified = _tmp_1 != 0
              val _tmpArea: String?
              if (_cursor.isNull(_cursorIndexOfArea)) {
                _tmpArea = null
              } else {
                _tmpArea = _cursor.getString(_cursorIndexOfArea)
              }
              val _tmpCity: String?
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity)
              }
              val _tmpAddress: String?
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
              }
              val _tmpPlaceId: String?
              if (_cursor.isNull(_cursorIndexOfPlaceId)) {
                _tmpPlaceId = null
              } else {
                _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId)
              }
              val _tmp_2: Long = _cursor.getLong(_cursorIndexOfLastModified)
              val _tmpLastModified: Date = __dateConverter.longToDate(_tmp_2)
              // The nullable counts check isNull first, so NULL reaches the record as null and not
              // as 0.
              val _tmpShareCount: Int?
              if (_cursor.isNull(_cursorIndexOfShareCount)) {
                _tmpShareCount = null
              } else {
                _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount)
              }
              val _tmpParticipantsCount: Int?
              if (_cursor.isNull(_cursorIndexOfParticipantsCount)) {
                _tmpParticipantsCount = null
              } else {
                _tmpParticipantsCount = _cursor.getInt(_cursorIndexOfParticipantsCount)
              }
              val _tmpIsParticipant: Boolean
              val _tmp_3: Int
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsParticipant)
              _tmpIsParticipant = _tmp_3 != 0
              val _tmpDescription: String?
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
              }
              val _tmp_4: Long = _cursor.getLong(_cursorIndexOfCreatedAt)
              val _tmpCreatedAt: Date = __dateConverter.longToDate(_tmp_4)
              val _tmpCommentCount: Int?
              if (_cursor.isNull(_cursorIndexOfCommentCount)) {
                _tmpCommentCount = null
              } else {
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount)
              }
              // The JSON list columns are read as text, and NULL is passed through to the
              // converters as null.
              val _tmp_5: String?
              if (_cursor.isNull(_cursorIndexOfLineupNames)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfLineupNames)
              }
              val _tmpLineupNames = __stringListConverter.fromStringListJson(_tmp_5)
              val _tmpIsEnded: Boolean
              val _tmp_6: Int
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnded)
              _tmpIsEnded = _tmp_6 != 0
              val _tmpActiveStatus: Int?
              if (_cursor.isNull(_cursorIndexOfActiveStatus)) {
                _tmpActiveStatus = null
              } else {
                _tmpActiveStatus = _cursor.getInt(_cursorIndexOfActiveStatus)
              }
              val _tmp_7: String?
              if (_cursor.isNull(_cursorIndexOfTimetables)) {
                _tmp_7 = null
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfTimetables)
              }
              // The embedded timetables column decoded here is separate from the TimetableRecord
              // children fetched from the timetable table. The record carries both.
              val _tmpTimetables = __timetableListConverter.fromTimetableListJson(_tmp_7)
              val _tmp_8: String?
              if (_cursor.isNull(_cursorIndexOfStages)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfStages)
              }
              val _tmpStages = __stageListConverter.fromStageListJson(_tmp_8)
              val _tmpLineupsCount: Int?
              if (_cursor.isNull(_cursorIndexOfLineupsCount)) {
                _tmpLineupsCount = null
              } else {
                _tmpLineupsCount = _cursor.getInt(_cursorIndexOfLineupsCount)
              }
              // Uses the same all-NULL test as the liked-show observer: any single non-null user,
              // profile, location or fan club column produces a UserRecord.
              val _tmpUser: UserRecord?
              if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfIsStaff) && _cursor.isNull(_cursorIndexOfIsFollow) && _cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfIdentity) && _cursor.isNull(_cursorIndexOfFollowerCount) && _cursor.isNull(_cursorIndexOfFollowingCount) && _cursor.isNull(_cursorIndexOfIsBlocked) && _cursor.isNull(_cursorIndexOfIntroduction) && _cursor.isNull(_cursorIndexOfAccountIsValidated) && _cursor.isNull(_cursorIndexOfHadEditUsername) && _cursor.isNull(_cursorIndexOfSongsCount) && _cursor.isNull(_cursorIndexOfIsNewUser) && _cursor.isNull(_cursorIndexOfUnreadNotificationCount) && _cursor.isNull(_cursorIndexOfIsCellphoneVerified) && _cursor.isNull(_cursorIndexOfPlaylistsCount) && _cursor.isNull(_cursorIndexOfAlbumsCount) && _cursor.isNull(_cursorIndexOfLikeSongsCount) && _cursor.isNull(_cursorIndexOfUnverifiedEmail) && _cursor.isNull(_cursorIndexOfRealname) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfIsHideGender) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfShowBirthdayPrivacy) && _cursor.isNull(_cursorIndexOfCellphone) && _cursor.isNull(_cursorIndexOfCountryCallingCode) && _cursor.isNull(_cursorIndexOfIsCompleted) && _cursor.isNull(_cursorIndexOfIsSocialUser) && _cursor.isNull(_cursorIndexOfIsAccredited) && _cursor.isNull(_cursorIndexOfAccreditedDatetime) && _cursor.isNull(_cursorIndexOfFeedEntitlement) && _cursor.isNull(_cursorIndexOfVerticalCoverImage) && _cursor.isNull(_cursorIndexOfHorizontalCoverImage) && _cursor.isNull(_cursorIndexOfTotalPlaysCount) && _cursor.isNull(_cursorIndexOfMerchandiseEnable) && _cursor.isNull(_cursorIndexOfCustomizedIdentity) && _cursor.isNull(_cursorIndexOfIsHideLocation) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfLevel1Name) && _cursor.isNull(_cursorIndexOfLevel1Code) && _cursor.isNull(_cursorIndexOfLevel2Name) && _cursor.isNull(_cursorIndexOfLevel2Code) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfSiteId) && _cursor.isNull(_cursorIndexOfType_3) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfUser) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfCover) && _cursor.isNull(_cursorIndexOfFansName) && _cursor.isNull(_cursorIndexOfFansColor) && _cursor.isNull(_cursorIndexOfFansIcon) && _cursor.isNull(_cursorIndexOfFansIconThumbnail) && _cursor.isNull(_cursorIndexOfUrl_1)) {
                _tmpUser = null
              } else {
                // The user's scalar fields may each be null even inside this branch, for the same
                // reason as in the other observer.
                val _tmpId_1: String?
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpId_1 = null
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfId_1)
                }
                val _tmpType_1: String?
                if (_cursor.isNull(_cursorIndexOfType_1)) {
                  _tmpType_1 = null
                } else {
                  _tmpType_1 = _cursor.getString(_cursorIndexOfType_1)
                }
                val _tmpUsername: String?
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                  _tmpUsername = null
                } else {
                  _tmpUsername = _cursor.getString(_cursorIndexOfUsername)
                }
                val _tmpEmail: String?
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
                }
                // Nullable staff and follow flags keep NULL as null. Only a stored integer is
                // compared with zero.
                val _tmp_9: Int?
                if (_cursor.isNull(_cursorIndexOfIsStaff)) {
                  _tmp_9 = null
                } else {
                  _tmp_9 = _cursor.getInt(_cursorIndexOfIsStaff)
                }
                val _tmpIsStaff: Boolean?
                _tmpIsStaff = _tmp_9?.let { it ->
                  it != 0
                }
                val _tmp_10: Int?
                if (_cursor.isNull(_cursorIndexOfIsFollow)) {
                  _tmp_10 = null
                } else {
                  _tmp_10 = _cursor.getInt(_cursorIndexOfIsFollow)
                }
                val _tmpIsFollow: Boolean?
                _tmpIsFollow = _tmp_10?.let { it ->
                  it != 0
                }
                // The profile is null only when all of its own columns and all location columns
                // are NULL.
                val _tmpProfile: Profile?
                if (_cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfIdentity) && _cursor.isNull(_cursorIndexOfFollowerCount) && _cursor.isNull(_cursorIndexOfFollowingCount) && _cursor.isNull(_cursorIndexOfIsBlocked) && _cursor.isNull(_cursorIndexOfIntroduction) && _cursor.isNull(_cursorIndexOfAccountIsValidated) && _cursor.isNull(_cursorIndexOfHadEditUsername) && _cursor.isNull(_cursorIndexOfSongsCount) && _cursor.isNull(_cursorIndexOfIsNewUser) && _cursor.isNull(_cursorIndexOfUnreadNotificationCount) && _cursor.isNull(_cursorIndexOfIsCellphoneVerified) && _cursor.isNull(_cursorIndexOfPlaylistsCount) && _cursor.isNull(_cursorIndexOfAlbumsCount) && _cursor.isNull(_cursorIndexOfLikeSongsCount) && _cursor.isNull(_cursorIndexOfUnverifiedEmail) && _cursor.isNull(_cursorIndexOfRealname) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfIsHideGender) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfShowBirthdayPrivacy) && _cursor.isNull(_cursorIndexOfCellphone) && _cursor.isNull(_cursorIndexOfCountryCallingCode) && _cursor.isNull(_cursorIndexOfIsCompleted) && _cursor.isNull(_cursorIndexOfIsSocialUser) && _cursor.isNull(_cursorIndexOfIsAccredited) && _cursor.isNull(_cursorIndexOfAccreditedDatetime) && _cursor.isNull(_cursorIndexOfFeedEntitlement) && _cursor.isNull(_cursorIndexOfVerticalCoverImage) && _cursor.isNull(_cursorIndexOfHorizontalCoverImage) && _cursor.isNull(_cursorIndexOfTotalPlaysCount) && _cursor.isNull(_cursorIndexOfMerchandiseEnable) && _cursor.isNull(_cursorIndexOfCustomizedIdentity) && _cursor.isNull(_cursorIndexOfIsHideLocation) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfLevel1Name) && _cursor.isNull(_cursorIndexOfLevel1Code) && _cursor.isNull(_cursorIndexOfLevel2Name) && _cursor.isNull(_cursorIndexOfLevel2Code) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfSiteId)) {
                  _tmpProfile = null
                } else {
                  val _tmpImage_1: String?
                  if (_cursor.isNull(_cursorIndexOfImage_1)) {
                    _tmpImage_1 = null
                  } else {
                    _tmpImage_1 = _cursor.getString(_cursorIndexOfImage_1)
                  }
                  val _tmpNickname: String?
                  if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _tmpNickname = null
                  } else {
                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname)
                  }
                  val _tmpIdentity: Int?
                  if (_cursor.isNull(_cursorIndexOfIdentity)) {
                    _tmpIdentity = null
                  } else {
                    _tmpIdentity = _cursor.getInt(_cursorIndexOfIdentity)
                  }
                  // The non-nullable counts and flags are read without isNull, exactly as in the
                  // other observer.
                  val _tmpFollower_count: Int
                  _tmpFollower_count = _cursor.getInt(_cursorIndexOfFollowerCount)
                  val _tmpFollowing_count: Int
                  _tmpFollowing_count = _cursor.getInt(_cursorIndexOfFollowingCount)
                  val _tmpIsBlocked: Boolean
                  val _tmp_11: Int
                  _tmp_11 = _cursor.getInt(_cursorIndexOfIsBlocked)
                  _tmpIsBlocked = _tmp_11 != 0
                  val _tmpIntroduction: String?
                  if (_cursor.isNull(_cursorIndexOfIntroduction)) {
                    _tmpIntroduction = null
                  } else {
                    _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction)
                  }
                  val _tmpAccount_is_validated: Boolean
                  val _tmp_12: Int
                  _tmp_12 = _cursor.getInt(_cursorIndexOfAccountIsValidated)
                  _tmpAccount_is_validated = _tmp_12 != 0
                  val _tmpHad_edit_username: Boolean
                  val _tmp_13: Int
                  _tmp_13 = _cursor.getInt(_cursorIndexOfHadEditUsername)
                  _tmpHad_edit_username = _tmp_13 != 0
                  val _tmpSongs_count: Int
                  _tmpSongs_count = _cursor.getInt(_cursorIndexOfSongsCount)
                  val _tmpIs_new_user: Boolean
                  val _tmp_14: Int
                  _tmp_14 = _cursor.getInt(_cursorIndexOfIsNewUser)
                  _tmpIs_new_user = _tmp_14 != 0
                  val _tmpUnread_notification_count: Int
                  _tmpUnread_notification_count = _cursor.getInt(_cursorIndexOfUnreadNotificationCount)
                  val _tmpIs_cellphone_verified: Boolean
                  val _tmp_15: Int
                  _tmp_15 = _cursor.getInt(_cursorIndexOfIsCellphoneVerified)
                  _tmpIs_cellphone_verified = _tmp_15 != 0
                  val _tmpPlaylists_count: Int
                  _tmpPlaylists_count = _cursor.getInt(_cursorIndexOfPlaylistsCount)
                  val _tmpAlbums_count: Int
                  _tmpAlbums_count = _cursor.getInt(_cursorIndexOfAlbumsCount)
                  val _tmpLike_songs_count: Int
                  _tmpLike_songs_count = _cursor.getInt(_cursorIndexOfLikeSongsCount)
                  val _tmpUnverifiedEmail: String?
                  if (_cursor.isNull(_cursorIndexOfUnverifiedEmail)) {
                    _tmpUnverifiedEmail = null
                  } else {
                    _tmpUnverifiedEmail = _cursor.getString(_cursorIndexOfUnverifiedEmail)
                  }
                  val _tmpRealname: String?
                  if (_cursor.isNull(_cursorIndexOfRealname)) {
                    _tmpRealname = null
                  } else {
                    _tmpRealname = _cursor.getString(_cursorIndexOfRealname)
                  }
                  val _tmpGender: String?
                  if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null
                  } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender)
                  }
                  val _tmp_16: Int?
                  if (_cursor.isNull(_cursorIndexOfIsHideGender)) {
                    _tmp_16 = null
                  } else {
                    _tmp_16 = _cursor.getInt(_cursorIndexOfIsHideGender)
                  }
                  val _tmpIsHideGender: Boolean?
                  _tmpIsHideGender = _tmp_16?.let { it ->
                    it != 0
                  }
                  val _tmpBirthday: String?
                  if (_cursor.isNull(_cursorIndexOfBirthday)) {
                    _tmpBirthday = null
                  } else {
                    _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday)
                  }
                  val _tmpShowBirthdayPrivacy: Int?
                  if (_cursor.isNull(_cursorIndexOfShowBirthdayPrivacy)) {
                    _tmpShowBirthdayPrivacy = null
                  } else {
                    _tmpShowBirthdayPrivacy = _cursor.getInt(_cursorIndexOfShowBirthdayPrivacy)
                  }
                  val _tmpCellphone: String?
                  if (_cursor.isNull(_cursorIndexOfCellphone)) {
                    _tmpCellphone = null
                  } else {
                    _tmpCellphone = _cursor.getString(_cursorIndexOfCellphone)
                  }
                  val _tmpCountryCallingCode: Int?
                  if (_cursor.isNull(_cursorIndexOfCountryCallingCode)) {
                    _tmpCountryCallingCode = null
                  } else {
                    _tmpCountryCallingCode = _cursor.getInt(_cursorIndexOfCountryCallingCode)
                  }
                  val _tmp_17: Int?
                  if (_cursor.isNull(_cursorIndexOfIsCompleted)) {
                    _tmp_17 = null
                  } else {
                    _tmp_17 = _cursor.getInt(_cursorIndexOfIsCompleted)
                  }
                  val _tmpIsCompleted: Boolean?
                  _tmpIsCompleted = _tmp_17?.let { it ->
                    it != 0
                  }
                  val _tmp_18: Int?
                  if (_cursor.isNull(_cursorIndexOfIsSocialUser)) {
                    _tmp_18 = null
                  } else {
                    _tmp_18 = _cursor.getInt(_cursorIndexOfIsSocialUser)
                  }
                  val _tmpIsSocialUser: Boolean?
                  _tmpIsSocialUser = _tmp_18?.let { it ->
                    it != 0
                  }
                  val _tmp_19: Int?
                  if (_cursor.isNull(_cursorIndexOfIsAccredited)) {
                    _tmp_19 = null
                  } else {
                    _tmp_19 = _cursor.getInt(_cursorIndexOfIsAccredited)
                  }
                  val _tmpIsAccredited: Boolean?
                  _tmpIsAccredited = _tmp_19?.let { it ->
                    it != 0
                  }
                  val _tmpAccredited_datetime: String?
                  if (_cursor.isNull(_cursorIndexOfAccreditedDatetime)) {
                    _tmpAccredited_datetime = null
                  } else {
                    _tmpAccredited_datetime = _cursor.getString(_cursorIndexOfAccreditedDatetime)
                  }
                  val _tmpFeedEntitlement: Int?
                  if (_cursor.isNull(_cursorIndexOfFeedEntitlement)) {
                    _tmpFeedEntitlement = null
                  } else {
                    _tmpFeedEntitlement = _cursor.getInt(_cursorIndexOfFeedEntitlement)
                  }
                  val _tmpVerticalCoverImage: String?
                  if (_cursor.isNull(_cursorIndexOfVerticalCoverImage)) {
                    _tmpVerticalCoverImage = null
                  } else {
                    _tmpVerticalCoverImage = _cursor.getString(_cursorIndexOfVerticalCoverImage)
                  }
                  val _tmpHorizontalCoverImage: String?
                  if (_cursor.isNull(_cursorIndexOfHorizontalCoverImage)) {
                    _tmpHorizontalCoverImage = null
                  } else {
                    _tmpHorizontalCoverImage = _cursor.getString(_cursorIndexOfHorizontalCoverImage)
                  }
                  val _tmpTotalPlaysCount: Int?
                  if (_cursor.isNull(_cursorIndexOfTotalPlaysCount)) {
                    _tmpTotalPlaysCount = null
                  } else {
                    _tmpTotalPlaysCount = _cursor.getInt(_cursorIndexOfTotalPlaysCount)
                  }
                  val _tmpMerchandiseEnable: Boolean
                  val _tmp_20: Int
                  _tmp_20 = _cursor.getInt(_cursorIndexOfMerchandiseEnable)
                  _tmpMerchandiseEnable = _tmp_20 != 0
                  val _tmpCustomizedIdentity: String?
                  if (_cursor.isNull(_cursorIndexOfCustomizedIdentity)) {
                    _tmpCustomizedIdentity = null
                  } else {
                    _tmpCustomizedIdentity = _cursor.getString(_cursorIndexOfCustomizedIdentity)
                  }
                  val _tmp_21: Int?
                  if (_cursor.isNull(_cursorIndexOfIsHideLocation)) {
                    _tmp_21 = null
                  } else {
                    _tmp_21 = _cursor.getInt(_cursorIndexOfIsHideLocation)
                  }
                  val _tmpIsHideLocation: Boolean?
                  _tmpIsHideLocation = _tmp_21?.let { it ->
                    it != 0
                  }
                  // A non-null value in any location column builds a Location, and the !! calls in
                  // its constructor then require type, both level names, both level codes and the
                  // display name.
                  val _tmpLocation: Location?
                  if (_cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfLevel1Name) && _cursor.isNull(_cursorIndexOfLevel1Code) && _cursor.isNull(_cursorIndexOfLevel2Name) && _cursor.isNull(_cursorIndexOfLevel2Code) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfSiteId)) {
                    _tmpLocation = null
                  } else {
                    val _tmpType_2: String?
                    if (_cursor.isNull(_cursorIndexOfType_2)) {
                      _tmpType_2 = null
                    } else {
                      _tmpType_2 = _cursor.getString(_cursorIndexOfType_2)
                    }
                    val _tmpId_2: Int
                    _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2)
                    val _tmpLevel1Name: String?
                    if (_cursor.isNull(_cursorIndexOfLevel1Name)) {
                      _tmpLevel1Name = null
                    } else {
                      _tmpLevel1Name = _cursor.getString(_cursorIndexOfLevel1Name)
                    }
                    val _tmpLevel1Code: String?
                    if (_cursor.isNull(_cursorIndexOfLevel1Code)) {
                      _tmpLevel1Code = null
                    } else {
                      _tmpLevel1Code = _cursor.getString(_cursorIndexOfLevel1Code)
                    }
                    val _tmpLevel2Name: String?
                    if (_cursor.isNull(_cursorIndexOfLevel2Name)) {
                      _tmpLevel2Name = null
                    } else {
                      _tmpLevel2Name = _cursor.getString(_cursorIndexOfLevel2Name)
                    }
                    val _tmpLevel2Code: String?
                    if (_cursor.isNull(_cursorIndexOfLevel2Code)) {
                      _tmpLevel2Code = null
                    } else {
                      _tmpLevel2Code = _cursor.getString(_cursorIndexOfLevel2Code)
                    }
                    val _tmpDisplayName: String?
                    if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                      _tmpDisplayName = null
                    } else {
                      _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                    }
                    val _tmpSiteId: Int
                    _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId)
                    _tmpLocation = Location(_tmpType_2!!, _tmpId_2, _tmpLevel1Name!!, _tmpLevel1Code!!, _tmpLevel2Name!!, _tmpLevel2Code!!, _tmpDisplayName!!, _tmpSiteId)
                  }
                  // Arguments are positional and must stay in the same order as the matching
                  // Profile call in the liked-show observer.
                  _tmpProfile = Profile(_tmpImage_1, _tmpNickname, _tmpIdentity, _tmpFollower_count,
                      _tmpFollowing_count, _tmpIsBlocked, _tmpIntroduction, _tmpAccount_is_validated,
                      _tmpHad_edit_username, _tmpSongs_count, _tmpIs_new_user, _tmpUnread_notification_count,
                      _tmpIs_cellphone_verified, _tmpPlaylists_count, _tmpAlbums_count, _tmpLike_songs_count,
                      _tmpUnverifiedEmail, _tmpRealname, _tmpGender, _tmpIsHideGender, _tmpBirthday,
                      _tmpShowBirthdayPrivacy, _tmpCellphone, _tmpCountryCallingCode, _tmpIsCompleted,
                      _tmpIsSocialUser, _tmpIsAccredited, _tmpAccredited_datetime, _tmpFeedEntitlement,
                      _tmpVerticalCoverImage, _tmpHorizontalCoverImage, _tmpTotalPlaysCount, _tmpMerchandiseEnable,
                      _tmpCustomizedIdentity, _tmpLocation, _tmpIsHideLocation)
                }
                // The fan club is built when any of its columns is non-null, and then its type
                // must be present for the !! below.
                val _tmpLordeRio: LordeRio?
                if (_cursor.isNull(_cursorIndexOfType_3) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfUser) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfCover) && _cursor.isNull(_cursorIndexOfFansName) && _cursor.isNull(_cursorIndexOfFansColor) && _cursor.isNull(_cursorIndexOfFansIcon) && _cursor.isNull(_cursorIndexOfFansIconThumbnail) && _cursor.isNull(_cursorIndexOfUrl_1)) {
                  _tmpLordeRio = null
                } else {
                  val _tmpType_3: String?
                  if (_cursor.isNull(_cursorIndexOfType_3)) {
                    _tmpType_3 = null
                  } else {
                    _tmpType_3 = _cursor.getString(_cursorIndexOfType_3)
                  }
                  val _tmpId_3: Int
                  _tmpId_3 = _cursor.getInt(_cursorIndexOfId_3)
                  val _tmp_22: String?
                  if (_cursor.isNull(_cursorIndexOfUser)) {
                    _tmp_22 = null
                  } else {
                    _tmp_22 = _cursor.getString(_cursorIndexOfUser)
                  }
                  // The owner of the fan club is decoded from stored JSON by the user converter.
                  val _tmpUser_1: User?
                  _tmpUser_1 = __userConverter.fromUserJson(_tmp_22)
                  val _tmpName_2: String?
                  if (_cursor.isNull(_cursorIndexOfName_1)) {
                    _tmpName_2 = null
                  } else {
                    _tmpName_2 = _cursor.getString(_cursorIndexOfName_1)
                  }
                  val _tmpDescription_1: String?
                  if (_cursor.isNull(_cursorIndexOfDescription_1)) {
                    _tmpDescription_1 = null
                  } else {
                    _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1)
                  }
                  val _tmpCover: String?
                  if (_cursor.isNull(_cursorIndexOfCover)) {
                    _tmpCover = null
                  } else {
                    _tmpCover = _cursor.getString(_cursorIndexOfCover)
                  }
                  val _tmpFansName: String?
                  if (_cursor.isNull(_cursorIndexOfFansName)) {
                    _tmpFansName = null
                  } else {
                    _tmpFansName = _cursor.getString(_cursorIndexOfFansName)
                  }
                  val _tmpFansColor: String?
                  if (_cursor.isNull(_cursorIndexOfFansColor)) {
                    _tmpFansColor = null
                  } else {
                    _tmpFansColor = _cursor.getString(_cursorIndexOfFansColor)
                  }
                  val _tmpFansIcon: String?
                  if (_cursor.isNull(_cursorIndexOfFansIcon)) {
                    _tmpFansIcon = null
                  } else {
                    _tmpFansIcon = _cursor.getString(_cursorIndexOfFansIcon)
                  }
                  val _tmpFansIconThumbnail: String?
                  if (_cursor.isNull(_cursorIndexOfFansIconThumbnail)) {
                    _tmpFansIconThumbnail = null
                  } else {
                    _tmpFansIconThumbnail = _cursor.getString(_cursorIndexOfFansIconThumbnail)
                  }
                  val _tmpUrl_1: String?
                  if (_cursor.isNull(_cursorIndexOfUrl_1)) {
                    _tmpUrl_1 = null
                  } else {
                    _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1)
                  }
                  _tmpLordeRio = LordeRio(_tmpType_3!!, _tmpId_3, _tmpUser_1, _tmpName_2,
                      _tmpDescription_1, _tmpCover, _tmpFansName, _tmpFansColor, _tmpFansIcon, _tmpFansIconThumbnail,
                      _tmpUrl_1)
                }
                // The user record combines the scalar fields with a profile and a fan club that
                // may each be null on their own.
                _tmpUser = UserRecord(_tmpId_1, _tmpType_1, _tmpUsername, _tmpEmail, _tmpProfile, _tmpIsStaff,
                    _tmpIsFollow, _tmpLordeRio)
              }
              // Uses the same positional argument list as the liked-show observer, so adding a
              // VenueActivityRecord field means changing both calls. A NULL id or type throws
              // here.
              val _tmpVenueActivity = VenueActivityRecord(_tmpId!!,_tmpType!!,_tmpName,_tmpImage,_tmpUrl,_tmpStartTime,_tmpVenueName,_tmpIsVerified,_tmpArea,_tmpCity,_tmpAddress,_tmpPlaceId,_tmpLastModified,_tmpShareCount,_tmpParticipantsCount,_tmpIsParticipant,_tmpUser,_tmpDescription,_tmpCreatedAt,_tmpCommentCount,_tmpLineupNames,_tmpIsEnded,_tmpActiveStatus,_tmpTimetables,_tmpStages,_tmpLineupsCount)
              val _tmpTimetable: ArrayList<TimetableRecord>
              // The parent id is read again as the lookup key for its timetable list.
              val _tmpKey_1: String?
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
              }
              if (_tmpKey_1 != null) {
                // The first pass added every non-null id, so the get finds a list and its !!
                // holds.
                _tmpTimetable = _collectionTimetables.get(_tmpKey_1)!!
              } else {
                _tmpTimetable = ArrayList<TimetableRecord>()
              }
              // The attached timetable list is the one the relation helper filled, and it is empty
              // when no timetable row matched.
              _result = VenueActivityWithTimetablesRecord(_tmpVenueActivity,_tmpTimetable)
            } else {
              _result = null
            }
            // Marking success only after the result is built means a failed mapping ends in a
            // rollback when the transaction ends.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Releases the statement only when the Callable itself is collected, because each re-run of
      // call needs the same bound statement.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Writes one record through the insertion adapter inside its own transaction. The transaction
   * commits only when the adapter returns without throwing.
   */
  override fun insert(record: VenueActivityRecord): Unit {
    // Throws when the current thread is running a suspending Room transaction, so this blocking
    // transaction is never opened inside one.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Duplicate keys and conflicts are handled by the adapter's own insert statement, not by
      // this method.
      __insertionAdapter.insert(record)
      __db.setTransactionSuccessful()
    } finally {
      // Runs whether the insert succeeded or threw. Without setTransactionSuccessful having been
      // called, ending the transaction rolls the write back.
      __db.endTransaction()
    }
  }

  /**
   * Fills the given id-to-list map with liked_show rows whose venueActivityId is one of its keys.
   * It returns nothing and works only by adding to the lists already in the map, so a key with no
   * matching rows keeps its empty list.
   */
  fun _relationCollectionLikedShowAscomLorvinixLorvinixModelDbLikedShowRecord(_map: ArrayMap<String, ArrayList<LikedShowRecord>>) {
    val __mapKeySet: Set<String> = _map.keys
    // With no keys there is nothing to look up, so the method returns without running a query and
    // leaves the map as it is.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // check if the size is too big; larger maps are fetched in chunks
    if (_map.size > 999) {
      // 999 matches SQLite's classic default limit on bound parameters in one statement. A larger
      // map is split by recursiveFetchArrayMap, which passes each smaller map back into this
      // method.
      recursiveFetchArrayMap(_map, true) { __map ->
        _relationCollectionLikedShowAscomLorvinixLorvinixModelDbLikedShowRecord(__map)
      }
      return
    }
    // For three keys the finished text reads ... WHERE `venueActivityId` IN (?,?,?), because
    // appendPlaceholders writes one comma-separated ? for each key.
    val _stringBuilder: StringBuilder = newStringBuilder()
    // The columns are listed explicitly and in a fixed order, which the hard-coded indexes 0 to 8
    // below rely on. Adding or moving a column here means updating those indexes too.
    _stringBuilder.append("SELECT `id`,`type`,`name`,`startTime`,`endTime`,`stage`,`lineups`,`venueActivityId`,`timetableId` FROM `liked_show` WHERE `venueActivityId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The bind count equals the key count, so every placeholder gets exactly one value.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    // Keys are bound in key-set iteration order. An IN test ignores order, so any order selects
    // the same rows.
    for (_item: String? in __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // No transaction is opened here; the calling observe callable's transaction already covers
    // this query. false is passed where the parent query passes true.
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // Unlike the OrThrow form, getColumnIndex returns -1 for a missing column. The method then
      // returns and leaves every list empty, and the finally still closes the cursor.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "venueActivityId")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the SELECT list above, with id at 0 and timetableId at 8.
      // Editing the SELECT without editing these would read the wrong columns.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfType: Int = 1
      val _cursorIndexOfName: Int = 2
      val _cursorIndexOfStartTime: Int = 3
      val _cursorIndexOfEndTime: Int = 4
      val _cursorIndexOfStage: Int = 5
      val _cursorIndexOfLineups: Int = 6
      val _cursorIndexOfVenueActivityId: Int = 7
      val _cursorIndexOfTimetableId: Int = 8
      // Each child row is routed by its venueActivityId to the matching list. Rows with a NULL
      // key, or a key absent from the map, are skipped. There is no ORDER BY, so each list keeps
      // whatever order SQLite returns.
      while (_cursor.moveToNext()) {
        val _tmpKey: String? = if (_cursor.isNull(_itemKeyIndex)) null else _cursor.getString(_itemKeyIndex)
        if (_tmpKey != null) {
          val _tmpRelation: ArrayList<LikedShowRecord>? = _map[_tmpKey]
          if (_tmpRelation != null) {
            val _item_1: LikedShowRecord
            val _tmpId: Int
            // The liked show's id is an Int read without isNull, unlike the string fields after
            // it.
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            // startTime and endTime become Date values through the Date(long) constructor, as
            // milliseconds since the epoch, rather than through the DAO's date converter.
            val _tmpStartTime: Date
            val _tmp: Long
            _tmp = _cursor.getLong(_cursorIndexOfStartTime)
            _tmpStartTime = Date(_tmp)
            val _tmpEndTime: Date
            val _tmp_1: Long
            _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime)
            _tmpEndTime = Date(_tmp_1)
            val _tmpStage: Stage?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfStage)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStage)
            }
            // A NULL stage stays null. Otherwise the JSON is parsed into a Stage with a fresh
            // Gson, and malformed text makes Gson throw, which ends the whole observe call.
            _tmpStage = if (_tmp_2 == null) {
              null
            } else {
              Gson().fromJson(_tmp_2, Stage::class.java)
            }
            val _tmpLineups: List<LineupRecord>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfLineups)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLineups)
            }
            // NULL lineups stay null. Otherwise the text is parsed as a JSON array into a list of
            // LineupRecord.
            if (_tmp_3 == null) {
              _tmpLineups = null
            } else {
              val _json: Gson = Gson()
              // The TypeToken carries the List<LineupRecord> element type that erasure would otherwise
              // lose. Parsing against a raw List would give Gson's map objects instead of LineupRecord
              // values.
              val _type: Type = LineupListTypeToken().type
              _tmpLineups = _json.fromJson<List<LineupRecord>>(_tmp_3, _type)
            }
            val _tmpVenueActivityId: String?
            if (_cursor.isNull(_cursorIndexOfVenueActivityId)) {
              _tmpVenueActivityId = null
            } else {
              _tmpVenueActivityId = _cursor.getString(_cursorIndexOfVenueActivityId)
            }
            val _tmpTimetableId: String?
            if (_cursor.isNull(_cursorIndexOfTimetableId)) {
              _tmpTimetableId = null
            } else {
              _tmpTimetableId = _cursor.getString(_cursorIndexOfTimetableId)
            }
            // Every field except the id and the two dates is passed with !!. A NULL type, name,
            // stage, lineups, venueActivityId or timetableId therefore throws
            // NullPointerException, and no result is emitted.
            _item_1 = LikedShowRecord(_tmpId,_tmpType!!,_tmpName!!,_tmpStartTime,_tmpEndTime,_tmpStage!!,_tmpLineups!!,_tmpVenueActivityId!!,_tmpTimetableId!!)
            // Adds to the list object the map already holds, which is the same list the observe
            // callable attaches to its result.
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Fills each parent id's list with timetable rows whose venueActivityID matches, by adding to
   * the lists already in the map. Keys with no rows keep an empty list.
   */
  fun _relationCollectionTimetableAscomLorvinixLorvinixModelDbTimetableRecord(_map: ArrayMap<String, ArrayList<TimetableRecord>>) {
    val __mapKeySet: Set<String> = _map.keys
    // Returns without querying when the map has no keys.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // check if the size is too big; larger maps are fetched in chunks
    if (_map.size > 999) {
      // Maps over 999 keys are split and passed back into this method in smaller pieces, keeping
      // each statement within SQLite's classic 999-parameter default.
      recursiveFetchArrayMap(_map, true) { __map ->
        _relationCollectionTimetableAscomLorvinixLorvinixModelDbTimetableRecord(__map)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    // The `order` column needs backticks because ORDER is an SQL keyword. The eight columns are
    // listed in the order the fixed indexes below assume.
    _stringBuilder.append("SELECT `id`,`type`,`order`,`startTime`,`endTime`,`lastModified`,`shows`,`venueActivityID` FROM `timetable` WHERE `venueActivityID` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // One bind slot per key, matching the placeholders appended above.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    // Keys are bound in key-set order. Under IN, their order has no effect on which rows are
    // returned.
    for (_item: String? in __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // Runs inside the caller's transaction, with false where the parent query passes true.
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // The key column is spelled venueActivityID, with a capital D, unlike liked_show's
      // venueActivityId. This string must match the timetable column. A result without it makes
      // the method return with the lists left empty.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "venueActivityID")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions 0 to 7 follow the SELECT list above, with id first and venueActivityID last.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfType: Int = 1
      val _cursorIndexOfOrder: Int = 2
      val _cursorIndexOfStartTime: Int = 3
      val _cursorIndexOfEndTime: Int = 4
      val _cursorIndexOfLastModified: Int = 5
      val _cursorIndexOfShows: Int = 6
      val _cursorIndexOfVenueActivityID: Int = 7
      // Rows are routed to their parent's list by key. Rows with a NULL key or an unknown key are
      // dropped, and without an ORDER BY the lists keep SQLite's row order.
      while (_cursor.moveToNext()) {
        val _tmpKey: String? = if (_cursor.isNull(_itemKeyIndex)) null else _cursor.getString(_itemKeyIndex)
        if (_tmpKey != null) {
          val _tmpRelation: ArrayList<TimetableRecord>? = _map[_tmpKey]
          if (_tmpRelation != null) {
            val _item_1: TimetableRecord
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpOrder: String?
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null
            } else {
              _tmpOrder = _cursor.getString(_cursorIndexOfOrder)
            }
            // startTime, endTime and lastModified are each built with Date(long) from the stored
            // milliseconds, without the DAO's date converter.
            val _tmpStartTime: Date
            val _tmp: Long
            _tmp = _cursor.getLong(_cursorIndexOfStartTime)
            _tmpStartTime = Date(_tmp)
            val _tmpEndTime: Date
            val _tmp_1: Long
            _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime)
            _tmpEndTime = Date(_tmp_1)
            val _tmpLastModified: Date
            val _tmp_2: Long
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastModified)
            _tmpLastModified = Date(_tmp_2)
            val _tmpShows: List<ShowRecord>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfShows)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfShows)
            }
            // NULL shows stay null. Otherwise the JSON array is parsed into a list of ShowRecord.
            if (_tmp_3 == null) {
              _tmpShows = null
            } else {
              val _json: Gson = Gson()
              // The TypeToken keeps the ShowRecord element type that erasure would drop from List<ShowRecord>.
              val _type: Type = ShowListTypeToken().type
              _tmpShows = _json.fromJson<List<ShowRecord>>(_tmp_3, _type)
            }
            val _tmpVenueActivityID: String?
            if (_cursor.isNull(_cursorIndexOfVenueActivityID)) {
              _tmpVenueActivityID = null
            } else {
              _tmpVenueActivityID = _cursor.getString(_cursorIndexOfVenueActivityID)
            }
            // id, type, order, shows and venueActivityID are all passed with !!, so a NULL in any
            // of them throws NullPointerException and the observe call fails.
            _item_1 = TimetableRecord(_tmpId!!,_tmpType!!,_tmpOrder!!,_tmpStartTime,_tmpEndTime,_tmpLastModified,_tmpShows!!,_tmpVenueActivityID!!)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /** Accessors that VenueActivityQuery (Java) calls with the DAO it runs against. */
  companion object {
    @JvmStatic
    fun getDatabase(dao: VenueActivityDaoImpl): RoomDatabase = dao.__db

    /**
     * Returns the same DateConverter instance the DAO uses for its reads, so Java code and the DAO
     * convert dates with one shared object.
     */
    @JvmStatic
    fun getDateConverter(dao: VenueActivityDaoImpl): DateConverter = dao.__dateConverter
  }
}
