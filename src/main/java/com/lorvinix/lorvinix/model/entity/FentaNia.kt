/*
 * Parcelable value grouping an id, display text, a hex background string and playlists.
 */
package com.lorvinix.lorvinix.model.entity

import android.os.Parcelable
import com.lorvinix.lorvinix.model.domain.Playlist
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and reading for every constructor property.
 */
@Parcelize
data class FentaNia(val id: String,
                           val name: String,
                           val background_hex: String,
                           val description: String,
                           val playlists: Array<Playlist>) : Parcelable
