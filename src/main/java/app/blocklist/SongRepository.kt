package app.blocklist

import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface SongRepository {
    /**
     * Errors come back as Result2.Failure. A Success may still carry a null Song.
     */
    suspend fun get(id: String): Result2<Song?>

    fun observeSong(id: String): Flow<Result2<Song?>>

    suspend fun fetchFromNetwork(id: String): Result2<Song?>

    @Deprecated(
        message = "Use suspend fun get() or fetchFromNetwork() instead",
        replaceWith = ReplaceWith("fetchFromNetwork(id)")
    )
    fun fetchSongSingle(id: String): Single<Song?>
}
