/*
 * Mutable, parcelable key that combines the recommendation scope, genre and sort order of a song
 * list.
 */
package app.core

import android.os.Parcelable
import com.lorvinix.lorvinix.model.domain.Genre
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SongsFilterKey(var scope: RecommendScope, var genre: Genre, var sort: SongSort) : Parcelable
