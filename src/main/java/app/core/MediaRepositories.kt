package app.core

import app.blocklist.SongRepository
import javax.inject.Inject

/**
 * Groups the three repositories so they are injected as one dependency.
 */
class MediaRepositories @Inject constructor(
        val playlistRepository: PlaylistRepository,
        val albumRepository: AlbumRepository,
        val songRepository: SongRepository
)
