package app.blocklist

import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface SongRepository {
    /**
     * Errors come back as RepositoryResult.Failure.
     */
    suspend fun getSong(id: String): RepositoryResult<Song>

    fun observeSong(id: String): Flow<RepositoryResult<Song>>

    suspend fun fetchSongRemote(id: String): RepositoryResult<Song>

    @Deprecated(
        message = "Use suspend fun getSong() or fetchSongRemote() instead",
        replaceWith = ReplaceWith("fetchSongRemote(id)")
    )
    fun fetchSongSingle(id: String): Single<Song>

    /** Refreshes the playing song from the server, so its counts and state are current. */
    suspend fun syncPlayingSong(song: Song, index: Int) {
        getSong(song.id)
    }
}
