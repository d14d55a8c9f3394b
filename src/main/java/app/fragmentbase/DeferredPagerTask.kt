package app.fragmentbase

import androidx.core.widget.ContentLoadingProgressBar
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper
import androidx.room.QueryInterceptorStatement
import androidx.viewpager.widget.ViewPager
import app.core.VenueActivityCache
import com.giphy.sdk.ui.views.GPHVideoPlayerView

/**
 * Only kind 0 accepts a null target; the other kinds cast to non-null types and throw on null.
 */
internal class DeferredPagerTask(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val pager = target as ViewPager?
                if (pager != null) {
                    val nextPage = pager.currentItem + 1
                    val itemCount = pager.adapter?.count ?: 0
                    // Advances only when a next page exists, so the last page stays put; a missing
                    // adapter counts as zero pages.
                    if (nextPage < itemCount) {
                        pager.setCurrentItem(pager.currentItem + 1)
                    }
                }
            }
            1 -> {
                // Clears the cache directory and recreates it empty
                val cache = target as VenueActivityCache
                try {
                    cache.cacheDir.deleteRecursively()
                    cache.cacheDir.mkdirs()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> ContentLoadingProgressBar.c(target as ContentLoadingProgressBar)
            3 -> (target as HlsSampleStreamWrapper.Callback).onPrepared()
            4 -> QueryInterceptorStatement.a(target as QueryInterceptorStatement)
            else -> GPHVideoPlayerView.a(target as GPHVideoPlayerView)
        }
    }
}
