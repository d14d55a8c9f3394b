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
    @SerializedName("image") var image: String? = null,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("identity") var identity: Int? = null,
    @SerializedName("follower_count") var followerCount: Int = 0,
    @SerializedName("following_count") var followingCount: Int = 0,
    @SerializedName("is_blocked") var isBlocked: Boolean = false,
    @SerializedName("introduction") var introduction: String? = null,
    @SerializedName("account_is_validated") var accountValidated: Boolean = false,
    @SerializedName("had_edit_username") var hadEditUsername: Boolean = false,
    @SerializedName("songs_count") var songCount: Int = 0,
    @SerializedName("is_new_user") var isNewUser: Boolean = false,
    @SerializedName("unread_notification_count") var unreadNotificationCount: Int = 0,
    @SerializedName("is_cellphone_verified") var cellPhoneVerified: Boolean = false,
    @SerializedName("playlists_count") var playlistsCount: Int = 0,
    @SerializedName("albums_count") var albumsCount: Int = 0,
    @SerializedName("like_songs_count") var likeSongsCount: Int = 0,
    @SerializedName("unverified_email") var unverifiedEmail: String? = null,
    @SerializedName("realname") var realName: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("is_hide_gender") var hideGender: Boolean? = null,
    @SerializedName("birthday") var birthday: String? = null,
    @SerializedName("show_birthday_privacy") var showBirthday: Int? = null,
    @SerializedName("cellphone") var cellphone: String? = null,
    @SerializedName("country_calling_code") var countryCallingCode: Int? = null,
    @SerializedName("is_completed") var profileIsCompleted: Boolean? = null,
    @SerializedName("is_social_user") var isSocialUser: Boolean? = null,
    @SerializedName("is_accredited") var isAccredited: Boolean? = null,
    @SerializedName("accredited_datetime") var accreditedDatetime: String? = null,
    @SerializedName("feed_entitlement") var feedEntitlement: Int? = null,
    @SerializedName("vertical_cover_image") var verticalCoverImage: String? = null,
    @SerializedName("horizontal_cover_image") var horizontalCoverImage: String? = null,
    @SerializedName("total_plays_count") var totalPlaysCount: Int? = null,
    @SerializedName("merchandise_enable") var merchandiseEnable: Boolean = false,
    @SerializedName("customized_identity") var customizedIdentity: String? = null,
    @SerializedName("location") var location: Location? = null,
    @SerializedName("is_hide_location") var hideLocation: Boolean? = null
) : Parcelable
