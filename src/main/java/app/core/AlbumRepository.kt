package app.core

import android.content.Context
import com.google.gson.Gson
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.entity._Album
import com.nytimes.android.external.fs3.FileSystemPersisterFactory
import com.nytimes.android.external.fs3.filesystem.FileSystemFactory
import com.nytimes.android.external.store3.base.Persister
import com.nytimes.android.external.store3.base.impl.MemoryPolicy
import com.nytimes.android.external.store3.base.impl.Store
import com.nytimes.android.external.store3.base.impl.StoreBuilder
import com.nytimes.android.external.store3.middleware.GsonParserFactory
import io.reactivex.Single
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okio.BufferedSource

/**
 * Albums by id, cached like [PlaylistRepository]: in memory for ten minutes and on disk for an
 * hour, under the app cache directory.
 */
@Singleton
class AlbumRepository @Inject constructor(
    val apiManager: ApiClient,
    val gson: Gson,
    context: Context
) {
    val cacheDir = File(context.cacheDir.path + "/album")

    private val persister: Persister<BufferedSource, String> = FileSystemPersisterFactory.create(
        FileSystemFactory.create(cacheDir),
        ExtractorPathResolver(),
        1,
        TimeUnit.HOURS
    )

    private val store: Store<_Album, String> = StoreBuilder.parsedWithKey<String, BufferedSource, _Album>()
        .fetcher { id: String -> apiManager.getAlbum(id) }
        .persister(persister)
        .parser(GsonParserFactory.createSourceParser(gson, _Album::class.java))
        .memoryPolicy(MemoryPolicy.builder()
                .setExpireAfterWrite(10)
                .setExpireAfterTimeUnit(TimeUnit.MINUTES)
                .build())
        .open()

    /** The album Store; clear() drops what it holds in memory and on disk. */
    val cache: Store<_Album, String> get() = store

    /** Fetches the album from the network past both caches and stores the fresh result. */
    fun fetchAlbum(id: String): Single<Album> = store.fetch(id).map { Album(it) }

    /** Deletes the persisted albums and leaves an empty cache directory. */
    fun clearPersistedData() {
        try {
            cacheDir.deleteRecursively()
            cacheDir.mkdirs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
