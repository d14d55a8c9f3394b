package download

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the download manager of OfflineDownloadService: songs the user keeps for offline play,
 * stored under files/offline and never evicted. One instance per process, as a SimpleCache locks
 * its folder.
 */
@Singleton
class OfflineDownloadUtil @Inject constructor(context: Context) {

    private val databaseProvider = StandaloneDatabaseProvider(context)

    private val cache = SimpleCache(File(context.filesDir, "offline"), NoOpCacheEvictor(), databaseProvider)

    val downloadManager: DownloadManager = DownloadManager(
        context,
        // A named index keeps these downloads apart from the cache service's.
        DefaultDownloadIndex(databaseProvider, "offline"),
        DefaultDownloaderFactory(
            CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory()),
            Executors.newFixedThreadPool(2)
        )
    )
}
