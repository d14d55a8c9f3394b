/*
 * Builds a parcelable domain value from a nullable _VenueActivityLineUp entity, copying each
 * field; Gson reads isConfirm from the is_confirm key.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.entity._VenueActivityLineUp
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VenueActivityLineUp(
    @JvmField val type: String?,
    @JvmField val id: String?,
    @JvmField val name: String?,
    @JvmField val user: User?,
    @SerializedName("is_confirm")
    @JvmField val isConfirm: Boolean?
) : Parcelable {

    /**
     * A null entity still gives an object: every field is null except user, which is always a User
     * built from the entity's possibly null user.
     */
    constructor(entity: _VenueActivityLineUp?) : this(
        type = entity?.type,
        id = entity?.id,
        name = entity?.name,
        user = User(entity?.user),
        isConfirm = entity?.isConfirm
    )
}
