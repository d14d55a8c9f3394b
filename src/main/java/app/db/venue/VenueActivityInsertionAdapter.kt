/*
 * Turns one VenueActivityRecord into a single row of the venue_activity table through Room's
 * insertion-adapter contract: createQuery supplies an INSERT OR REPLACE statement over 85 columns,
 * and bind fills placeholders 1 through 85 for each entity. The record's own fields fill indices 1
 * to 25, while its nested user, that user's profile, the profile's location and the user's
 * lordeRio are flattened into prefixed columns 26 to 85. Dates go through the date converter held
 * by the DAO passed in, lists and the lordeRio user are stored as Gson JSON text, and booleans
 * become 1 or 0. When a nested object is absent, its whole block of indices is still bound to
 * NULL, so every placeholder is set on every call.
 */
package app.db.venue

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.converters.StageListToken
import app.data.converters.StringListToken
import app.data.converters.TimetableListToken
import com.google.gson.Gson
import com.lorvinix.lorvinix.db.AppDatabase
import com.lorvinix.lorvinix.model.db.UserRecord
import com.lorvinix.lorvinix.model.db.VenueActivityRecord
import com.lorvinix.lorvinix.model.domain.LordeRio
import com.lorvinix.lorvinix.model.domain.Location
import com.lorvinix.lorvinix.model.domain.Profile

/**
 * converters is read only for its dateConverter, which turns the three date fields into the longs
 * bound at indices 6, 13 and 18. The database is handed to Room's base adapter, which compiles the
 * statement from createQuery.
 */
