/*
 * A Runnable whose work is chosen by taskKind: 0 empties a PlaylistRepository's cache directory, 1
 * pads a HomeActivity's view pager by the bottom navigation's height, and any other value closes
 * an AutoCloseable. The target is cast to the type its kind expects, so a mismatched pair throws
 * ClassCastException when run.
 */
package app.core

import com.lorvinix.lorvinix.view.activity.home.HomeActivity

class PendingAction<T>(val target: T, val taskKind: Int) : Runnable {
    override fun run() {
        when (taskKind) {
            0 -> {
                val repo = target as PlaylistRepository
                try {
                    // Deleting then recreating leaves an empty directory; any error is printed,
                    // not rethrown.
                    repo.cacheDir.deleteRecursively()
                    repo.cacheDir.mkdirs()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                val activity = target as HomeActivity
                // The bottom padding equals the nav height at the moment this runs, so a height of
                // 0 before layout adds no padding.
                activity.binding.viewPager.setPadding(0, 0, 0, activity.binding.bottomNav.height)
            }

            else -> {
                val closeable = target as AutoCloseable
                // Closed quietly: a failure to close is dropped.
                runCatching { closeable.close() }
            }
        }
    }
}
