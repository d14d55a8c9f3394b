package app.merchandise3

/**
 * Loading state of one section of a user's profile (songs, featured songs, albums, playlists):
 * loading, failed with its error, loaded with items, or loaded with none.
 */
sealed class LoadState {

    object Loading : LoadState()

    data class Error(val error: Throwable) : LoadState()

    object Loaded : LoadState()

    object Empty : LoadState()
}
