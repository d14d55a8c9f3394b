package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A user's public and private profile as the API sends it inside the user object, and as the user
 * table stores it. The properties are mutable because the profile editor changes a draft copy in
 * place before sending it.
 */
@Parcelize
data class Profile(
    @JvmField @SerializedName("image") var image: String? = null,
    @JvmField @SerializedName("nickname") var nickname: String? = null,
    @JvmField @SerializedName("identity") var identity: Int? = null,
    @JvmField @SerializedName("follower_count") var followerCount: Int = 0,
    @JvmField @SerializedName("following_count") var followingCount: Int = 0,
    @JvmField @SerializedName("is_blocked") var isBlocked: Boolean = false,
    @JvmField @SerializedName("introduction") var introduction: String? = null,
    @JvmField @SerializedName("account_is_validated") var accountValidated: Boolean = false,
    @JvmField @SerializedName("had_edit_username") var hadEditUsername: Boolean = false,
    @JvmField @SerializedName("songs_count") var songCount: Int = 0,
    @JvmField @SerializedName("is_new_user") var isNewUser: Boolean = false,
    @JvmField @SerializedName("unread_notification_count") var unreadNotificationCount: Int = 0,
    @JvmField @SerializedName("is_cellphone_verified") var cellPhoneVerified: Boolean = false,
    @JvmField @SerializedName("playlists_count") var playlistsCount: Int = 0,
    @JvmField @SerializedName("albums_count") var albumsCount: Int = 0,
    @JvmField @SerializedName("like_songs_count") var likeSongsCount: Int = 0,
    @JvmField @SerializedName("unverified_email") var unverifiedEmail: String? = null,
    @JvmField @SerializedName("realname") var realName: String? = null,
    @JvmField @SerializedName("gender") var gender: String? = null,
    @JvmField @SerializedName("is_hide_gender") var hideGender: Boolean? = null,
    @JvmField @SerializedName("birthday") var birthday: String? = null,
    @JvmField @SerializedName("show_birthday_privacy") var showBirthday: Int? = null,
    @JvmField @SerializedName("cellphone") var cellphone: String? = null,
    @JvmField @SerializedName("country_calling_code") var countryCallingCode: Int? = null,
    @JvmField @SerializedName("is_completed") var profileIsCompleted: Boolean? = null,
    @JvmField @SerializedName("is_social_user") var isSocialUser: Boolean? = null,
    @JvmField @SerializedName("is_accredited") var isAccredited: Boolean? = null,
    @JvmField @SerializedName("accredited_datetime") var accreditedDatetime: String? = null,
    @JvmField @SerializedName("feed_entitlement") var feedEntitlement: Int? = null,
    @SerializedName("vertical_cover_image") var verticalCoverImage: String? = null,
    @SerializedName("horizontal_cover_image") var horizontalCoverImage: String? = null,
    @SerializedName("total_plays_count") var totalPlaysCount: Int? = null,
    @SerializedName("merchandise_enable") var merchandiseEnable: Boolean = false,
    @SerializedName("customized_identity") var customizedIdentity: String? = null,
    @SerializedName("location") var location: Location? = null,
    @SerializedName("is_hide_location") var hideLocation: Boolean? = null
) : Parcelable
