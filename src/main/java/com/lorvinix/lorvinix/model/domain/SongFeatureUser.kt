/*
 * Domain model of a featured credit on a song, built from a _SongFeatureUser entity and made
 * Parcelable through @Parcelize; the entity's nested user, when present, is wrapped as a User. A
 * companion extension turns the credit into a FeaturingUser.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import app.featuring.FeaturingUser
import com.lorvinix.lorvinix.model.entity._SongFeatureUser
import kotlinx.android.parcel.Parcelize

@Parcelize
class SongFeatureUser (
        val type: String,
        val id: String,
        val name: String,
        val user: User?,
        val isConfirmed: Boolean,
        val isRejected: Boolean
) : Parcelable {
    constructor(entity: _SongFeatureUser) : this(
            type = entity.type,
            id = entity.id,
            name = entity.name,
            user = if (entity.user != null) User(entity.user) else null,
            isConfirmed = entity.isConfirmed,
            isRejected = entity.isRejected
    )

    companion object {
        // A non-null user gives an SvUser wrapping that user; without one, only the stored name
        // and id survive, as a NonSvUser.
        fun SongFeatureUser.toFeaturingUser(): FeaturingUser = when (user) {
            null -> FeaturingUser.NonSvUser(name, id)
            else -> FeaturingUser.SvUser(user)
        }
    }
}
