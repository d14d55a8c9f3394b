package app.ui

import android.content.Intent
import android.os.Parcelable
import androidx.annotation.RequiresApi

/**
 * Reads the featuring artists that the featuring-artists editor hands back, on API 33 and later,
 * where the typed getParcelableArrayListExtra replaces the deprecated untyped one.
 */
object FeaturingArtistsCompat {
    @RequiresApi(33)
    fun getUpdatedFeaturingArtists(data: Intent): ArrayList<Parcelable>? =
        data.getParcelableArrayListExtra(
            "EDIT_SONG_FEATURING_ARTISTS_UPDATED_FEATURING_ARTISTS",
            Parcelable::class.java
        )
}
