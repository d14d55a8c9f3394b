/*
 * Callback for a loaded playlist that passes playSongAt, the playlist's song ids and the shuffle
 * flag to setupPaginators; null or empty ids skip the call.
 */
package app.player

import com.lorvinix.lorvinix.model.domain.Playlist

/**
 * Handles playlist songIds result
 */
class PlaylistSongIdsHandler(
    private val svPlayer: PlaybackManager,
    private val playSongAt: Int,
    private val shuffle: Boolean
) : Function1<Playlist, Unit> {

    override fun invoke(playlist: Playlist) {
        if (playlist.songIds?.isNotEmpty() == true) {
            svPlayer.setupPaginators(playSongAt, playlist.songIds, shuffle)
        }
    }
}
