/*
 * Callback for a loaded album that passes filteredSections, the album's song ids and the shuffle
 * flag to setupPaginators; null or empty ids do nothing.
 */
package app.player

import com.lorvinix.lorvinix.model.domain.Album

/**
 * Handles album songIds result
 */
class AlbumSongIdsHandler(
    private val svPlayer: PlaybackManager,
    private val filteredSections: Int,
    private val shuffle: Boolean
) : Function1<Album, Unit> {

    override fun invoke(album: Album) {
        if (album.songIds?.isNotEmpty() == true) {
            svPlayer.setupPaginators(filteredSections, album.songIds, shuffle)
        }
    }
}
