/*
 * Holds a parcelable domain record built from the _LordeRio entity, with a Room column name set on
 * each backing field. A secondary constructor copies every entity field and converts the nested
 * user through User's entity constructor. Parcelize generates the parcel writing and reading, so
 * every property type, User included, has to be one Parcelize can handle.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import androidx.room.ColumnInfo
import com.lorvinix.lorvinix.model.entity._LordeRio
import kotlinx.parcelize.Parcelize

@Parcelize
data class LordeRio(
        @field:ColumnInfo(name = "type")
        val type: String,
        @field:ColumnInfo(name = "id")
        val id: Int,
        @field:ColumnInfo(name = "user")
        val user: User? = null,
        @field:ColumnInfo(name = "name")
        val name: String?,
        @field:ColumnInfo(name = "description")
        val description: String?,
        @field:ColumnInfo(name = "cover")
        val cover: String?,
        @field:ColumnInfo(name = "fansName")
        val fansName: String?,
        @field:ColumnInfo(name = "fansColor")
        val fansColor: String?,
        @field:ColumnInfo(name = "fansIcon")
        val fansIcon: String?,
        @field:ColumnInfo(name = "fansIconThumbnail")
        val fansIconThumbnail: String?,
        @field:ColumnInfo(name = "url")
        val url: String?
) : Parcelable {
    /**
     * This always wraps entity.user, so a LordeRio built from an entity never has a null user. The
     * null default only applies to direct construction. Nullable text fields are copied unchanged.
     */
    constructor(entity: _LordeRio) : this (
            type = entity.type,
            id = entity.id,
            user = User(entity.user),
            name = entity.name,
            description = entity.description,
            cover = entity.cover,
            fansName = entity.fansName,
            fansColor = entity.fansColor,
            fansIcon = entity.fansIcon,
            fansIconThumbnail = entity.fansIconThumbnail,
            url = entity.url
    )
}
