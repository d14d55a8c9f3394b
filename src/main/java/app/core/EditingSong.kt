/*
 * Holds a song's editable fields, mostly as mutable properties, and builds one from a Song through
 * EditingSongMapper. The companion's from() wraps that mapper so callers need no with() block.
 */
package app.core

import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.SongFeatureUser
import app.featuring.FeaturingUser
import java.util.Date

/**
 * Only id and enableClap are fixed once built; every other field can be reassigned in place.
 */
data class EditingSong(
    val id: String,
    var cover: String?,
    var name: String?,
    var isPublic: Boolean,
    var introduction: String?,
    var isLRCLyrics: Boolean,
    var lyrics: String?,
    var album: Album?,
    var genreId: Int?,
    var featuringUsers: List<FeaturingUser>,
    var publishDateTime: Date?,
    val enableClap: Boolean?,
    var exclusive: Exclusive?,
    var aiUsage: GenerationType
) {
    object EditingSongMapper {
        fun Song.toEditingSong(): EditingSong {
            // Arguments go by position in constructor order: image becomes cover, synopsis becomes
            // introduction, and isLyricLRC becomes isLRCLyrics. Featuring users go through
            // SongFeatureUser's toFeaturingUser, and enableClap is null when profitConfig is null.
            return EditingSong(
                id,
                image,
                name,
                isPublic,
                synopsis,
                isLyricLRC,
                lyrics,
                album,
                genreId,
                featureUsers.map { with(SongFeatureUser) { it.toFeaturingUser() } },
                publishAt,
                profitConfig?.clapEnabled,
                exclusive,
                aiUsage
            )
        }
    }

    companion object {
        /** A working copy of [song]'s editable fields. */
        fun from(song: Song): EditingSong = with(EditingSongMapper) { song.toEditingSong() }
    }
}
