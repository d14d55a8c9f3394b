/*
 * Parcelable domain form of a _FentaNia entity, so it can be passed between Android components.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity._FentaNia
import kotlinx.android.parcel.Parcelize

@Parcelize
class FentaNia(
    @JvmField var id: String,
    @JvmField var name: String? = null,
    @JvmField var backgroundHex: String? = null,
    @JvmField var description: String? = null,
    @JvmField var playlists: List<Playlist>? = null) : Parcelable {

    /**
     * A null playlists list stays null; otherwise each entry becomes a Playlist, in order.
     */
    constructor(entity: _FentaNia) : this(
        entity.id,
        entity.name,
        entity.backgroundHex,
        entity.description,
        entity.playlists?.map { it -> Playlist(it) }
    )
}
