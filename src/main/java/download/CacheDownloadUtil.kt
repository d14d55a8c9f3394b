package download

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the download manager of CacheDownloadService: songs fetched ahead of play into the app's
 * cache folder, the least recently used dropped past [MAX_CACHE_BYTES]. One instance per process,
 * as a SimpleCache locks its folder.
 */
@Singleton
class CacheDownloadUtil @Inject constructor(context: Context) {

    private val databaseProvider = StandaloneDatabaseProvider(context)

    private val cache = SimpleCache(
        File(context.cacheDir, "song_cache"),
        LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES),
        databaseProvider
    )

    val downloadManager: DownloadManager = DownloadManager(
        context,
        // A named index keeps these downloads apart from the offline service's.
        DefaultDownloadIndex(databaseProvider, "cache"),
        DefaultDownloaderFactory(
            CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory()),
            Executors.newFixedThreadPool(2)
        )
    )

    companion object {
        const val MAX_CACHE_BYTES = 200L * 1024 * 1024
    }
}
