package app.core

import app.blocklist.SongRepository
import app.likes.LikeDao
import javax.inject.Inject

/**
 * Groups the three repositories, and the like records' DAO, so they are injected as one dependency.
 */
class MediaRepositories @Inject constructor(
        val playlistRepository: PlaylistRepository,
        val albumRepository: AlbumRepository,
        val songRepository: SongRepository,
        val likeDao: LikeDao
)
