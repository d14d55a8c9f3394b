/*
 * Flattens a promoted-user entity into four strings and parcels them by hand. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcel
import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity._PromoteUser

/**
 * A user a promoted feed is shown to promote, with the user's display name and avatar.
 * FeedContent parcels a list of these with CREATOR.
 */
data class PromoteUser(
    val id: String = "",
    val username: String? = null,
    val nickname: String? = null,
    val image: String? = null
) : Parcelable {
    /**
     * A missing profile leaves nickname and image null.
     */
    constructor(entity: _PromoteUser) : this(
        entity.id.orEmpty(),
        entity.username,
        entity.profile?.nickname,
        entity.profile?.image
    )

    /**
     * Reads the strings in the order writeToParcel writes them. A null id comes back as empty, so
     * id is never null after a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(username)
        parcel.writeString(nickname)
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoteUser> {
            override fun createFromParcel(parcel: Parcel): PromoteUser = PromoteUser(parcel)
            override fun newArray(size: Int): Array<PromoteUser?> = arrayOfNulls(size)
        }
    }
}
