package app.core

/**
 * Clears the cached data of the playlist, album and venue activity repositories.
 */
class CacheClearer(private val playlistRepository: PlaylistRepository,
                   private val albumRepository: AlbumRepository,
                   private val venueActivityRepository: VenueActivityCache) {

    /**
     * In-memory caches are cleared on the calling thread; persisted data is cleared on unjoined
     * threads that may still run after this returns.
     */
    fun clearCaches() {
        playlistRepository.cache.clear()
        Thread { playlistRepository.clearPersistedData() }.start()
        albumRepository.cache.clear()
        Thread { albumRepository.clearPersistedData() }.start()
        venueActivityRepository.cache.clear()
        Thread { venueActivityRepository.clearPersistedData() }.start()
    }

    /** The sign-in screen's name for [clearCaches]. */
    fun clear() = clearCaches()
}
