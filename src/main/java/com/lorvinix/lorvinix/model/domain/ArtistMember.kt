package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity._ArtistMember
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A member of a band's artist profile: the role title, the member's name and, when the member has
 * an account, the user.
 */
@Parcelize
data class ArtistMember(
    val id: Int,
    val title: String,
    val name: String?,
    val user: User?,
    val createdAt: Date
) : Parcelable {
    companion object {
        fun from(entity: _ArtistMember): ArtistMember =
            ArtistMember(entity.id, entity.title, entity.name, entity.user, entity.createdAt)
    }
}
