package app.fragmentbase

import androidx.viewpager.widget.ViewPager
import app.core.VenueActivityCache

/**
 * Kind 0 pages a ViewPager and accepts a null target; kind 1 clears a VenueActivityCache and throws
 * on null. Other kinds do nothing.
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
                    cache.cacheFile.deleteRecursively()
                    cache.cacheFile.mkdirs()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
