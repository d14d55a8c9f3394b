/*
 * Each createDataSource call builds a new caching data source over the shared SimpleCache. It
 * falls back to the injected HTTP factory for data not in the cache and writes that data back in
 * 20 MiB fragments, with keys from PlayerCacheKeyFactory. The result is wrapped in a
 * SongFileUriFetcher that uses this factory's apiManager to turn player-scheme URIs into file
 * URLs.
 */
package app.media

import app.core.ApiManager
import player.PlayerCacheKeyFactory
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import javax.inject.Inject
import javax.inject.Singleton

@OptIn(UnstableApi::class)
@Singleton
class CachingDataSourceFactory @Inject constructor(
  val apiManager: ApiManager,
  private val cache: SimpleCache,
  private val httpDataSourceFactory: HttpDataSource.Factory
) : DataSource.Factory {

  override fun createDataSource(): DataSource {
    val cacheFactory = CacheDataSource
      .Factory()
      .setCache(cache)
      .setUpstreamDataSourceFactory(httpDataSourceFactory)
      .setCacheKeyFactory(PlayerCacheKeyFactory())
      .setCacheWriteDataSinkFactory(
        CacheDataSink
          .Factory()
          .setCache(cache)
          // 20 MiB cache fragments
          .setFragmentSize(20L * 1024 * 1024)
      )
      .setEventListener(CacheEventLogger())

    // Resolution runs before the caching source opens, so the cache only ever sees the resolved
    // spec.
    return ResolvingDataSource.Factory(
      cacheFactory,
      SongFileUriFetcher(this)
    ).createDataSource()
  }
}
