package player

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory

/**
 * Cache key of a streamed song: the media URI without its query, so the same file fetched through
 * differently signed URLs stays one cache entry. A key set on the request itself wins.
 */
@OptIn(UnstableApi::class)
class PlayerCacheKeyFactory : CacheKeyFactory {
    override fun buildCacheKey(dataSpec: DataSpec): String =
        dataSpec.key ?: dataSpec.uri.buildUpon().clearQuery().build().toString()
}
