/*
 * Holds a user's account, profile, membership and artist data as a parcelable feed item. It can be
 * built from a network entity or a stored database record, with absent sources giving an empty id
 * and type and null fields. As a GenericItem it reports its item type and localized label,
 * dispatches feed visitors, and supplies a share display model.
 */
package com.lorvinix.lorvinix.model.domain

import app.share2.FeedVisitor
import app.display.ShareableItemDisplayModel
import app.display.UserItem

import android.content.Context
import android.os.Parcelable

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.db.UserRecord
import com.lorvinix.lorvinix.model.entity._User

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import java.util.Locale

import kotlin.jvm.JvmField

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary-constructor properties, and every
 * parameter has a default.
 */
@Parcelize
data class User(
    override var id: String = "",
    override var type: String = "",
    @JvmField var username: String? = null,
    @JvmField var email: String? = null,
    @JvmField var profile: Profile? = null,
    @JvmField var userClapConfig: UserClapConfig? = null,
    var isStaff: Boolean? = null,
    var isFollow: Boolean? = null,
    var lordeRio: LordeRio? = null,
    var isLorderioMember: Boolean? = null,
    var association: Association? = null,
    val dateJoined: LocalDate? = null,
    val artistProfile: ArtistProfile? = null
) : GenericItem(), Parcelable {

    /**
     * Nested entities are wrapped in their domain types only when present, so a null child stays
     * null.
     */
    constructor(entity: _User?) : this(
        id = entity?.id ?: "",
        type = entity?.type ?: "",
        username = entity?.username,
        email = entity?.email,
        profile = entity?.profile,
        userClapConfig = entity?.userClapConfig?.let { UserClapConfig(it) },
        isStaff = entity?.isStaff,
        isFollow = entity?.isFollow,
        lordeRio = entity?.lorderio?.let { LordeRio(it) },
        isLorderioMember = entity?.isLorderioMember,
        association = entity?.association?.let { Association(it) },
        // The server sends the join date as a full timestamp; only the date part is kept
        dateJoined = entity?.dateJoined?.let {
            // The pattern's Z expects an offset such as +0000. Text that does not match makes
            // LocalDate.parse throw, and the exception leaves this constructor.
            LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()))
        },
        artistProfile = entity?.artistProfile?.let { ArtistProfile.from(it) }
    )

    /**
     * Records carry no clap config, association, join date or artist profile, so those stay null,
     * and lordeRio is reused as stored.
     */
    constructor(record: UserRecord?) : this(
        id = record?.id ?: "",
        type = record?.type ?: "",
        username = record?.username,
        email = record?.email,
        profile = record?.profile,
        userClapConfig = null,
        isStaff = record?.isStaff,
        isFollow = record?.isFollow,
        lordeRio = record?.lordeRio,
        isLorderioMember = null
    )

    override fun lookupItemType(): ItemType {
        return ItemType.User
    }

    override fun typeLocalizedString(context: Context): String {
        // Returns the artist label for every user, whether or not artistProfile is set.
        return context.resources.getString(R.string.string_artist)
    }

    override fun acceptVisitor(visitor: FeedVisitor) {
        // Double dispatch: the visitor gets the User overload.
        visitor.visitUser(this)
    }

    override val shareableIemDisplayModel: ShareableItemDisplayModel
        get() = UserItem(this)
}
