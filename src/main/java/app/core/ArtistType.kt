package app.core

import android.content.Context
import com.lorvinix.lorvinix.R

/**
 * The kind of act an artist profile describes. The server stores it by position, so the order of
 * the entries is part of the API.
 */
enum class ArtistType {
    SOLO_ARTIST,
    BAND,
    GROUP,
    COLLECTIVE,
    ORGANIZATION;

    /** The type's name as shown on a profile, in the app's language. */
    fun toString(context: Context): String = context.getString(
        when (this) {
            SOLO_ARTIST -> R.string.artist_type_solo_artist
            BAND -> R.string.artist_type_band
            GROUP -> R.string.artist_type_group
            COLLECTIVE -> R.string.artist_type_collective
            ORGANIZATION -> R.string.artist_type_organization
        }
    )
}
