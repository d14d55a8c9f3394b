/*
 * Binds one like record into the 80 parameters of the insert statement from createQuery. The
 * record carries a nested user, that user's profile and location, and the user's LordeRio object.
 * Room's EntityInsertionAdapter calls bind once per entity, as InsertLikesTask does for a list
 * inside one transaction. Nullable references take bindNull and booleans are stored as 1 or 0.
 * Dates go through the DAO's DateConverter, and the LordeRio user is stored as Gson JSON text.
 * When a nested object is null, its columns and those of the objects beneath it are passed to
 * bindNulls.
 */
package app.likes;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converters.DateConverter;
import com.google.gson.Gson;
import com.lorvinix.lorvinix.db.AppDatabase;
import com.lorvinix.lorvinix.db.like.LikeRecord;
import com.lorvinix.lorvinix.model.db.UserRecord;
import com.lorvinix.lorvinix.model.domain.LordeRio;
import com.lorvinix.lorvinix.model.domain.Location;
import com.lorvinix.lorvinix.model.domain.Profile;
import com.lorvinix.lorvinix.model.domain.User;

public final class LikeInsertionAdapter extends EntityInsertionAdapter {
    /**
     * The DAO is kept only so bind can reach its dateConverter and readLock fields; this class
     * runs no queries through it.
     */
    public final LikeDaoImpl likeDao;

    /**
     * The database goes to EntityInsertionAdapter, which compiles createQuery against it and
     * reuses that statement across insert calls.
     */
    public LikeInsertionAdapter(LikeDaoImpl likeDao, AppDatabase db) {
        super(db);
        this.likeDao = likeDao;
    }

