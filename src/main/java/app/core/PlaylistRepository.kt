/*
 * Loads playlists through a Store stack: the fetcher pulls raw JSON from the API, a file-system
 * persister keeps it under the app's cache directory, Gson parses it into _Playlist, and a memory
 * layer holds parsed results. Callers receive domain Playlist objects, either forced from the
 * network or taken from the cached layers. Persisted files are wiped through PendingAction, which
 * shares the cacheDir defined here.
 */
package app.core

import android.content.Context
import com.google.gson.Gson
import com.nytimes.android.external.fs3.FileSystemPersisterFactory
import com.nytimes.android.external.fs3.filesystem.FileSystemFactory
import com.nytimes.android.external.store3.base.Persister
import com.nytimes.android.external.store3.base.impl.MemoryPolicy
import com.nytimes.android.external.store3.base.impl.Store
import com.nytimes.android.external.store3.base.impl.StoreBuilder
import com.nytimes.android.external.store3.middleware.GsonParserFactory
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.entity._Playlist
import io.reactivex.Single
import okio.BufferedSource
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlaylistRepository @Inject constructor(
    val apiManager: ApiClient,
    val gson: Gson,
    context: Context
) {
    /**
     * All persisted playlists live under cache/playlist, the same directory clearPersistedData
     * deletes and recreates.
     */
    val cacheDir = File(context.cacheDir.path + "/playlist")
    /**
     * ExtractorPathResolver uses each playlist id as its file path, and 1 with HOURS sets the
     * persister's record expiry.
     */
    val parsedKotlinPlaylistPersister: Persister<BufferedSource, String> = FileSystemPersisterFactory.create(
        FileSystemFactory.create(cacheDir),
        ExtractorPathResolver(),
        1,
        TimeUnit.HOURS
    )

    /**
     * The key is the playlist id; the raw BufferedSource goes from the fetcher to the persister,
     * then the Gson parser builds a _Playlist. Parsed values stay in memory for 10 minutes after
     * being written.
     */
    val parsedKotlinPlaylistStore: Store<_Playlist, String> = StoreBuilder.parsedWithKey<String, BufferedSource, _Playlist>()
        .fetcher { id: String ->
            apiManager.lorviNixApi.getPlaylist(id)
        }
        .persister(parsedKotlinPlaylistPersister)
        .parser(GsonParserFactory.createSourceParser(gson, _Playlist::class.java))
        .memoryPolicy(MemoryPolicy.builder()
                .setExpireAfterWrite(10)
                .setExpireAfterTimeUnit(TimeUnit.MINUTES)
                .build())
        .open()

    fun fetchPlaylist(id: String): Single<Playlist> {
        // Store's fetch goes to the network first and then refreshes the disk and memory copies.
        return parsedKotlinPlaylistStore.fetch(id).map { Playlist(it) }
    }

    fun getCachedPlaylist(id: String): Single<Playlist> {
        // Store's get serves the memory copy, else the disk copy, else fetches; each result is
        // wrapped in a new Playlist.
        return parsedKotlinPlaylistStore.get(id).map { Playlist(it) }
    }

    /** The playlist Store; clear() drops what it holds in memory and on disk. */
    val cache: Store<_Playlist, String> get() = parsedKotlinPlaylistStore

    /** Deletes the persisted playlists and leaves an empty cache directory. */
    fun clearPersistedData() {
        // Runs on the calling thread; deletion errors are printed, not thrown, and the memory
        // layer of the Store is not touched.
        PendingAction(this, 0).run()
    }
}
