/*
 * Builds parcelable featured-user entries for an upload and marks each one as added or deleted
 * through isDeleted.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UploadFeaturedUser(
    val id: Int? = null,
    val name: String? = null,
    val user: Int? = null,
    var isDeleted: Boolean? = null
) : Parcelable {
    companion object {
        /**
         * Links a known user by its id, narrowed with toInt(), and its profile nickname, leaving
         * the entry id null.
         */
        fun convertFromAdded(user: User): UploadFeaturedUser {
            return UploadFeaturedUser(user = user.id.toInt(), name = user.profile?.nickname, isDeleted = false)
        }

        /**
         * Carries only the existing entry id, with no name or user.
         */
        fun convertFromDeleted(id: Int?): UploadFeaturedUser {
            return UploadFeaturedUser(id = id, isDeleted = true)
        }

        /**
         * Makes a name-only entry with no linked user.
         */
        fun convertFromAdded(name: String): UploadFeaturedUser {
            return UploadFeaturedUser(name = name, isDeleted = false)
        }
    }
}