class VenueActivityInsertionAdapter(
    val converters: VenueActivityDaoImpl,
    database: AppDatabase
) : EntityInsertionAdapter<VenueActivityRecord>(database) {
    /**
     * Room calls this to build the statement that bind then fills, so the column order here fixes
     * the meaning of every index used in bind. Adding, removing or moving a column means
     * renumbering every later bind call and adding or dropping one placeholder.
     */
    override fun createQuery(): String {
        // OR REPLACE makes SQLite delete any existing row that clashes with the new one on a
        // uniqueness constraint and insert this one in its place, so saving the same activity
        // again overwrites it instead of failing. Column 1 is id and column 85 is
        // user_lorderio_url, matching the first and last indices in bind.
        return "INSERT OR REPLACE INTO `venue_activity` (`id`,`type`,`name`,`image`,`url`,`startTime`,`venueName`,`isVerified`,`area`,`city`,`address`,`placeId`,`lastModified`,`shareCount`,`participantsCount`,`isParticipant`,`description`,`createdAt`,`commentCount`,`lineupNames`,`isEnded`,`activeStatus`,`timetables`,`stages`,`lineupsCount`,`user_id`,`user_type`,`user_username`,`user_email`,`user_isStaff`,`user_isFollow`,`user_profile_image`,`user_profile_nickname`,`user_profile_identity`,`user_profile_follower_count`,`user_profile_following_count`,`user_profile_is_blocked`,`user_profile_introduction`,`user_profile_account_is_validated`,`user_profile_had_edit_username`,`user_profile_songs_count`,`user_profile_is_new_user`,`user_profile_unread_notification_count`,`user_profile_is_cellphone_verified`,`user_profile_playlists_count`,`user_profile_albums_count`,`user_profile_like_songs_count`,`user_profile_unverified_email`,`user_profile_realname`,`user_profile_gender`,`user_profile_hide_gender`,`user_profile_birthday`,`user_profile_show_birthday`,`user_profile_cellphone`,`user_profile_country_calling_code`,`user_profile_profile_is_completed`,`user_profile_is_social_user`,`user_profile_is_accredited`,`user_profile_accredited_datetime`,`user_profile_feed_entitlement`,`user_profile_vertical_cover_image`,`user_profile_horizontal_cover_image`,`user_profile_totalPlaysCount`,`user_profile_merchandise_enable`,`user_profile_customized_identity`,`user_profile_hide_location`,`user_profile_locationtype`,`user_profile_locationid`,`user_profile_locationlevel1Name`,`user_profile_locationlevel1Code`,`user_profile_locationlevel2Name`,`user_profile_locationlevel2Code`,`user_profile_locationdisplayName`,`user_profile_locationsiteId`,`user_lorderio_type`,`user_lorderio_id`,`user_lorderio_user`,`user_lorderio_name`,`user_lorderio_description`,`user_lorderio_cover`,`user_lorderio_fansName`,`user_lorderio_fansColor`,`user_lorderio_fansIcon`,`user_lorderio_fansIconThumbnail`,`user_lorderio_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Nullable scalars use the let-or-bindNull pattern: a present value is bound by its type and
     * an absent one becomes SQL NULL, while non-null fields are bound directly. Indices are
     * 1-based, as SQLite statements require.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: VenueActivityRecord) {
        // The elvis branch runs only when id is null, because bindString returns Unit, so let
        // yields a non-null result whenever the value exists and the bind happened.
        entity.id?.let { statement.bindString(1, it) } ?: statement.bindNull(1)
        entity.type?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
        entity.name?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
        entity.image?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
        entity.url?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
        // startTime is never bound as NULL; whatever dateToLong returns is stored as a long, and
        // the same holds for lastModified and createdAt at 13 and 18.
        statement.bindLong(6, converters.dateConverter.dateToLong(entity.startTime))
        entity.venueName?.let { statement.bindString(7, it) } ?: statement.bindNull(7)

        // A non-null Boolean is stored as INTEGER 1 or 0. For example, isVerified true binds index
        // 8 to 1. The same mapping is used for isParticipant, isEnded and the non-null profile
        // flags.
        val tmpIsVerified: Int = if (entity.isVerified) 1 else 0
        statement.bindLong(8, tmpIsVerified.toLong())

        entity.area?.let { statement.bindString(9, it) } ?: statement.bindNull(9)
        entity.city?.let { statement.bindString(10, it) } ?: statement.bindNull(10)
        entity.address?.let { statement.bindString(11, it) } ?: statement.bindNull(11)
        entity.placeId?.let { statement.bindString(12, it) } ?: statement.bindNull(12)
        statement.bindLong(13, converters.dateConverter.dateToLong(entity.lastModified))

        // Counts are widened with toLong because the statement binds only 64-bit integers; a null
        // count stays NULL instead of becoming 0.
        entity.shareCount?.let { statement.bindLong(14, it.toLong()) } ?: statement.bindNull(14)

        entity.participantsCount?.let { statement.bindLong(15, it.toLong()) }
            ?: statement.bindNull(15)
        val tmpIsParticipant: Int = if (entity.isParticipant) 1 else 0
        statement.bindLong(16, tmpIsParticipant.toLong())

        entity.description?.let { statement.bindString(17, it) } ?: statement.bindNull(17)
        statement.bindLong(18, converters.dateConverter.dateToLong(entity.createdAt))
        entity.commentCount?.let { statement.bindLong(19, it.toLong()) } ?: statement.bindNull(19)

        // The list is serialized with the explicit type from StringListToken, so Gson writes a
        // JSON array. For example, listOf("A", "B") becomes ["A","B"] and an empty list becomes
        // [], and only a null list leaves column 20 NULL. Reading the column back needs the same
        // token type.
        val lineupNamesJson: String? =
            entity.lineupNames?.let { Gson().toJson(it, StringListToken().type) }
        lineupNamesJson?.let { statement.bindString(20, it) } ?: statement.bindNull(20)
        val tmpIsEnded: Int = if (entity.isEnded) 1 else 0
        statement.bindLong(21, tmpIsEnded.toLong())
        entity.activeStatus?.let { statement.bindLong(22, it.toLong()) } ?: statement.bindNull(22)

        // Timetables and stages follow the same JSON-array rule as lineup names, each with its own
        // token type, into columns 23 and 24.
        val timetablesJson: String? =
            entity.timetables?.let { Gson().toJson(it, TimetableListToken().type) }
        timetablesJson?.let { statement.bindString(23, it) } ?: statement.bindNull(23)

        val stagesJson: String? = entity.stages?.let { Gson().toJson(it, StageListToken().type) }
        stagesJson?.let { statement.bindString(24, it) } ?: statement.bindNull(24)

        entity.lineupsCount?.let { statement.bindLong(25, it.toLong()) } ?: statement.bindNull(25)

        // The user block covers indices 26 through 85; if user is null, the final else binds all
        // 60 of them to NULL so none is skipped.
        val user: UserRecord? = entity.user
        if (user != null) {
            user.id?.let { statement.bindString(26, it) } ?: statement.bindNull(26)
            user.type?.let { statement.bindString(27, it) } ?: statement.bindNull(27)
            user.username?.let { statement.bindString(28, it) } ?: statement.bindNull(28)
            user.email?.let { statement.bindString(29, it) } ?: statement.bindNull(29)

            // Nullable Booleans keep three states: true binds 1, false binds 0 and null binds
            // NULL. For example, isStaff null leaves column 30 NULL rather than 0.
            val staffFlag: Int? = user.isStaff?.let { if (it) 1 else 0 }
            staffFlag?.let { statement.bindLong(30, it.toLong()) } ?: statement.bindNull(30)

            val followFlag: Int? = user.isFollow?.let { if (it) 1 else 0 }
            followFlag?.let { statement.bindLong(31, it.toLong()) } ?: statement.bindNull(31)

            val profile: Profile? = user.profile
            if (profile != null) {
                profile.image?.let { statement.bindString(32, it) } ?: statement.bindNull(32)
                profile.nickname?.let { statement.bindString(33, it) } ?: statement.bindNull(33)
                profile.identity?.let { statement.bindLong(34, it.toLong()) }
                    ?: statement.bindNull(34)
                // Follower and following counts are non-null in Profile, so they are bound
                // directly and are never NULL while a profile exists; they become NULL only in the
                // profile-null branch.
                statement.bindLong(35, profile.followerCount.toLong())
                statement.bindLong(36, profile.followingCount.toLong())

                val tmpIsBlocked: Int = if (profile.isBlocked) 1 else 0
                statement.bindLong(37, tmpIsBlocked.toLong())
                profile.introduction?.let { statement.bindString(38, it) } ?: statement.bindNull(
                    38
                )

                val tmpAccountValidated: Int =
                    if (profile.accountValidated) 1 else 0
                statement.bindLong(39, tmpAccountValidated.toLong())

                val tmpHadEditUsername: Int =
                    if (profile.hadEditUsername) 1 else 0
                statement.bindLong(40, tmpHadEditUsername.toLong())
                statement.bindLong(41, profile.songCount.toLong())

                val tmpIsNewUser: Int = if (profile.isNewUser) 1 else 0
                statement.bindLong(42, tmpIsNewUser.toLong())
                statement.bindLong(43, profile.unreadNotificationCount.toLong())

                val tmpCellPhoneVerified: Int =
                    if (profile.cellPhoneVerified) 1 else 0
                statement.bindLong(44, tmpCellPhoneVerified.toLong())
                statement.bindLong(45, profile.playlistsCount.toLong())
                statement.bindLong(46, profile.albumsCount.toLong())
                statement.bindLong(47, profile.likeSongsCount.toLong())

                profile.unverifiedEmail?.let { statement.bindString(48, it) } ?: statement.bindNull(
                    48
                )
                profile.realName?.let { statement.bindString(49, it) } ?: statement.bindNull(49)
                profile.gender?.let { statement.bindString(50, it) } ?: statement.bindNull(50)

                val hideGenderFlag: Int? = profile.hideGender?.let { if (it) 1 else 0 }
                hideGenderFlag?.let { statement.bindLong(51, it.toLong()) } ?: statement.bindNull(51)
                profile.birthday?.let { statement.bindString(52, it) } ?: statement.bindNull(52)

                // showBirthday and countryCallingCode are bound as integers through toLong, not as
                // text, unlike birthday and cellphone next to them.
                profile.showBirthday?.let { statement.bindLong(53, it.toLong()) }
                    ?: statement.bindNull(53)
                profile.cellphone?.let { statement.bindString(54, it) } ?: statement.bindNull(54)

                profile.countryCallingCode?.let { statement.bindLong(55, it.toLong()) }
                    ?: statement.bindNull(55)
                val profileCompletedFlag: Int? = profile.profileIsCompleted?.let { if (it) 1 else 0 }
                profileCompletedFlag?.let { statement.bindLong(56, it.toLong()) } ?: statement.bindNull(56)

                val socialUserFlag: Int? = profile.isSocialUser?.let { if (it) 1 else 0 }
                socialUserFlag?.let { statement.bindLong(57, it.toLong()) } ?: statement.bindNull(57)

                val accreditedFlag: Int? = profile.isAccredited?.let { if (it) 1 else 0 }
                accreditedFlag?.let { statement.bindLong(58, it.toLong()) } ?: statement.bindNull(58)

                profile.accreditedDatetime?.let { statement.bindString(59, it) }
                    ?: statement.bindNull(59)
                profile.feedEntitlement?.let { statement.bindLong(60, it.toLong()) }
                    ?: statement.bindNull(60)

                profile.verticalCoverImage?.let { statement.bindString(61, it) }
                    ?: statement.bindNull(61)
                profile.horizontalCoverImage?.let { statement.bindString(62, it) }
                    ?: statement.bindNull(62)

                profile.totalPlaysCount?.let { statement.bindLong(63, it.toLong()) }
                    ?: statement.bindNull(63)

                val tmpMerchandiseEnable: Int =
                    if (profile.merchandiseEnable) 1 else 0
                statement.bindLong(64, tmpMerchandiseEnable.toLong())

                profile.customizedIdentity?.let { statement.bindString(65, it) }
                    ?: statement.bindNull(65)

                val hideLocationFlag: Int? = profile.hideLocation?.let { if (it) 1 else 0 }
                hideLocationFlag?.let { statement.bindLong(66, it.toLong()) } ?: statement.bindNull(66)

                // Location fills indices 67 to 74. Its id and siteId are non-null and bound
                // straight as longs, so those two columns are NULL only when the location itself
                // is absent.
                val location: Location? = profile.location
                if (location != null) {
                    location.type?.let { statement.bindString(67, it) } ?: statement.bindNull(
                        67
                    )
                    statement.bindLong(68, location.id.toLong())
                    location.level1Name?.let { statement.bindString(69, it) }
                        ?: statement.bindNull(69)
                    location.level1Code?.let { statement.bindString(70, it) }
                        ?: statement.bindNull(70)
                    location.level2Name?.let { statement.bindString(71, it) }
                        ?: statement.bindNull(71)
                    location.level2Code?.let { statement.bindString(72, it) }
                        ?: statement.bindNull(72)
                    location.displayName?.let { statement.bindString(73, it) }
                        ?: statement.bindNull(73)
                    statement.bindLong(74, location.siteId.toLong())
                } else {
                    // 如果 Location 為 null，則將所有 Location 相關欄位設為 null
                    statement.bindNull(67)
                    // Every index in the block is bound explicitly because Room may bind one
                    // compiled statement for several entities in a single insert, and a skipped
                    // index could carry over the previous entity's value.
                    statement.bindNull(68)
                    statement.bindNull(69)
                    statement.bindNull(70)
                    statement.bindNull(71)
                    statement.bindNull(72)
                    statement.bindNull(73)
                    statement.bindNull(74)
                }
            } else {
                // 如果 Profile 為 null，則將所有 Profile 和 Location 相關欄位設為 null
                statement.bindNull(32)
                statement.bindNull(33)
                statement.bindNull(34)
                statement.bindNull(35)
                statement.bindNull(36)
                statement.bindNull(37)
                statement.bindNull(38)
                statement.bindNull(39)
                statement.bindNull(40)
                statement.bindNull(41)
                statement.bindNull(42)
                statement.bindNull(43)
                statement.bindNull(44)
                statement.bindNull(45)
                statement.bindNull(46)
                statement.bindNull(47)
                statement.bindNull(48)
                statement.bindNull(49)
                statement.bindNull(50)
                statement.bindNull(51)
                statement.bindNull(52)
                statement.bindNull(53)
                statement.bindNull(54)
                statement.bindNull(55)
                statement.bindNull(56)
                statement.bindNull(57)
                statement.bindNull(58)
                statement.bindNull(59)
                statement.bindNull(60)
                statement.bindNull(61)
                statement.bindNull(62)
                statement.bindNull(63)
                statement.bindNull(64)
                statement.bindNull(65)
                statement.bindNull(66)

                // 綁定 Location 相關欄位為 null
                statement.bindNull(67) // locationtype
                statement.bindNull(68) // locationid
                statement.bindNull(69) // locationlevel1Name
                statement.bindNull(70) // locationlevel1Code
                statement.bindNull(71) // locationlevel2Name
                statement.bindNull(72) // locationlevel2Code
                statement.bindNull(73) // locationdisplayName
                statement.bindNull(74) // locationsiteId
            }

            // The lordeRio block uses indices 75 to 85 and does not depend on whether the profile
            // exists. It is nulled as a whole in the else branch when lordeRio is absent.
            val lordeRio: LordeRio? = user.lordeRio
            if (lordeRio != null) {
                lordeRio.type?.let { statement.bindString(75, it) } ?: statement.bindNull(75)
                statement.bindLong(76, lordeRio.id.toLong())
                // lordeRio.user is serialized without a null check and without a type token, so
                // Gson uses its runtime class. Gson's toJson returns the text null for a null
                // object, so column 77 then holds that string rather than SQL NULL, and the let on
                // the next line always runs.
                val lordeRioUserJson: String? = Gson().toJson(lordeRio.user)
                lordeRioUserJson?.let { statement.bindString(77, it) } ?: statement.bindNull(77)
                lordeRio.name?.let { statement.bindString(78, it) } ?: statement.bindNull(78)
                lordeRio.description?.let { statement.bindString(79, it) } ?: statement.bindNull(
                    79
                )
                lordeRio.cover?.let { statement.bindString(80, it) } ?: statement.bindNull(80)
                lordeRio.fansName?.let { statement.bindString(81, it) } ?: statement.bindNull(81)
                lordeRio.fansColor?.let { statement.bindString(82, it) } ?: statement.bindNull(82)
                lordeRio.fansIcon?.let { statement.bindString(83, it) } ?: statement.bindNull(83)
                lordeRio.fansIconThumbnail?.let { statement.bindString(84, it) }
                    ?: statement.bindNull(84)
                lordeRio.url?.let { statement.bindString(85, it) } ?: statement.bindNull(85)
            } else {
                statement.bindNull(75)
                statement.bindNull(76)
                statement.bindNull(77)
                statement.bindNull(78)
                statement.bindNull(79)
                statement.bindNull(80)
                statement.bindNull(81)
                statement.bindNull(82)
                statement.bindNull(83)
                statement.bindNull(84)
                statement.bindNull(85)
            }
        } else {
            // With no user, the whole flattened range 26 to 85 is nulled, covering the user,
            // profile, location and lordeRio columns in the same order as the branches above.
            statement.bindNull(26)
            statement.bindNull(27)
            statement.bindNull(28)
            statement.bindNull(29)
            statement.bindNull(30)
            statement.bindNull(31)
            statement.bindNull(32)
            statement.bindNull(33)
            statement.bindNull(34)
            statement.bindNull(35)
            statement.bindNull(36)
            statement.bindNull(37)
            statement.bindNull(38)
            statement.bindNull(39)
            statement.bindNull(40)
            statement.bindNull(41)
            statement.bindNull(42)
            statement.bindNull(43)
            statement.bindNull(44)
            statement.bindNull(45)
            statement.bindNull(46)
            statement.bindNull(47)
            statement.bindNull(48)
            statement.bindNull(49)
            statement.bindNull(50)
            statement.bindNull(51)
            statement.bindNull(52)
            statement.bindNull(53)
            statement.bindNull(54)
            statement.bindNull(55)
            statement.bindNull(56)
            statement.bindNull(57)
            statement.bindNull(58)
            statement.bindNull(59)
            statement.bindNull(60)
            statement.bindNull(61)
            statement.bindNull(62)
            statement.bindNull(63)
            statement.bindNull(64)
            statement.bindNull(65)
            statement.bindNull(66)
            statement.bindNull(67)
            statement.bindNull(68)
            statement.bindNull(69)
            statement.bindNull(70)
            statement.bindNull(71)
            statement.bindNull(72)
            statement.bindNull(73)
            statement.bindNull(74)
            statement.bindNull(75)
            statement.bindNull(76)
            statement.bindNull(77)
            statement.bindNull(78)
            statement.bindNull(79)
            statement.bindNull(80)
            statement.bindNull(81)
            statement.bindNull(82)
            statement.bindNull(83)
            statement.bindNull(84)
            statement.bindNull(85)
        }
    }
}