    /**
     * The same compiled statement serves every entity of a list, and SQLite keeps earlier bindings
     * until they are replaced. For that reason every index from 1 to 80 is bound on every path,
     * either with a value or through bindNull or bindNulls.
     */
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object obj) {
        // The cast relies on Room passing only likes entities to this adapter; any other type
        // throws ClassCastException.
        LikeRecord likeRecord = (LikeRecord) obj;
        // Nullable text columns all follow this pattern: a null field binds SQL NULL, otherwise
        // the string is bound. Android's bindString rejects null, so the check cannot be dropped.
        String str = likeRecord.id;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = likeRecord.type;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        // Primitive booleans cannot be null, so true is stored as 1 and false as 0; code reading
        // the column must treat it as 0 or 1.
        statement.bindLong(3, likeRecord.enable ? 1L : 0L);
        // getClass() on the converter only throws NullPointerException if the DAO's converter
        // field is null; the conversion itself goes through the static DateConverter.dateToLong.
        this.likeDao.dateConverter.getClass();
        // createdAt is stored as the long that dateToLong returns; there is no bindNull branch for
        // date columns here.
        statement.bindLong(4, DateConverter.dateToLong(likeRecord.createdAt));
        this.likeDao.dateConverter.getClass();
        // lastModified uses the same guard and conversion as createdAt, bound at column 5.
        statement.bindLong(5, DateConverter.dateToLong(likeRecord.lastModified));
        // Columns 6 to 19 describe the liked playable item, stored flat in the same row as the
        // like.
        String str3 = likeRecord.playableItemType;
        if (str3 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str3);
        }
        statement.bindLong(7, likeRecord.playableItemIsBlocked ? 1L : 0L);
        String str4 = likeRecord.playableItemName;
        if (str4 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str4);
        }
        // Boxed Integer counts store null as SQL NULL instead of 0, so a missing count stays
        // distinct from zero. A present value is widened to long; for example, 12 binds as 12L.
        Integer commentsCount = likeRecord.playableItemCommentsCount;
        if (commentsCount == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, commentsCount.intValue());
        }
        String str5 = likeRecord.playableItemImage;
        if (str5 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str5);
        }
        Integer likesCount = likeRecord.playableItemLikesCount;
        if (likesCount == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, likesCount.intValue());
        }
        Integer playsCount = likeRecord.playableItemPlaysCount;
        if (playsCount == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, playsCount.intValue());
        }
        // The item's modification date uses the same converter guard and static conversion as the
        // record's own dates, bound at column 13.
        this.likeDao.dateConverter.getClass();
        statement.bindLong(13, DateConverter.dateToLong(likeRecord.playableItemLastModified));
        // Columns 14 to 16 take three more primitive flags, each stored as 1 or 0.
        statement.bindLong(14, likeRecord.playableItemIsLike ? 1L : 0L);
        statement.bindLong(15, likeRecord.playableItemIsPublic ? 1L : 0L);
        statement.bindLong(16, likeRecord.playableItemEnable ? 1L : 0L);
        Integer shareCount = likeRecord.playableItemShareCount;
        if (shareCount == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, shareCount.intValue());
        }
        Integer length = likeRecord.playableItemLength;
        if (length == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, length.intValue());
        }
        Integer publicSongsCount = likeRecord.playableItemPublicSongsCount;
        if (publicSongsCount == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, publicSongsCount.intValue());
        }
        // is_dirty at column 20 is the last column of the like itself; everything from 21 to 80
        // comes from the nested user.
        statement.bindLong(20, likeRecord.isDirty ? 1L : 0L);
        UserRecord playableItemUser = likeRecord.playableItemUser;
        // When a user is present, columns 21 to 26 come from the user itself, 27 to 69 from its
        // profile and location, and 70 to 80 from its LordeRio object. Each nested object has its
        // own null branch.
        if (playableItemUser != null) {
            // Each getter is called twice, once for the check and once for the value, so the null
            // check only guards bindString if both calls return the same result.
            if (playableItemUser.getId() == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, playableItemUser.getId());
            }
            if (playableItemUser.getType() == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, playableItemUser.getType());
            }
            if (playableItemUser.getUsername() == null) {
                statement.bindNull(23);
            } else {
                statement.bindString(23, playableItemUser.getUsername());
            }
            if (playableItemUser.getEmail() == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, playableItemUser.getEmail());
            }
            // isStaff is a boxed Boolean, so it can store three states: NULL when absent, 1 for
            // true and 0 for false; isFollow below works the same way.
            if (playableItemUser.isStaff() == null) {
                statement.bindNull(25);
            } else {
                statement.bindLong(25, playableItemUser.isStaff().booleanValue() ? 1 : 0);
            }
            if (playableItemUser.isFollow() == null) {
                statement.bindNull(26);
            } else {
                statement.bindLong(26, playableItemUser.isFollow().booleanValue() ? 1 : 0);
            }
            // The profile is fetched once into a local, so columns 27 to 61 and the location all
            // come from the same object.
            Profile profile = playableItemUser.getProfile();
            if (profile != null) {
                String str6 = profile.image;
                if (str6 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, str6);
                }
                String str7 = profile.nickname;
                if (str7 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, str7);
                }
                Integer identity = profile.identity;
                if (identity == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, identity.intValue());
                }
                // Follower and following counts are bound directly with no null branch, as are the
                // later counts such as songCount and playlistsCount. These columns never receive
                // NULL while a profile exists.
                statement.bindLong(30, profile.followerCount);
                statement.bindLong(31, profile.followingCount);
                statement.bindLong(32, profile.isBlocked ? 1L : 0L);
                String str8 = profile.introduction;
                if (str8 == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, str8);
                }
                // accountValidated and the other unboxed flags in this block store 1 or 0 and
                // never NULL.
                statement.bindLong(34, profile.accountValidated ? 1L : 0L);
                statement.bindLong(35, profile.hadEditUsername ? 1L : 0L);
                statement.bindLong(36, profile.songCount);
                statement.bindLong(37, profile.isNewUser ? 1L : 0L);
                statement.bindLong(38, profile.unreadNotificationCount);
                statement.bindLong(39, profile.cellPhoneVerified ? 1L : 0L);
                statement.bindLong(40, profile.playlistsCount);
                statement.bindLong(41, profile.albumsCount);
                statement.bindLong(42, profile.likeSongsCount);
                String str9 = profile.unverifiedEmail;
                if (str9 == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, str9);
                }
                String str10 = profile.realName;
                if (str10 == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, str10);
                }
                String str11 = profile.gender;
                if (str11 == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, str11);
                }
                // Unlike the flags above, hideGender is a boxed Boolean, so it can be stored as
                // NULL; true binds 1 and false binds 0.
                Boolean hideGender = profile.hideGender;
                if (hideGender == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindLong(46, hideGender.booleanValue() ? 1 : 0);
                }
                String str12 = profile.birthday;
                if (str12 == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, str12);
                }
                // showBirthday is an Integer, not a Boolean, so the stored value is the integer
                // itself rather than a 1 or 0 mapping.
                Integer showBirthday = profile.showBirthday;
                if (showBirthday == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindLong(48, showBirthday.intValue());
                }
                String str13 = profile.cellphone;
                if (str13 == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, str13);
                }
                Integer countryCallingCode = profile.countryCallingCode;
                if (countryCallingCode == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindLong(50, countryCallingCode.intValue());
                }
                // profileIsCompleted, isSocialUser and isAccredited are boxed flags that follow
                // the same NULL, 1 or 0 rule as hideGender.
                if (profile.profileIsCompleted == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindLong(51, profile.profileIsCompleted.booleanValue() ? 1 : 0);
                }
                if (profile.isSocialUser == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindLong(52, profile.isSocialUser.booleanValue() ? 1 : 0);
                }
                if (profile.isAccredited == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindLong(53, profile.isAccredited.booleanValue() ? 1 : 0);
                }
                String str14 = profile.accreditedDatetime;
                if (str14 == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindString(54, str14);
                }
                Integer feedEntitlement = profile.feedEntitlement;
                if (feedEntitlement == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindLong(55, feedEntitlement.intValue());
                }
                // From here the profile is read through getters instead of fields; each nullable
                // getter is still checked before bindString or bindLong.
                if (profile.getVerticalCoverImage() == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindString(56, profile.getVerticalCoverImage());
                }
                if (profile.getHorizontalCoverImage() == null) {
                    statement.bindNull(57);
                } else {
                    statement.bindString(57, profile.getHorizontalCoverImage());
                }
                if (profile.getTotalPlaysCount() == null) {
                    statement.bindNull(58);
                } else {
                    // intValue converts the boxed play count to int, which bindLong then widens to
                    // long.
                    statement.bindLong(58, profile.getTotalPlaysCount().intValue());
                }
                // Column 59 has no null branch and always takes 1 or 0 while a profile exists.
                statement.bindLong(59, profile.getMerchandiseEnable() ? 1L : 0L);
                if (profile.getCustomizedIdentity() == null) {
                    statement.bindNull(60);
                } else {
                    statement.bindString(60, profile.getCustomizedIdentity());
                }
                if (profile.getHideLocation() == null) {
                    statement.bindNull(61);
                } else {
                    statement.bindLong(61, profile.getHideLocation().booleanValue() ? 1 : 0);
                }
                // The location supplies columns 62 to 69, directly after the profile's last
                // column, 61.
                Location location = profile.getLocation();
                if (location != null) {
                    if (location.getType() == null) {
                        statement.bindNull(62);
                    } else {
                        statement.bindString(62, location.getType());
                    }
                    // The location id and, at column 69, the site id are bound as longs with no
                    // null check.
                    statement.bindLong(63, location.getId());
                    if (location.getLevel1Name() == null) {
                        statement.bindNull(64);
                    } else {
                        statement.bindString(64, location.getLevel1Name());
                    }
                    if (location.getLevel1Code() == null) {
                        statement.bindNull(65);
                    } else {
                        statement.bindString(65, location.getLevel1Code());
                    }
                    if (location.getLevel2Name() == null) {
                        statement.bindNull(66);
                    } else {
                        statement.bindString(66, location.getLevel2Name());
                    }
                    if (location.getLevel2Code() == null) {
                        statement.bindNull(67);
                    } else {
                        statement.bindString(67, location.getLevel2Code());
                    }
                    if (location.getDisplayName() == null) {
                        statement.bindNull(68);
                    } else {
                        statement.bindString(68, location.getDisplayName());
                    }
                    statement.bindLong(69, location.getSiteId());
                } else {
                    // With no location, its eight columns, 62 to 69, are passed to bindNulls in
                    // two groups of four.
                    LibraryCallbacks.bindNulls(statement, 62, 63, 64, 65);
                    LibraryCallbacks.bindNulls(statement, 66, 67, 68, 69);
                }
            } else {
                // A missing profile covers columns 27 to 69, the profile's own columns plus its
                // location's. That is 43 columns: ten groups of four here, then three single
                // bindNull calls.
                LibraryCallbacks.bindNulls(statement, 27, 28, 29, 30);
                LibraryCallbacks.bindNulls(statement, 31, 32, 33, 34);
                LibraryCallbacks.bindNulls(statement, 35, 36, 37, 38);
                LibraryCallbacks.bindNulls(statement, 39, 40, 41, 42);
                LibraryCallbacks.bindNulls(statement, 43, 44, 45, 46);
                LibraryCallbacks.bindNulls(statement, 47, 48, 49, 50);
                LibraryCallbacks.bindNulls(statement, 51, 52, 53, 54);
                LibraryCallbacks.bindNulls(statement, 55, 56, 57, 58);
                LibraryCallbacks.bindNulls(statement, 59, 60, 61, 62);
                LibraryCallbacks.bindNulls(statement, 63, 64, 65, 66);
                statement.bindNull(67);
                statement.bindNull(68);
                statement.bindNull(69);
            }
            // The LordeRio object is read separately from the profile, so a user with no profile
            // can still fill columns 70 to 80.
            LordeRio lordeRio = playableItemUser.getLordeRio();
            if (lordeRio != null) {
                if (lordeRio.getType() == null) {
                    statement.bindNull(70);
                } else {
                    statement.bindString(70, lordeRio.getType());
                }
                // The LordeRio id is bound as a long with no null branch.
                statement.bindLong(71, lordeRio.getId());
                User user = lordeRio.getUser();
                // The getClass call only throws if the DAO's readLock field is null; the JSON
                // conversion below does not use it.
                this.likeDao.readLock.getClass();
                // A new Gson instance serializes the nested User to JSON text for column 72; Gson
                // turns a null user into the text null rather than returning null.
                String json = new Gson().toJson(user);
                if (json == null) {
                    statement.bindNull(72);
                } else {
                    statement.bindString(72, json);
                }
                if (lordeRio.getName() == null) {
                    statement.bindNull(73);
                } else {
                    statement.bindString(73, lordeRio.getName());
                }
                if (lordeRio.getDescription() == null) {
                    statement.bindNull(74);
                } else {
                    statement.bindString(74, lordeRio.getDescription());
                }
                if (lordeRio.getCover() == null) {
                    statement.bindNull(75);
                } else {
                    statement.bindString(75, lordeRio.getCover());
                }
                if (lordeRio.getFansName() == null) {
                    statement.bindNull(76);
                } else {
                    statement.bindString(76, lordeRio.getFansName());
                }
                if (lordeRio.getFansColor() == null) {
                    statement.bindNull(77);
                } else {
                    statement.bindString(77, lordeRio.getFansColor());
                }
                if (lordeRio.getFansIcon() == null) {
                    statement.bindNull(78);
                } else {
                    statement.bindString(78, lordeRio.getFansIcon());
                }
                if (lordeRio.getFansIconThumbnail() == null) {
                    statement.bindNull(79);
                } else {
                    statement.bindString(79, lordeRio.getFansIconThumbnail());
                }
                if (lordeRio.getUrl() == null) {
                    statement.bindNull(80);
                } else {
                    statement.bindString(80, lordeRio.getUrl());
                }
            } else {
                // With no LordeRio object, its eleven columns, 70 to 80, go to bindNulls in two
                // groups of four, followed by three single bindNull calls.
                LibraryCallbacks.bindNulls(statement, 70, 71, 72, 73);
                LibraryCallbacks.bindNulls(statement, 74, 75, 76, 77);
                statement.bindNull(78);
                statement.bindNull(79);
                statement.bindNull(80);
            }
        } else {
            // With no user, all sixty columns from 21 to 80 go to bindNulls in fifteen groups of
            // four. These cover the user, profile, location and LordeRio object.
            LibraryCallbacks.bindNulls(statement, 21, 22, 23, 24);
            LibraryCallbacks.bindNulls(statement, 25, 26, 27, 28);
            LibraryCallbacks.bindNulls(statement, 29, 30, 31, 32);
            LibraryCallbacks.bindNulls(statement, 33, 34, 35, 36);
            LibraryCallbacks.bindNulls(statement, 37, 38, 39, 40);
            LibraryCallbacks.bindNulls(statement, 41, 42, 43, 44);
            LibraryCallbacks.bindNulls(statement, 45, 46, 47, 48);
            LibraryCallbacks.bindNulls(statement, 49, 50, 51, 52);
            LibraryCallbacks.bindNulls(statement, 53, 54, 55, 56);
            LibraryCallbacks.bindNulls(statement, 57, 58, 59, 60);
            LibraryCallbacks.bindNulls(statement, 61, 62, 63, 64);
            LibraryCallbacks.bindNulls(statement, 65, 66, 67, 68);
            LibraryCallbacks.bindNulls(statement, 69, 70, 71, 72);
            LibraryCallbacks.bindNulls(statement, 73, 74, 75, 76);
            LibraryCallbacks.bindNulls(statement, 77, 78, 79, 80);
        }
    }

    /**
     * The column list and its 80 placeholders fix the bind indices: id is 1, is_dirty is 20, the
     * user columns start at 21 and lorderio_url is 80. Names must match the table exactly,
     * including unseparated ones such as playableItem_user_profile_locationtype. OR REPLACE
     * replaces a row that conflicts on a unique key instead of failing the insert.
     */
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `likes` (`id`,`type`,`enable`,`createdAt`,`lastModified`,`playableItem_type`,`playableItem_is_blocked`,`playableItem_name`,`playableItem_comments_count`,`playableItem_image`,`playableItem_likes_count`,`playableItem_plays_count`,`playableItem_last_modified`,`playableItem_is_like`,`playableItem_is_public`,`playableItem_enable`,`playableItem_share_count`,`playableItem_length`,`playableItem_public_songs_count`,`is_dirty`,`playableItem_user_id`,`playableItem_user_type`,`playableItem_user_username`,`playableItem_user_email`,`playableItem_user_isStaff`,`playableItem_user_isFollow`,`playableItem_user_profile_image`,`playableItem_user_profile_nickname`,`playableItem_user_profile_identity`,`playableItem_user_profile_follower_count`,`playableItem_user_profile_following_count`,`playableItem_user_profile_is_blocked`,`playableItem_user_profile_introduction`,`playableItem_user_profile_account_is_validated`,`playableItem_user_profile_had_edit_username`,`playableItem_user_profile_songs_count`,`playableItem_user_profile_is_new_user`,`playableItem_user_profile_unread_notification_count`,`playableItem_user_profile_is_cellphone_verified`,`playableItem_user_profile_playlists_count`,`playableItem_user_profile_albums_count`,`playableItem_user_profile_like_songs_count`,`playableItem_user_profile_unverified_email`,`playableItem_user_profile_realname`,`playableItem_user_profile_gender`,`playableItem_user_profile_hide_gender`,`playableItem_user_profile_birthday`,`playableItem_user_profile_show_birthday`,`playableItem_user_profile_cellphone`,`playableItem_user_profile_country_calling_code`,`playableItem_user_profile_profile_is_completed`,`playableItem_user_profile_is_social_user`,`playableItem_user_profile_is_accredited`,`playableItem_user_profile_accredited_datetime`,`playableItem_user_profile_feed_entitlement`,`playableItem_user_profile_vertical_cover_image`,`playableItem_user_profile_horizontal_cover_image`,`playableItem_user_profile_totalPlaysCount`,`playableItem_user_profile_merchandise_enable`,`playableItem_user_profile_customized_identity`,`playableItem_user_profile_hide_location`,`playableItem_user_profile_locationtype`,`playableItem_user_profile_locationid`,`playableItem_user_profile_locationlevel1Name`,`playableItem_user_profile_locationlevel1Code`,`playableItem_user_profile_locationlevel2Name`,`playableItem_user_profile_locationlevel2Code`,`playableItem_user_profile_locationdisplayName`,`playableItem_user_profile_locationsiteId`,`playableItem_user_lorderio_type`,`playableItem_user_lorderio_id`,`playableItem_user_lorderio_user`,`playableItem_user_lorderio_name`,`playableItem_user_lorderio_description`,`playableItem_user_lorderio_cover`,`playableItem_user_lorderio_fansName`,`playableItem_user_lorderio_fansColor`,`playableItem_user_lorderio_fansIcon`,`playableItem_user_lorderio_fansIconThumbnail`,`playableItem_user_lorderio_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
