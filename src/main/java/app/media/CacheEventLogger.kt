/*
 * Logs cache events under the "ResolvingDataSource" tag. It logs when the cache is skipped, with
 * the integer reason, and how many cached bytes were read against the cache size.
 */
package app.media

import androidx.media3.datasource.cache.CacheDataSource
import logging.AppLog

class CacheEventLogger : CacheDataSource.EventListener {
  override fun onCacheIgnored(reason: Int) {
    AppLog.info("ResolvingDataSource", "onCacheIgnored() reason: $reason")
  }

  override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
    AppLog.info(
      "ResolvingDataSource", "onCachedBytesRead()" +
        " cacheSizeBytes: $cacheSizeBytes" +
        " cachedBytesRead: $cachedBytesRead"
    )
  }
}
